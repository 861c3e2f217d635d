/*
 * Builds assembly document lines and co-product lines from an assembly bill of materials and its
 * reusable components. createAssemblyDocumentLinesFromBOM walks the BOM lines and drops those
 * whose UOM or item-specific restrictions don't fit the main item. Where a line's material
 * classification points at a grid, it swaps in an alternative-material quantity. It then hands
 * each remaining line to copyDTOAssemblyBOMLineToDTOAssemblyDocumentLine, which takes item, UOM
 * and dimensions from the BOM line or from the referenced component's detail lines and scales the
 * quantity through calcTotalQty and calculateTotalQuantity. The other lookups find BOM or
 * component lines by item or component and set empty-text measures on the found line in place of
 * missing ones.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.Pair;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.common.utilities.StringUtils;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.requests.inv.DTOMeasures;
import com.alrito.modules.supplychain.contracts.AssemblyComponentWS;
import com.alrito.modules.supplychain.contracts.details.DTOAbsAssemblyAltMaterialGrid;
import com.alrito.modules.supplychain.contracts.details.DTOAbsAssemblyDocsCoProdLine;
import com.alrito.modules.supplychain.contracts.details.DTOAbsAssemblyDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOAbstractAssemblyBOMLine;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyBOMLine;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyBomCoProdLine;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyDocCoProdLine;
import com.alrito.modules.supplychain.contracts.details.DTOComponentLine;
import com.alrito.modules.supplychain.contracts.details.IDTOHasAssemblyBom;
import com.alrito.modules.supplychain.contracts.entities.DTOAssemblyAltMaterial;
import com.alrito.modules.supplychain.contracts.entities.DTOAssemblyBOM;
import com.alrito.modules.supplychain.contracts.entities.DTOAssemblyComponent;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOMaterialClassification;
import com.alrito.modules.supplychain.contracts.entities.GeneratedDTOAssemblyAltMaterial;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.modules.supplychain.enums.MaterialClassificationGrid;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static com.alrito.common.utilities.NaMaMath.divide;
import static com.alrito.common.utilities.NaMaMath.multiply;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.areNotEqual;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isTrue;

public class AssemblyDocumentUtilities {
    /**
     * Builds one document line from a BOM line for a header quantity of assemblyQty in
     * assemblyUOM; the creator supplies the concrete line type. itemRef only matters for component
     * lines, where it picks the component detail line that supplies item, qty per item and UOM,
     * falling back to the first detail line when none matches. Revision, color and size for
     * component lines come from the component's default-flagged line (or its first line), so they
     * can differ from the chosen item's line.
     */
    public static DTOAbsAssemblyDocumentLine copyDTOAssemblyBOMLineToDTOAssemblyDocumentLine(
            ActionContext actionContext, DTOAssemblyBOMLine assemblyBOMLine, EntityReferenceData itemRef,
            BigDecimal assemblyQty, EntityReferenceData assemblyUOM, EntityReferenceData headerItem,
            ObjectCreator<DTOAbsAssemblyDocumentLine> creator) {
        DTOAbsAssemblyDocumentLine line = creator.create();
        // Fresh value objects, nested below as raw quantity inside DTOQuantity's prime quantity
        // inside the user quantity, which then becomes the line's quantity.
        DTOInvItemRef dtoInvItemRef = new DTOInvItemRef();
        DTOUserQuantity dtoUserQuantity = new DTOUserQuantity();
        DTORawQuantity dtoRawQuantity = new DTORawQuantity();
        DTOQuantity dtoQuantity = new DTOQuantity();
        DTOItemSpecificDimensions dtoItemSpecificDimensions = new DTOItemSpecificDimensions();

        // A BOM line with no item is treated as pointing at a component.
        if (hasComponent(assemblyBOMLine)) {
            line.setComponent(assemblyBOMLine.getComponent());
            DTOComponentLine componentLine = createLineFromItemInComponentReturnDefaultIfNotFound(actionContext,
                    assemblyBOMLine.getComponent(), itemRef);
            dtoInvItemRef.setItem(componentLine.getItem());
            dtoInvItemRef.setItemCode(componentLine.getItem().getCode());
            line.setQtyPerItem(componentLine.getQuantities().getDefaultQty());
            dtoRawQuantity.setUom(componentLine.getQuantities().getUom());

            // Each of these getters loads the component again through ActionContextUtils and reads
            // the same default-line selection.
            dtoItemSpecificDimensions.setRevisionId(getRevisionIdFromComponent(actionContext,
                    assemblyBOMLine.getComponent()));
            dtoItemSpecificDimensions.setColor(getColorFromComponent(actionContext, assemblyBOMLine.getComponent()));
            dtoItemSpecificDimensions.setSize(getSizeFromComponent(actionContext, assemblyBOMLine.getComponent()));
        } else if (hasItem(assemblyBOMLine)) {
            dtoInvItemRef.setItem(assemblyBOMLine.getItem());
            dtoInvItemRef.setItemCode(assemblyBOMLine.getItem().getCode());
            dtoRawQuantity.setUom(assemblyBOMLine.getQuantities().getUom());
            line.setQtyPerItem(assemblyBOMLine.getQuantities().getDefaultQty());

            dtoItemSpecificDimensions.setRevisionId(assemblyBOMLine.getRevisionId());
            dtoItemSpecificDimensions.setColor(assemblyBOMLine.getColor());
            dtoItemSpecificDimensions.setSize(assemblyBOMLine.getSize());
            // Only item lines carry an issue warehouse and locator; component lines leave them
            // unset.
            dtoItemSpecificDimensions.setWarehouse(assemblyBOMLine.getIssueWarehouse());

            dtoItemSpecificDimensions.setLocator(assemblyBOMLine.getIssueLocator());
        }

        // Assembled qty and UOM say how much of the main item the BOM quantities are for;
        // calcTotalQty uses them as the divisor.
        line.setAssembledQty(assemblyBOMLine.getAssembledQty());
        line.setAssembledUOM(assemblyBOMLine.getAssembledUOM());

        line.setRevisionName(assemblyBOMLine.getRevisionName());
        line.setColorName(assemblyBOMLine.getColorName());
        line.setSizeName(assemblyBOMLine.getSizeName());

        line.setItem(dtoInvItemRef);

        line.setQuantityAlwaysInteger(assemblyBOMLine.getQuantityAlwaysInteger());

        dtoQuantity.setPrimeQty(dtoRawQuantity);
        dtoUserQuantity.setQuantity(dtoQuantity);

        // Missing measures are replaced by an empty-text measures object rather than left null on
        // the user quantity.
        DTOMeasures measures = checkifNullMeasureReturnEmptyText(assemblyBOMLine.getMeasures());
        dtoUserQuantity.setMeasures(measures);

        line.setQuantity(dtoUserQuantity);

        line.setSpecificDimensions(dtoItemSpecificDimensions);

        // Must run after qty per item, assembled qty and UOM, and the quantity chain are set,
        // because calcTotalQty reads them from the line, including the prime UOM used for
        // rounding; it may also fill in an empty assembled UOM.
        BigDecimal totalQty = calcTotalQty(actionContext, assemblyQty, assemblyUOM, headerItem, line);

        // Lines that must stay whole numbers round up, so 2.10 becomes 3 while 2.00 stays 2.
        if (line.getQuantityAlwaysInteger()) {
            totalQty = totalQty.setScale(0, RoundingMode.CEILING);
        }
        // Writes into dtoRawQuantity through the line's quantity chain, the same object wired in
        // above.
        line.getQuantity().getQuantity().getPrimeQty().setValue(totalQty);

        line.setRevisionName(assemblyBOMLine.getRevisionName());
        line.setColorName(assemblyBOMLine.getColorName());
        line.setSizeName(assemblyBOMLine.getSizeName());
        // Keeps a link back to the BOM line that produced this document line.
        line.setSourceBomLineId(assemblyBOMLine.getId());
        return line;
    }

    /**
     * Works out a BOM line's required quantity for the header quantity. It falls back to
     * qtyPerItem × assemblyQty, rounded to the line's prime UOM, when the header item can't be
     * loaded, the line has no assembled UOM, or its assembled quantity is empty or zero. Otherwise
     * it uses headerQtyInBase × qtyPerItem / assembledQtyInBase, rounded the same way. Example:
     * 10 boxes of 12 = 120 base, qtyPerItem 3, assembled 4 base gives 120 × 3 / 4 = 90.
     */
    private static BigDecimal calcTotalQty(ActionContext actionContext, BigDecimal assemblyQty,
            EntityReferenceData assemblyUOM, EntityReferenceData headerItemRef, DTOAbsAssemblyDocumentLine line) {
        DTORawQuantity headerQty = new DTORawQuantity();
        headerQty.setUom(assemblyUOM);
        headerQty.setValue(assemblyQty);
        // The header item's UOM conversions turn both the header quantity and the assembled
        // quantity into base units so they can be compared.
        DTOInvItem headerItem = (DTOInvItem) ActionContextUtils.getReference(actionContext, headerItemRef);
        if (headerItem == null) {
            // Fallback without conversion, for example qtyPerItem 3 and assemblyQty 10 give 3 × 10
            // / 1 = 30.
            return calculateTotalQuantity(line.getQtyPerItem(), assemblyQty, BigDecimal.ONE, line.fetchPrimeQtyUOM());
        }
        BigDecimal headerAssemblyItemInBase = headerItem.calcQtyInBase(headerQty);

        DTORawQuantity assembledQty = new DTORawQuantity();

        // With no assembled UOM at all, conversion is skipped and the plain fallback is used.
        if (line.getAssembledUOM() == null) {
            return calculateTotalQuantity(line.getQtyPerItem(), assemblyQty, BigDecimal.ONE, line.fetchPrimeQtyUOM());
        }

        // Reached only with a non-null UOM reference that still counts as empty; it is replaced by
        // the base unit of the header item's primary UOM.
        if (ObjectChecker.isEmptyOrNull(line.getAssembledUOM()))
            line.setAssembledUOM(headerItem.getPrimaryUOM().getBaseUnit());
        // An empty or zero assembled quantity can't serve as a divisor, so the fallback with ONE
        // is used instead.
        if (ObjectChecker.isEmptyOrZero(line.getAssembledQty())) {
            return calculateTotalQuantity(line.getQtyPerItem(), assemblyQty, BigDecimal.ONE, line.fetchPrimeQtyUOM());
        } else {
            assembledQty.setUom(line.getAssembledUOM());
            assembledQty.setValue(line.getAssembledQty());
        }
        BigDecimal assembledQtyInBase = headerItem.calcQtyInBase(assembledQty);

        // Argument order differs from the fallbacks: the header quantity in base units comes
        // first, then qty per item, divided by the assembled quantity in base units.
        return calculateTotalQuantity(headerAssemblyItemInBase, line.getQtyPerItem(), assembledQtyInBase, line.fetchPrimeQtyUOM());
    }

    /**
     * Returns primeQty × assemblyQty / assembledQty, rounded HALF_UP to the UOM's
     * fractionDecimalPlaces, or to 2 places when no UOM is given. A null assemblyQty counts as
     * zero, so the result is 0. Example: 10 × 1 / 3 at 2 places gives 3.33. BigDecimal.divide
     * throws ArithmeticException on a zero divisor, which is why the fallbacks in calcTotalQty
     * pass ONE.
     */
    public static BigDecimal calculateTotalQuantity(BigDecimal primeQty, BigDecimal assemblyQty,
            BigDecimal assembledQty, EntityReferenceData lineUOM) {
        Integer fractionDecimalPlaces = lineUOM == null ? 2 : (Integer) lineUOM.get("fractionDecimalPlaces");
        return primeQty.multiply(ObjectChecker.toZeroIfNull(assemblyQty)).divide(assembledQty, fractionDecimalPlaces,
                RoundingMode.HALF_UP);
    }

    /**
     * Starts from the first detail line's size and overrides it with each line flagged as default,
     * so the last default-flagged line wins. The component needs at least one detail line; a null
     * or empty size comes back as an empty string.
     */
    public static String getSizeFromComponent(ActionContext actionContext, EntityReferenceData componentRef) {
        DTOAssemblyComponent assemblyComponent = (DTOAssemblyComponent) ActionContextUtils.getReference(actionContext,
                componentRef, AssemblyComponentWS.class);
        List<DTOComponentLine> line = assemblyComponent.getDetails();

        String size = line.get(0).getSize();
        for (int i = 0; i < line.size(); i++) {
            if (line.get(i).getDefaultLine()) {
                size = line.get(i).getSize();
            }
        }
        return returnEmptyIfNull(size);
    }

    /**
     * Same selection as getSizeFromComponent, applied to color: the last default-flagged line
     * wins, otherwise the first line.
     */
    public static String getColorFromComponent(ActionContext actionContext, EntityReferenceData componentRef) {
        DTOAssemblyComponent assemblyComponent = (DTOAssemblyComponent) ActionContextUtils.getReference(actionContext,
                componentRef, AssemblyComponentWS.class);
        List<DTOComponentLine> line = assemblyComponent.getDetails();

        String color = line.get(0).getColor();
        for (int i = 0; i < line.size(); i++) {
            if (line.get(i).getDefaultLine()) {
                color = line.get(i).getColor();
            }
        }
        return returnEmptyIfNull(color);
    }

    /**
     * Same selection as getSizeFromComponent, applied to revision id.
     */
    public static String getRevisionIdFromComponent(ActionContext actionContext, EntityReferenceData componentRef) {
        DTOAssemblyComponent assemblyComponent = (DTOAssemblyComponent) ActionContextUtils.getReference(actionContext,
                componentRef, AssemblyComponentWS.class);
        List<DTOComponentLine> line = assemblyComponent.getDetails();

        String revisionId = line.get(0).getRevisionId();
        for (int i = 0; i < line.size(); i++) {
            if (line.get(i).getDefaultLine()) {
                revisionId = line.get(i).getRevisionId();
            }
        }
        return returnEmptyIfNull(revisionId);
    }

    /**
     * Maps null and empty input to an empty string and returns anything else unchanged.
     */
    private static String returnEmptyIfNull(String s) {
        if (ObjectChecker.isEmptyOrNull(s)) {
            return "";
        }
        return s;
    }

    /**
     * True when the BOM line references an item.
     */
    public static boolean hasItem(DTOAssemblyBOMLine assemblyLine) {
        return ObjectChecker.isNotEmptyOrNull(assemblyLine.getItem());
    }

    /**
     * Decided by the item field, not the component field: true whenever the BOM line has no item.
     */
    public static boolean hasComponent(DTOAssemblyBOMLine assemblyLine) {
        return ObjectChecker.isEmptyOrNull(assemblyLine.getItem());
    }

    /**
     * Unlike the size, color and revision getters, this returns the first default-flagged line's
     * item, falling back to the first detail line; an empty detail list throws
     * IndexOutOfBoundsException.
     */
    public static EntityReferenceData getDefaultItemFromComponent(ActionContext actionContext,
            EntityReferenceData componentRef) {
        DTOAssemblyComponent assemblyComponent = (DTOAssemblyComponent) ActionContextUtils.getReference(actionContext,
                componentRef, AssemblyComponentWS.class);
        List<DTOComponentLine> line = assemblyComponent.getDetails();

        for (int i = 0; i < line.size(); i++) {
            if (line.get(i).getDefaultLine()) {
                return line.get(i).getItem();
            }
        }
        return line.get(0).getItem();
    }

    /**
     * Returns an empty list for a null BOM. line supplies the dimensions checked against each BOM
     * line's single-value restrictions, and itemSpecificDimensions the main item's dimensions
     * checked against its CSV restriction lists. altMaterialRef, when set, may replace assemblyQty
     * line by line.
     */
    public static List<DTOAbsAssemblyDocumentLine> createAssemblyDocumentLinesFromBOM(ActionContext actionContext,
            DTOAssemblyBOM assemblyBOM, BigDecimal assemblyQty, EntityReferenceData assemblyUOM,
            EntityReferenceData headerItem, ObjectCreator<DTOAbsAssemblyDocumentLine> creator,
            EntityReferenceData altMaterialRef, IDTOHasAssemblyBom line,
            DTOItemSpecificDimensions itemSpecificDimensions) {
        List<DTOAbsAssemblyDocumentLine> assemblyDocumentLines = new ArrayList<>();
        if (assemblyBOM == null) {
            return assemblyDocumentLines;
        }
        for (DTOAssemblyBOMLine assemblyBOMLine : assemblyBOM.getDetails()) {
            // The single-value restrictions in doesNotMatch are ignored for MultiAssemblyDoc
            // entities, while the main-item CSV restrictions apply to every entity type. Because
            // doesNotMatch returns true for a null line, a null line drops every BOM line outside
            // MultiAssemblyDoc.
            if ((doesNotMatch(line, assemblyUOM, assemblyBOMLine)
                    && ObjectChecker.areNotEqual(actionContext.getEntityType(), "MultiAssemblyDoc"))
                    || doesNotMatchMainItemSpecificDimensions(itemSpecificDimensions, assemblyBOMLine)) {
                continue;
            }
            // X says whether the line takes its quantity from an alternative-material grid and Y
            // is that quantity; a classified line with no matching grid row gets zero and is
            // skipped below.
            Pair<Boolean, BigDecimal> isAltMaterialWithQtyPair = calcAltMaterialQty(actionContext, assemblyBOMLine,
                    altMaterialRef);
            // The alternative quantity replaces the header quantity, not qty per item, so
            // calcTotalQty scales it in the same way.
            BigDecimal consideredAltQty = assemblyQty;
            if (isAltMaterialWithQtyPair.getX()) {
                consideredAltQty = isAltMaterialWithQtyPair.getY();
                if (isEmptyOrZero(consideredAltQty)) {
                    continue;
                }
            }
            // No item ref is passed, so component lines go through the default-if-not-found lookup
            // with a null ref.
            DTOAbsAssemblyDocumentLine documentLine = AssemblyDocumentUtilities
                    .copyDTOAssemblyBOMLineToDTOAssemblyDocumentLine(actionContext, assemblyBOMLine, null,
                            consideredAltQty, assemblyUOM, headerItem, creator);
            assemblyDocumentLines.add(documentLine);
        }
        return assemblyDocumentLines;
    }

    /**
     * Each restriction is a CSV list, and an empty list allows every value. Example: colors
     * "Red,Blue" match a main color of Blue but not Green. The line is dropped as soon as any one
     * of color, size or revision id fails. A null dimensions argument is replaced by an empty
     * dimensions object before matching.
     */
    public static boolean doesNotMatchMainItemSpecificDimensions(DTOItemSpecificDimensions itemSpecificDimensions,
            DTOAbstractAssemblyBOMLine bomLine) {
        if (itemSpecificDimensions == null)
            itemSpecificDimensions = new DTOItemSpecificDimensions();
        List<String> useOnlyWithColors = StringUtils.csvLineToList(bomLine.getUseOnlyWithMainItemColors());
        List<String> useOnlyWithSizes = StringUtils.csvLineToList(bomLine.getUseOnlyWithMainItemSizes());
        List<String> useOnlyWithRevisionIds = StringUtils.csvLineToList(bomLine.getUseOnlyWithMainItemRevisionIds());
        boolean sameColor = isEmptyOrNull(useOnlyWithColors)
                || useOnlyWithColors.contains(itemSpecificDimensions.getColor());
        boolean sameSize = isEmptyOrNull(useOnlyWithSizes) || useOnlyWithSizes.contains(itemSpecificDimensions.getSize());
        boolean sameRevisionId = isEmptyOrNull(useOnlyWithRevisionIds)
                || useOnlyWithRevisionIds.contains(itemSpecificDimensions.getRevisionId());
        if (sameColor && sameSize && sameRevisionId) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns true at the first restriction the BOM line sets that differs from the document line,
     * checked in this order: UOM, size, color, lot id, revision id, box, active percentage,
     * inactive percentage. A null document line counts as not matching, and null dimensions are
     * replaced by an empty dimensions object.
     */
    public static boolean doesNotMatch(IDTOHasAssemblyBom assemblyLine, EntityReferenceData uom,
            DTOAbstractAssemblyBOMLine bomLine) {
        if (assemblyLine == null) {
            return true;
        }
        DTOItemSpecificDimensions dimensions = assemblyLine.fetchItemSpecificDimensions();
        if (dimensions == null)
            dimensions = new DTOItemSpecificDimensions();
        if (attributeDoesNotMatch(uom, bomLine.getUseOnlyWithUOM())) {
            return true;
        }

        if (attributeDoesNotMatch(dimensions.getSize(), bomLine.getUseOnlyWithSize())) {
            return true;
        }
        if (attributeDoesNotMatch(dimensions.getColor(), bomLine.getUseOnlyWithColor())) {
            return true;
        }
        if (attributeDoesNotMatch(dimensions.getLotId(), bomLine.getUseOnlyWithLotId())) {
            return true;
        }
        if (attributeDoesNotMatch(dimensions.getRevisionId(), bomLine.getUseOnlyWithRevisionId())) {
            return true;
        }
        if (attributeDoesNotMatch(dimensions.getBox(), bomLine.getUseOnlyWithBox())) {
            return true;
        }
        if (attributeDoesNotMatch(dimensions.getActivePerc(), bomLine.getUseOnlyWithActivePerc())) {
            return true;
        }
        return attributeDoesNotMatch(dimensions.getInactivePerc(), bomLine.getUseOnlyWithInactivePerc());
    }

    /**
     * A null or empty BOM line attribute imposes no restriction; otherwise it must equal the
     * document value.
     */
    private static <T> boolean attributeDoesNotMatch(T attribute, T lineAttribute) {
        return isNotEmptyOrNull(lineAttribute) && areNotEqual(lineAttribute, attribute);
    }

    /**
     * Returns (false, 0) when the line has no material classification, no alternative material is
     * given, the classification can't be loaded, or its grid is empty or None. Otherwise the
     * classification's grid name picks one of the five alternative-material grids, and the first
     * row whose inventory item equals the BOM line's item supplies the quantity; with no such row
     * it returns (true, 0).
     */
    private static Pair<Boolean, BigDecimal> calcAltMaterialQty(ActionContext actionContext, DTOAssemblyBOMLine bomLine,
            EntityReferenceData altMaterialRef) {
        Pair<Boolean, BigDecimal> FALSE = new Pair<>(false, BigDecimal.ZERO);
        if (bomLine.getMaterialClassification() == null) {
            return FALSE;
        }
        if (altMaterialRef == null) {
            return FALSE;
        }
        DTOMaterialClassification materialClassification = ActionContextUtils.getReference(actionContext,
                bomLine.getMaterialClassification());
        if (materialClassification == null || isEmptyOrNull(materialClassification.getMaterialGrid())
                || areEqual(materialClassification.getMaterialGrid(), MaterialClassificationGrid.None)) {
            return FALSE;
        }
        DTOAssemblyAltMaterial altMaterial = ActionContextUtils.getReference(actionContext, altMaterialRef);
        // Maps each grid name to its getter so the grid can be chosen by the name stored on the
        // classification.
        Map<String, Function<DTOAssemblyAltMaterial, List<? extends DTOAbsAssemblyAltMaterialGrid>>> map = new HashMap<>();

        map.put(MaterialClassificationGrid.Grid1.name(), GeneratedDTOAssemblyAltMaterial::getGrid1);
        map.put(MaterialClassificationGrid.Grid2.name(), GeneratedDTOAssemblyAltMaterial::getGrid2);
        map.put(MaterialClassificationGrid.Grid3.name(), GeneratedDTOAssemblyAltMaterial::getGrid3);
        map.put(MaterialClassificationGrid.Grid4.name(), GeneratedDTOAssemblyAltMaterial::getGrid4);
        map.put(MaterialClassificationGrid.Grid5.name(), GeneratedDTOAssemblyAltMaterial::getGrid5);

        List<? extends DTOAbsAssemblyAltMaterialGrid> altMaterialGrid = map.get(materialClassification.getMaterialGrid()).apply(altMaterial);
        DTOAbsAssemblyAltMaterialGrid altMaterialLine = altMaterialGrid.stream()
                .filter(l -> areEqual(l.getInvItem(), bomLine.getItem())).findFirst().orElse(null);
        if (altMaterialLine == null) {
            return new Pair<>(true, BigDecimal.ZERO);
        }
        return new Pair<>(true, altMaterialLine.getQuantity());
    }

    /**
     * Returns null for an empty item ref or an empty BOM. Otherwise it returns the first BOM line
     * whose item equals itemRef, with null or empty measures replaced on that BOM line itself.
     */
    static DTOAssemblyBOMLine getAssemblyBOMLineByItem(DTOAssemblyBOM assemblyBOM, EntityReferenceData itemRef) {
        DTOAssemblyBOMLine assemblyBOMLine = new DTOAssemblyBOMLine();

        if (ObjectChecker.isEmptyOrNull(itemRef)) {
            return null;
        }
        if (ObjectChecker.isNotEmptyOrNull(assemblyBOM)) {
            for (int i = 0; i < assemblyBOM.getDetails().size(); i++) {
                assemblyBOMLine = assemblyBOM.getDetails().get(i);
                if (ObjectChecker.areEqual(itemRef, assemblyBOMLine.getItem())) {
                    DTOMeasures measures = checkifNullMeasureReturnEmptyText(assemblyBOMLine.getMeasures());
                    assemblyBOMLine.setMeasures(measures);
                    return assemblyBOMLine;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first detail line whose item equals itemRef, or null; measures are left as they
     * are.
     */
    public static DTOComponentLine getComponentLineByItem(DTOAssemblyComponent assemblyComponent,
            EntityReferenceData itemRef) {
        DTOComponentLine componentLine = new DTOComponentLine();
        for (int i = 0; i < assemblyComponent.getDetails().size(); i++) {
            componentLine = assemblyComponent.getDetails().get(i);
            if (ObjectChecker.areEqual(itemRef, componentLine.getItem())) {
                return componentLine;
            }
        }
        return null;
    }

    /**
     * Like getComponentLineByItem, but falls back to the first detail line rather than the
     * default-flagged one, so the component needs at least one detail line.
     */
    public static DTOComponentLine getComponentLineByItemReturnDefaultIfNotFound(DTOAssemblyComponent assemblyComponent,
            EntityReferenceData itemRef) {
        DTOComponentLine componentLine = assemblyComponent.getDetails().get(0);
        for (int i = 0; i < assemblyComponent.getDetails().size(); i++) {
            EntityReferenceData compItem = assemblyComponent.getDetails().get(i).getItem();
            if (ObjectChecker.areEqual(itemRef, compItem)) {
                return assemblyComponent.getDetails().get(i);
            }
        }
        return componentLine;
    }

    /**
     * Loads the component through AssemblyComponentWS and returns the line for itemRef or null,
     * setting empty-text measures on the returned line when it has none.
     */
    public static DTOComponentLine createLineFromItemInComponent(ActionContext actionContext,
            EntityReferenceData componentRef, EntityReferenceData itemRef) {
        DTOAssemblyComponent assemblyComponent = (DTOAssemblyComponent) ActionContextUtils.getReference(actionContext,
                componentRef, AssemblyComponentWS.class);
        DTOComponentLine componentLine = getComponentLineByItem(assemblyComponent, itemRef);
        if (ObjectChecker.isNotEmptyOrNull(componentLine)) {
            DTOMeasures measures = checkifNullMeasureReturnEmptyText(componentLine.getMeasures());
            componentLine.setMeasures(measures);
        }
        return componentLine;
    }

    /**
     * Same as createLineFromItemInComponent, but the lookup falls back to the first detail line
     * instead of returning null.
     */
    public static DTOComponentLine createLineFromItemInComponentReturnDefaultIfNotFound(ActionContext actionContext,
            EntityReferenceData componentRef, EntityReferenceData itemRef) {
        DTOAssemblyComponent assemblyComponent = (DTOAssemblyComponent) ActionContextUtils.getReference(actionContext,
                componentRef, AssemblyComponentWS.class);
        DTOComponentLine componentLine = getComponentLineByItemReturnDefaultIfNotFound(assemblyComponent, itemRef);
        if (ObjectChecker.isNotEmptyOrNull(componentLine)) {
            DTOMeasures measures = checkifNullMeasureReturnEmptyText(componentLine.getMeasures());
            componentLine.setMeasures(measures);
        }
        return componentLine;
    }

    /**
     * Null or empty measures become a new measures object with empty text; otherwise the argument
     * itself is returned.
     */
    public static DTOMeasures checkifNullMeasureReturnEmptyText(DTOMeasures measures) {
        if (ObjectChecker.isEmptyOrNull(measures)) {
            DTOMeasures dtoMeasures = new DTOMeasures();
            dtoMeasures.setText("");
            return dtoMeasures;
        }
        return measures;
    }

    /**
     * Skips lines without a component and returns the first one whose component equals
     * componentRef, with its measures filled in place, or null when none match.
     */
    public static DTOAssemblyBOMLine getAssemblyBOMLineByComponent(DTOAssemblyBOM assemblyBOM,
            EntityReferenceData componentRef) {
        for (DTOAssemblyBOMLine assemblyBOMLine : assemblyBOM.getDetails()) {
            if (ObjectChecker.isNotEmptyOrNull(assemblyBOMLine.getComponent())) {
                if (ObjectChecker.areEqual(assemblyBOMLine.getComponent(), componentRef)) {
                    DTOMeasures measures = checkifNullMeasureReturnEmptyText(assemblyBOMLine.getMeasures());
                    assemblyBOMLine.setMeasures(measures);
                    return assemblyBOMLine;
                }

            }
        }
        return null;
    }

    /**
     * Converts each BOM co-product into a document co-product line made by the creator, which must
     * produce a DTOAssemblyDocCoProdLine for the cast to succeed; item, dimensions, quantity,
     * dates, costing and the N1 to N5 values are set from the BOM line.
     */
    public static List<DTOAssemblyDocCoProdLine> createAssemblyDocCoProdsFromBOM(List<DTOAssemblyBomCoProdLine> coProds,
            ObjectCreator<DTOAbsAssemblyDocsCoProdLine> creator, Boolean updateCoProductsQtyWithMain, BigDecimal assemblyQty) {
        return CollectionsUtility.convert(coProds, coProd -> {
            var coProdLine = coProd;
            var line = (DTOAssemblyDocCoProdLine) creator.create();
            line.setItem(coProdLine.getItem());
            line.setSpecificDimensions(coProdLine.getSpecificDimensions());
            line.setQuantity(coProdLine.getQuantity());
            line.setGenericDimensions(coProdLine.getGenericDimensions());
            line.setProductionDate(coProdLine.getProductionDate());
            line.setExpiryDate(coProdLine.getExpiryDate());
            line.setRemarks(coProdLine.getRemarks());
            line.setCostPercentage(coProdLine.getCostPercentage());
            line.setCostType(coProdLine.getCostType());
            line.setQtyPerItem(coProdLine.getQtyPerItem());
            line.setAssembledQty(coProdLine.getAssembledQty());
            line.setAverageSalesPrice(coProdLine.getAverageSalesPrice());
            line.setN1(coProdLine.getN1());
            line.setN2(coProdLine.getN2());
            line.setN3(coProdLine.getN3());
            line.setN4(coProdLine.getN4());
            line.setN5(coProdLine.getN5());
            // Only when updateCoProductsQtyWithMain is true is the primary quantity rescaled to
            // assemblyQty × qtyPerItem / assembledQty, with 3 passed to divide; for example 10 × 2
            // / 4 gives 5. Otherwise the quantity set from the BOM line stays.
            if (isTrue(updateCoProductsQtyWithMain)) {
                line.updatePrimaryQty(divide(
                        multiply(assemblyQty,
                                coProdLine.getQtyPerItem()), coProdLine.getAssembledQty(),
                        3));
            }
            return line;
        });
    }

}
