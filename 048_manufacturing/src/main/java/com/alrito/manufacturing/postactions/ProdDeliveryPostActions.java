/*
 * Server-side form actions for product delivery documents, with some methods shared by product
 * returns and other manufacturing entities. They fill in fields, suggest values, set search
 * filters and enable or disable widgets as the user edits. Most values come from the chosen
 * production order: its main item, its co-product lines and its planned delivery lines, each of
 * which has an expected delivery code, a planned and an actual quantity, and item dimensions. Post
 * actors return a list of field values for the form to apply. Pre-validators return Enabled or
 * Disabled from the flags of the inventory item. The static helpers resolve the order from either
 * the order field or the source document, and the filters and suggestions are built from the same
 * order data.
 */
package com.alrito.manufacturing.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.requests.inv.DTOMeasures;
import com.alrito.modules.manufacturing.contracts.common.ManufacturingUtilityWs;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderCoProductLine;
import com.alrito.modules.manufacturing.contracts.details.DTOProductDeliveryLine;
import com.alrito.modules.manufacturing.contracts.details.DTOProductionOrderPlannedDeliveryLine;
import com.alrito.modules.manufacturing.contracts.details.GeneratedDTOAbstractMaterialLine;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductDelivery;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductionExecution;
import com.alrito.modules.manufacturing.contracts.entities.DTOProductionOrder;
import com.alrito.modules.manufacturing.enums.ProdOrderStatus;
import com.alrito.modules.manufacturing.enums.ProductType;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeResult;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemCode;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.modules.supplychain.enums.ItemType;
import com.alrito.modules.supplychain.enums.ItemUnitType;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions;
import com.alrito.supplychain.inventory.postactions.InvTransCommon;
import com.alrito.supplychain.inventory.postactions.Manufactured;
import com.alrito.supplychain.inventory.postactions.Purchasable;
import com.alrito.supplychain.inventory.postactions.Returnable;
import com.alrito.supplychain.inventory.postactions.Sellable;
import com.alrito.supplychain.inventory.postactions.SuggestItemCodeParams;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Registers the class for ProductDelivery; annotations that give their own entityTypes also apply
 * their method to returns and other documents.
 */
@ActionsClass(entityTypes = {"ProductDelivery"})
public class ProdDeliveryPostActions {

    // When the header quantity changes, each detail line that holds a co-product of the order is
    // rescaled to header quantity × the co-product's rate. The whole details collection is sent
    // back so the grid is replaced.
    @PostActor(value = "quantity.quantity.primeQty.value", contextFields = {"productionOrder", "details"})
    public ListOfGenericValues postQty(ActionContext context, EntityReferenceData order, List<DTOProductDeliveryLine> details) {
        ListOfGenericValues values = new ListOfGenericValues();
        // The edited header quantity; nothing is recalculated when it is empty or zero, or when no
        // production order is chosen.
        BigDecimal qty = (BigDecimal) context.fieldValue();
        if (ObjectChecker.isNotEmptyOrNull(order) && ObjectChecker.isNotEmptyOrZero(qty)) {
            DTOProductionOrder dtoProductionOrder = ActionContextUtils.getReference(context, order);
            for (DTOProductDeliveryLine dtoProductDeliveryLine : details) {
                // A line whose item is not among the order's co-products gets a rate of zero and
                // is left as it is.
                BigDecimal rate = fetchRateFromOrder(dtoProductDeliveryLine.getItem(), dtoProductionOrder.getCoProducts());
                // Lines tied to an expected delivery code keep the quantity taken from their
                // planned delivery line and are not rescaled.
                if (ObjectChecker.isNotEmptyOrZero(rate) && dtoProductDeliveryLine.getItem() != null
                   && dtoProductDeliveryLine.getItem().getItem() != null
                   && ObjectChecker.isEmptyOrNull(dtoProductDeliveryLine.getExpectedDeliveryCode())) {
                    // this will initialize all the values
                    dtoProductDeliveryLine.updateNulls();
                    // For example, a header quantity of 8 with a rate of 0.25 sets the line
                    // quantity to 2.
                    dtoProductDeliveryLine.getQuantity().getQuantity().getPrimeQty().setValue(qty.multiply(rate));
                }
            }
            // The collection is flattened under the "details" id so the form can take it as one
            // grid value.
            FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(details, "details");
            values.addValue(new GenericValue("details", flatObjectList));
        }
        return values;
    }

    // Suggests units from the item's Primary unit list for the header UOM field, for both
    // deliveries and returns, filtered by the typed text.
    @SuggestionProvider(entityTypes = {"ProductDelivery", "ProductReturn"}, fieldId = "quantity.quantity.primeQty.uom", contextFields = "invItem")
    public SuggestionList suggestHeaderPrimaryUOM(ActionContext context, EntityReferenceData itemRef) {
        return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
            (String) context.getFieldValue(), ItemUnitType.Primary.toString(), context);
    }

    // Header version: any edit to height, width, length or measure quantity recomputes the header
    // prime quantity.
    @PostActor(value = {"quantity.measures.height", "quantity.measures.width", "quantity.measures.length",
                        "quantity.measureQty"},
               contextFields = {"quantity.measures", "quantity.measureQty", "quantity.quantity.primeQty.uom"})
    public ListOfGenericValues postMeasure(ActionContext context, FlatObject measures, BigDecimal measureQty, EntityReferenceData uom) {
        return calcQtyWithMeasures(context, measures, measureQty, "quantity.quantity.primeQty.value", uom);
    }

    // Detail-line version of the same calculation; it writes the line's prime quantity instead of
    // the header's.
    @PostActor(value = {"details.quantity.measures.height", "details.quantity.measures.width", "details.quantity.measures.length",
                        "details.quantity.measureQty"},
               contextFields = {"details.quantity.measures", "details.quantity.measureQty", "details.quantity.quantity.primeQty.uom"})
    public ListOfGenericValues postMeasureDetails(ActionContext context, FlatObject measures, BigDecimal measureQty, EntityReferenceData uom) {
        return calcQtyWithMeasures(context, measures, measureQty, "details.quantity.quantity.primeQty.value", uom);
    }

    // Computes measureQty × height × length × width and multiplies it by a factor from the supply
    // chain configuration, then writes the result to the field named by id. With no measures
    // object it returns no values, so the quantity is left alone.
    public static ListOfGenericValues calcQtyWithMeasures(ActionContext context, FlatObject measures, BigDecimal measureQty,
                                                          String id, EntityReferenceData uom) {
        ListOfGenericValues values = new ListOfGenericValues();
        if (measures == null) {
            return values;
        }
        // Without a class name the flat object cannot be turned back into a DTOMeasures, so the
        // class name is set first.
        if (ObjectChecker.isEmptyOrNull(measures.getActualClassName())) {
            measures.setActualClassName(DTOMeasures.class.getName());
        }

        DTOMeasures dtoMeasures = (DTOMeasures) FlatObjectUtilies.toRealObject(measures);
        // A measures object that cannot be converted counts as empty, so every factor below
        // becomes one.
        if (dtoMeasures == null) {
            dtoMeasures = new DTOMeasures();
        }

        // A missing or zero factor counts as one, so an unset dimension does not zero the result.
        // For example, measure quantity 2, height empty, length 3 and width 4 give 2 × 1 × 3 × 4 =
        // 24.
        BigDecimal result =
            toOneIFZeroOrNull(measureQty)

                .multiply(toOneIFZeroOrNull(dtoMeasures.getHeight()))

                .multiply(toOneIFZeroOrNull(dtoMeasures.getLength())

                    .multiply(toOneIFZeroOrNull(dtoMeasures.getWidth())));

        DTOSupplyChainConfigurations config = ActionContextUtils.fetchModuleConfig("supplychain",
            DTOSupplyChainConfigurations.class);
        // The factor depends on the entity type and the chosen unit; with factor 1 the 24 above is
        // written unchanged.
        BigDecimal factor = config.calcMeasuresFactorForEntityType(context.getEntityType(), uom);
        values.addValue(id, result.multiply(factor));
        return values;
    }

    // Maps null and zero to one so they act as neutral factors in the product; every other value,
    // negative ones included, is returned as it is.
    private static BigDecimal toOneIFZeroOrNull(BigDecimal measureQty) {
        if (measureQty == null)
            return BigDecimal.ONE;
        if (measureQty.signum() == 0)
            return BigDecimal.ONE;
        return measureQty;
    }

    // The rate is the co-product quantity divided by the order's final quantity on the first
    // co-product line whose item matches, at the percentage scale. For example, 50 co-product
    // units per 200 final units give 0.25. A null item or no matching line gives zero, which the
    // caller takes as "do not rescale".
    public static BigDecimal fetchRateFromOrder(DTOInvItemRef item, List<DTOOrderCoProductLine> coProducts) {
        if (item == null) {
            return BigDecimal.ZERO;
        }
        for (DTOOrderCoProductLine dtoOrderCoProductLine : coProducts) {
            if (ObjectChecker.areEqual(dtoOrderCoProductLine.getItem(), item.getItem())) {
                BigDecimal coProdQty = dtoOrderCoProductLine.getQuantity().getQuantity().getPrimeQty().getValue();
                BigDecimal finalProdQty = dtoOrderCoProductLine.getFinalQty().getValue();
                return NaMaMath.divide(coProdQty, finalProdQty, ActionContextUtils.getPercentageSacle());
            }
        }
        return BigDecimal.ZERO;
    }

    // On a line item code, the shared delivery/return logic runs first, then the code is resolved
    // for the supplier and the header and line warehouses. The fields in fieldsToPrevalidate are
    // checked again so the dimension and cost widgets follow the new item.
    @PostActor(
        value = "details.item.itemCode", contextFields = {"productionOrder", "supplier", "warehouse", "details.specificDimensions.warehouse"},
        fieldsToPrevalidate = {"details.productTotalCost", "details.productUnitCost", "details.specificDimensions.size",
                                    "details.specificDimensions.lotId", "details.specificDimensions.measures",
                                    "details.specificDimensions.box", "details.specificDimensions.locator",
                                    "details.specificDimensions.revisionId", "details.specificDimensions.color",
                                    "details.specificDimensions.secondSerial", "details.specificDimensions.serialNumber"})
    public ListOfGenericValues postLineItem(ActionContext actionContext,
                                            EntityReferenceData productionOrderRef,
                                            EntityReferenceData supplier,
                                            EntityReferenceData headerWarehouse,
                                            EntityReferenceData detaileWarehouse) {
        ListOfGenericValues values = new ListOfGenericValues();
        String itemCode = (String) actionContext.fieldValue();
        DeliveryReturnPostActionUtil.postDeliveryReturnItemCode(actionContext, productionOrderRef, values, itemCode);
        FindInvItemByCodeResult response = BasicSCDocumentPostActions.getInvItemByCode(actionContext, itemCode, supplier, headerWarehouse,
            detaileWarehouse);
        // An empty item code object stands in when the code matches nothing, so the calls below
        // still have an object to read the item from.
        DTOInvItemCode invItemCode = response.getInvItemCode();
        if (invItemCode == null) {
            invItemCode = new DTOInvItemCode();
        }
        values.addValue("details.item.item", invItemCode.getItem());
        // The locator and default assortment come from the lookup response itself, not from the
        // item code object.
        values.addValue("details.specificDimensions.locator", response.getLocator());

        values.addValue("details.quantity.itemAssortment", response.getDefaultAssortment());

        return values;
    }

    // On a header item change, production and expiry dates are cleared when the item has no
    // expiry; the listed dimension and date widgets are checked again afterwards.
    @PostActors({
        @PostActor(value = "invItem",
                   fieldsToPrevalidate = {"specificDimensions.size", "specificDimensions.lotId",
                                                 "specificDimensions.measures", "specificDimensions.box",
                                                 "specificDimensions.locator", "specificDimensions.revisionId",
                                                 "specificDimensions.color", "specificDimensions.secondSerial",
                                                 "specificDimensions.serialNumber", "expiryDate", "productionDate"})})
    public ListOfGenericValues postInvItem(ActionContext context) {
        ListOfGenericValues genericValues = new ListOfGenericValues();
        EntityReferenceData master = (EntityReferenceData) context.fieldValue();
        DTOInvItem dtoItem = ActionContextUtils.getReference(context, master);
        // An item reference that cannot be loaded leaves the dates as they are.
        if (dtoItem != null) {
            if (!dtoItem.getHasExpiry()) {
                genericValues.addValue("productionDate", null);
                genericValues.addValue("expiryDate", null);
            }
        }
        return genericValues;
    }

    // Line size is enabled only when the typed code, resolved with the supplier, names an item
    // that has sizes; an empty code or an unknown code disables it.
    @PreValidator(value = "details.specificDimensions.size", contextFields = {"details.item.itemCode", "supplier"})
    public WidgetState enableDisablegrid1(ActionContext context, String item, EntityReferenceData supplier) {
        if (ObjectChecker.isAnyEmptyOrNull(context, item)) return WidgetState.Disabled;
        FindInvItemByCodeResult response = BasicSCDocumentPostActions.getInvItemByCode(context, item, supplier);
        if (response.getInvItemCode() == null) return WidgetState.Disabled;
        EntityReferenceData invItemRef = response.getInvItemCode().getItem();
        // The pre-validators from here down to enableDisablegrid5 all look up the line item the
        // same way and differ only in the item flag they read.
        DTOInvItem dtoInvItem = (DTOInvItem) ActionContextUtils.getReference(context, invItemRef);
        Boolean hasSize = dtoInvItem.getHasSize();
        if (hasSize) {
            return WidgetState.Enabled;
        }
        return WidgetState.Disabled;
    }

    // Line color is enabled only for an item that has colors.
    @PreValidator(value = "details.specificDimensions.color", contextFields = {"details.item.itemCode", "supplier"})
    public WidgetState enableDisablegrid2(ActionContext context, String item, EntityReferenceData supplier) {
        // The same empty check as the other line pre-validators, written with negations.
        if (!ObjectChecker.isNotEmptyOrNull(context) || !ObjectChecker.isNotEmptyOrNull(item)) return WidgetState.Disabled;
        FindInvItemByCodeResult response = BasicSCDocumentPostActions.getInvItemByCode(context, item, supplier);
        if (response.getInvItemCode() == null) return WidgetState.Disabled;
        EntityReferenceData invItemRef = response.getInvItemCode().getItem();
        DTOInvItem dtoInvItem = (DTOInvItem) ActionContextUtils.getReference(context, invItemRef);
        Boolean hasSize = dtoInvItem.getHasColor();
        if (hasSize) {
            return WidgetState.Enabled;
        }
        return WidgetState.Disabled;
    }

    // Line box is enabled only for items that have packages.
    @PreValidator(value = "details.specificDimensions.box", contextFields = {"details.item.itemCode", "supplier"})
    public WidgetState enableDisablegrid3(ActionContext context, String item, EntityReferenceData supplier) {
        if (ObjectChecker.isAnyEmptyOrNull(context, item)) return WidgetState.Disabled;
        FindInvItemByCodeResult response = BasicSCDocumentPostActions.getInvItemByCode(context, item, supplier);
        if (response.getInvItemCode() == null) return WidgetState.Disabled;
        EntityReferenceData invItemRef = response.getInvItemCode().getItem();
        DTOInvItem dtoInvItem = (DTOInvItem) ActionContextUtils.getReference(context, invItemRef);
        Boolean haspackges = dtoInvItem.getHasPackages();
        if (haspackges) {
            return WidgetState.Enabled;
        }
        return WidgetState.Disabled;
    }

    // Line measures are enabled only for items that have measures; these are the inputs that
    // postMeasureDetails uses.
    @PreValidator(value = "details.specificDimensions.measures", contextFields = {"details.item.itemCode", "supplier"})
    public WidgetState enableDisablegrid4(ActionContext context, String item, EntityReferenceData supplier) {
        if (ObjectChecker.isAnyEmptyOrNull(context, item)) return WidgetState.Disabled;
        FindInvItemByCodeResult response = BasicSCDocumentPostActions.getInvItemByCode(context, item, supplier);
        if (response.getInvItemCode() == null) return WidgetState.Disabled;
        EntityReferenceData invItemRef = response.getInvItemCode().getItem();
        DTOInvItem dtoInvItem = (DTOInvItem) ActionContextUtils.getReference(context, invItemRef);
        Boolean measures = dtoInvItem.getHasMeasures();
        if (measures) {
            return WidgetState.Enabled;
        }
        return WidgetState.Disabled;
    }

    // Line revision is enabled only for items that have revisions.
    @PreValidator(value = "details.specificDimensions.revisionId", contextFields = {"details.item.itemCode", "supplier"})
    public WidgetState enableDisablegrid5(ActionContext context, String item, EntityReferenceData supplier) {
        if (ObjectChecker.isAnyEmptyOrNull(context, item)) return WidgetState.Disabled;
        FindInvItemByCodeResult response = BasicSCDocumentPostActions.getInvItemByCode(context, item, supplier);
        if (response.getInvItemCode() == null) return WidgetState.Disabled;
        EntityReferenceData invItemRef = response.getInvItemCode().getItem();
        DTOInvItem dtoInvItem = (DTOInvItem) ActionContextUtils.getReference(context, invItemRef);
        Boolean measures = dtoInvItem.getHasRevisions();
        if (measures) {
            return WidgetState.Enabled;
        }
        return WidgetState.Disabled;
    }

    // The header pre-validators read the item straight from the invItem reference instead of from
    // a typed code; an empty reference disables the widget.
    @PreValidators({
        @PreValidator(value = "specificDimensions.size", contextFields = "invItem")})
    public WidgetState disableGrid2(ActionContext context, EntityReferenceData item) {
        if (ObjectChecker.isNotEmptyOrNull(item)) {
            DTOInvItem dtoInvItem = (DTOInvItem) ActionContextUtils.getReference(context, item);
            Boolean hasSize = dtoInvItem.getHasSize();
            if (hasSize) {
                return WidgetState.Enabled;
            }
        }
        return WidgetState.Disabled;
    }

    // Header box follows the item's packages flag.
    @PreValidators({
        @PreValidator(value = "specificDimensions.box", contextFields = "invItem")})
    public WidgetState disableBox(ActionContext context, EntityReferenceData item) {
        if (ObjectChecker.isNotEmptyOrNull(item)) {
            DTOInvItem dtoInvItem = (DTOInvItem) ActionContextUtils.getReference(context, item);
            Boolean hasLot = dtoInvItem.getHasPackages();
            if (hasLot) {
                return WidgetState.Enabled;
            }
        }
        return WidgetState.Disabled;
    }

    // Header lot follows the item's lot flag.
    @PreValidators({
        @PreValidator(value = "specificDimensions.lotId", contextFields = "invItem")})
    public WidgetState disableGrid3(ActionContext context, EntityReferenceData item) {
        if (ObjectChecker.isNotEmptyOrNull(item)) {
            DTOInvItem dtoInvItem = (DTOInvItem) ActionContextUtils.getReference(context, item);
            Boolean hasLot = dtoInvItem.getHasLot();
            if (hasLot) {
                return WidgetState.Enabled;
            }
        }
        return WidgetState.Disabled;
    }

    // Header measures follow the item's measures flag; these are the inputs that postMeasure uses.
    @PreValidators({
        @PreValidator(value = "specificDimensions.measures", contextFields = "invItem")})
    public WidgetState disableGrid4(ActionContext context, EntityReferenceData item) {
        if (ObjectChecker.isNotEmptyOrNull(item)) {
            DTOInvItem dtoInvItem = (DTOInvItem) ActionContextUtils.getReference(context, item);
            Boolean hasMeasure = dtoInvItem.getHasMeasures();
            if (hasMeasure) {
                return WidgetState.Enabled;
            }
        }
        return WidgetState.Disabled;
    }

    // Header revision follows the item's revisions flag.
    @PreValidators({
        @PreValidator(value = "specificDimensions.revisionId", contextFields = "invItem")})
    public WidgetState disableGrid8(ActionContext context, EntityReferenceData item) {
        if (ObjectChecker.isNotEmptyOrNull(item)) {
            DTOInvItem dtoInvItem = (DTOInvItem) ActionContextUtils.getReference(context, item);
            Boolean hasRevisions = dtoInvItem.getHasRevisions();
            if (hasRevisions) {
                return WidgetState.Enabled;
            }
        }
        return WidgetState.Disabled;
    }

    // Header color follows the item's color flag.
    @PreValidators({
        @PreValidator(value = "specificDimensions.color", contextFields = "invItem")})
    public WidgetState disableGrid9(ActionContext context, EntityReferenceData item) {
        if (ObjectChecker.isNotEmptyOrNull(item)) {
            DTOInvItem dtoInvItem = (DTOInvItem) ActionContextUtils.getReference(context, item);
            Boolean hasRevisions = dtoInvItem.getHasColor();
            if (hasRevisions) {
                return WidgetState.Enabled;
            }
        }
        return WidgetState.Disabled;
    }

    // Header serial number follows the item's serial flag.
    @PreValidators({
        @PreValidator(value = "specificDimensions.serialNumber", contextFields = "invItem")})
    public WidgetState disableGrid11(ActionContext context, EntityReferenceData item) {
        if (ObjectChecker.isNotEmptyOrNull(item)) {
            DTOInvItem dtoInvItem = (DTOInvItem) ActionContextUtils.getReference(context, item);
            Boolean hasRevisions = dtoInvItem.getHasSerial();
            if (hasRevisions) {
                return WidgetState.Enabled;
            }
        }
        return WidgetState.Disabled;
    }

    // Header second serial reads the same serial flag as the serial number, so the two widgets are
    // always enabled or disabled together.
    @PreValidators({
        @PreValidator(value = "specificDimensions.secondSerial", contextFields = "invItem")})
    public WidgetState disableGrid12(ActionContext context, EntityReferenceData item) {
        if (ObjectChecker.isNotEmptyOrNull(item)) {
            DTOInvItem dtoInvItem = (DTOInvItem) ActionContextUtils.getReference(context, item);
            Boolean hasRevisions = dtoInvItem.getHasSerial();
            if (hasRevisions) {
                return WidgetState.Enabled;
            }
        }
        return WidgetState.Disabled;
    }

    // One method drives both the expiry date and the production date, so both follow the item's
    // expiry flag; postInvItem clears both dates in the same case.
    @PreValidators({
        @PreValidator(value = "expiryDate", contextFields = "invItem"), @PreValidator(value = "productionDate", contextFields = "invItem")})
    public WidgetState disableExpiryDateIfFound(ActionContext context, EntityReferenceData item) {
        if (ObjectChecker.isNotEmptyOrNull(item)) {
            DTOInvItem dtoInvItem = (DTOInvItem) ActionContextUtils.getReference(context, item);
            Boolean hasExpiryDate = dtoInvItem.getHasExpiry();
            if (hasExpiryDate) {
                return WidgetState.Enabled;
            }
        }
        return WidgetState.Disabled;
    }

    // Choosing a production execution as the source document sets the production order, fills the
    // order-based header values and replaces the detail lines with lines built by the
    // manufacturing utility service for that execution.
    @PostActor(value = "fromDoc", fieldsToPrevalidate = {"specificDimensions.secondSerial", "specificDimensions.serialNumber",
                                                         "specificDimensions.color", "specificDimensions.revisionId",
                                                         "specificDimensions.measures", "specificDimensions.lotId",
                                                         "specificDimensions.box", "specificDimensions.size", "expiryDate",
                                                         "productionDate", "retestDate"})
    public ListOfGenericValues postFromDoc(ActionContext actionContext) {
        ListOfGenericValues values = new ListOfGenericValues();
        EntityReferenceData executionRef = (EntityReferenceData) actionContext.fieldValue();
        EntityReferenceData orderRef = null;
        if (ObjectChecker.isNotEmptyOrNull(executionRef)) {
            DTOProductionExecution execution = (DTOProductionExecution) ActionContextUtils.getReference(actionContext, executionRef);
            // The order is the execution's own source document when it has one; otherwise it is
            // the production order of the execution's first detail line.
            EntityReferenceData fromDoc = execution.getFromDoc();
            if (ObjectChecker.isNotEmptyOrNull(fromDoc)) {
                orderRef = fromDoc;
            } else {
                orderRef = execution.getDetails().get(0).getProductionOrder();
            }
            values.addValue("productionOrder", orderRef);
            // The true flag and the empty prefix are passed to the shared order logic, and the
            // execution is passed along so it can be used there too.
            DeliveryReturnPostActionUtil.updateValuesByOrder(actionContext, values, orderRef, true, execution, "");

            ManufacturingUtilityWs utilityService = ServiceUtility.getUtilityServiceClient(ManufacturingUtilityWs.class, "manufacturing");
            ListResult<DTOProductDeliveryLine> details =
                utilityService.createProductDeliveryLines(new SendRequest(execution.getId()));

            FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(details.getList(), "details");
            values.addValue(new GenericValue("details", flatObjectList));
        }
        return values;

    }

    // Choosing the order directly runs the same order-based update as postFromDoc, with no
    // execution, and leaves the detail lines as they are.
    @PostActor(value = "productionOrder",
               fieldsToPrevalidate = {"specificDimensions.secondSerial", "specificDimensions.serialNumber",
                                            "specificDimensions.color", "specificDimensions.revisionId",
                                            "specificDimensions.measures", "specificDimensions.lotId",
                                            "specificDimensions.box", "specificDimensions.size", "expiryDate",
                                            "productionDate", "retestDate"})
    public ListOfGenericValues postOrder(ActionContext actionContext) {
        ListOfGenericValues values = new ListOfGenericValues();
        EntityReferenceData order = (EntityReferenceData) actionContext.fieldValue();
        DeliveryReturnPostActionUtil.updateValuesByOrder(actionContext, values, order, true, null, "");

        return values;
    }

    // Without an order or source document the line item code offers any stock item through the
    // general inventory suggestion; with either one it offers only the order's main item and
    // co-products.
    @SuggestionProvider(fieldId = "details.item.itemCode",
                        contextFields = {"supplier", "fromDoc", "productionOrder", "details.orginDoc", "warehouse"})
    public SuggestionList suggestItemCode(ActionContext context, EntityReferenceData supplier, EntityReferenceData fromDoc,
                                          EntityReferenceData order, EntityReferenceData originDoc,
                                          EntityReferenceData wareHouse) {
        List<ItemType> itemTypes = new ArrayList<>();
        itemTypes.add(ItemType.Stock);
        if (ObjectChecker.areAllEmptyOrNull(fromDoc, order))
            return InvTransCommon.suggestItemCode2(new SuggestItemCodeParams((String) context.getFieldValue(), supplier, itemTypes,
                Purchasable.Any, Sellable.Any, Manufactured.Any, Returnable.Any, context, null, originDoc, fromDoc, wareHouse));
        else {
            return suggestFromProdOrder(fromDoc, order, context);
        }
    }

    // The item searcher follows the same two cases as suggestItemCode, so the search dialog and
    // the suggestions offer the same items.
    @SearcherContext(fieldId = "details.item.item", contextFields = {"supplier", "fromDoc", "productionOrder", "details.orginDoc", "warehouse"})
    public static DTOCriteria filterItemCode(ActionContext actionContext, EntityReferenceData supplier, EntityReferenceData fromDoc,
                                             EntityReferenceData order, EntityReferenceData originDoc,
                                             EntityReferenceData wareHouse) {

        List<ItemType> itemTypes = new ArrayList<>();
        itemTypes.add(ItemType.Stock);
        if (ObjectChecker.areAllEmptyOrNull(fromDoc, order))
            return InvTransCommon.filterItem2((String) actionContext.getFieldValue(), supplier, itemTypes, Purchasable.Any, Sellable.Any,
                Manufactured.Any, Returnable.Any, actionContext, null, originDoc, fromDoc, wareHouse);
        else {
            return createItemsFilter(createDeliverableItemsList(fromDoc, order, actionContext));
        }
    }

    // Restricts the header item search to the resolved order's deliverable items, or, when an
    // expected delivery code is set, to the items of the planned lines with that code. Null is
    // returned when no order can be found.
    @SearcherContext(fieldId = "invItem", contextFields = {"productionOrder", "fromDoc", "expectedDeliveryCode"})
    public static DTOCriteria filterHeaderItem(ActionContext actionContext, EntityReferenceData order, EntityReferenceData fromDoc,
                                               String expectedDeliveryCode) {
        if (ObjectChecker.areAllEmptyOrNull(order, fromDoc)) {
            return null;
        }
        DTOProductionOrder productionOrder =
            ActionContextUtils.getReference(actionContext, resolveProductionOrderRef(fromDoc, order, actionContext));
        if (productionOrder == null) {
            return null;
        }
        List<EntityReferenceData> items = null;
        if (ObjectChecker.isEmptyOrNull(expectedDeliveryCode)) {
            items = collectDeliverableItems(productionOrder);
        } else {
            items = productionOrder.getPlannedDeliveries()
                .stream()
                .filter(l -> ObjectChecker.areEqual(l.getExpectedDeliveryCode(), expectedDeliveryCode))
                .map(l -> l.getItem())
                .toList();
        }
        return createItemsFilter(items);
    }

    // Collects the item ids into an "id in" criterion; empty references are skipped and the linked
    // set drops repeated ids while keeping their first order.
    private static DTOCriteria createItemsFilter(List<EntityReferenceData> items) {
        Set<String> ids = new LinkedHashSet<>();
        for (EntityReferenceData item : items) {
            if (ObjectChecker.isNotEmptyOrNull(item)) {
                ids.add(item.getId());
            }
        }
        return DTOCriteriaBuilder.create().field("id").in(ids).build();
    }

    // Header delivery codes: planned lines whose item is not a co-product, that match the header
    // item when one is set, and that still have quantity left.
    @SuggestionProvider(fieldId = "expectedDeliveryCode", contextFields = {"productionOrder", "invItem"})
    public SuggestionList suggestExpectedDeliveryCode(ActionContext context, EntityReferenceData order,
                                                      EntityReferenceData invItem) {
        if (ObjectChecker.isEmptyOrNull(order)) {
            return new SuggestionList();
        }
        DTOProductionOrder productionOrder = ActionContextUtils.getReference(context, order);
        if (productionOrder == null) {
            return new SuggestionList();
        }
        return suggestPlannedDeliveryCodes(context, productionOrder,
            isHeaderPlannedLine(productionOrder, invItem).and(ProdDeliveryPostActions::hasRemainingQty));
    }

    // A planned line with no planned quantity, or a zero one, has no limit and always counts as
    // open. Otherwise it counts as open only while the remaining quantity is above zero, so a line
    // planned at 10 and delivered at 10 drops out.
    private static boolean hasRemainingQty(DTOProductionOrderPlannedDeliveryLine line) {
        if (line.getPlannedDeliveryQty() == null || ObjectChecker.isEmptyOrZero(line.getPlannedDeliveryQty().getValue())) {
            return true;
        }
        return ObjectChecker.toZeroIfNull(calcRemainingPlannedQty(line).getValue()).signum() > 0;
    }

    // The co-product list is built once when the predicate is created and then reused for every
    // line it tests.
    public static Predicate<DTOProductionOrderPlannedDeliveryLine> isHeaderPlannedLine(DTOProductionOrder productionOrder,
                                                                                       EntityReferenceData invItem) {
        List<EntityReferenceData> coProductItems = collectCoProductItems(productionOrder);
        return l -> !coProductItems.contains(l.getItem())
            && (ObjectChecker.isEmptyOrNull(invItem) || ObjectChecker.areEqual(l.getItem(), invItem));
    }

    // The detail-line counterpart of isHeaderPlannedLine: it keeps only lines whose item is one of
    // the order's co-products.
    public static Predicate<DTOProductionOrderPlannedDeliveryLine> isCoProductPlannedLine(DTOProductionOrder productionOrder) {
        List<EntityReferenceData> coProductItems = collectCoProductItems(productionOrder);
        return l -> coProductItems.contains(l.getItem());
    }

    // The list may hold the same item more than once when it appears on several co-product lines;
    // callers only test membership.
    public static List<EntityReferenceData> collectCoProductItems(DTOProductionOrder productionOrder) {
        return productionOrder.getCoProducts()
            .stream()
            .map(GeneratedDTOAbstractMaterialLine::getItem)
            .toList();
    }

    // Detail-line delivery codes: co-product planned lines that still have quantity left.
    @SuggestionProvider(fieldId = "details.expectedDeliveryCode", contextFields = {"productionOrder"})
    public SuggestionList suggestLineExpectedDeliveryCode(ActionContext context, EntityReferenceData order) {
        if (ObjectChecker.isEmptyOrNull(order)) {
            return new SuggestionList();
        }
        DTOProductionOrder productionOrder = ActionContextUtils.getReference(context, order);
        if (productionOrder == null) {
            return new SuggestionList();
        }
        return suggestPlannedDeliveryCodes(context, productionOrder,
            isCoProductPlannedLine(productionOrder).and(ProdDeliveryPostActions::hasRemainingQty));
    }

    // Only lines with a non-empty code that pass the predicate are used. The linked set removes
    // repeated codes and keeps the order of the planned lines, and the result is then filtered by
    // the text typed in the field.
    public static SuggestionList suggestPlannedDeliveryCodes(ActionContext context,
                                                             DTOProductionOrder productionOrder,
                                                             Predicate<DTOProductionOrderPlannedDeliveryLine> isWanted) {
        Set<String> codes = new LinkedHashSet<>();
        for (DTOProductionOrderPlannedDeliveryLine line : productionOrder.getPlannedDeliveries()) {
            if (ObjectChecker.isNotEmptyOrNull(line.getExpectedDeliveryCode()) && isWanted.test(line)) {
                codes.add(line.getExpectedDeliveryCode());
            }
        }
        return SuggestionList.fromItems(new ArrayList<>(codes)).filter(context.fieldValueStr());
    }

    // Choosing a header delivery code copies the planned line's item, its remaining quantity, its
    // dimensions and its warehouse into the header. An unknown code changes nothing.
    @PostActor(value = "expectedDeliveryCode", contextFields = {"productionOrder"},
               fieldsToPrevalidate = {"specificDimensions.secondSerial", "specificDimensions.serialNumber",
                                            "specificDimensions.color", "specificDimensions.revisionId",
                                            "specificDimensions.measures", "specificDimensions.lotId",
                                            "specificDimensions.box", "specificDimensions.size"})
    public ListOfGenericValues postExpectedDeliveryCode(ActionContext context, EntityReferenceData order) {
        ListOfGenericValues values = new ListOfGenericValues();
        DTOProductionOrderPlannedDeliveryLine line = fetchPlannedDeliveryLine(context, order, context.fieldValueStr());
        if (line == null) {
            return values;
        }
        values.addValue("invItem", line.getItem());
        addPlannedQtyAndDimensions(values, line, "");
        // The warehouse goes into the top-level header field as well as into the
        // specificDimensions.warehouse field written just above.
        values.addValue("warehouse", plannedDimensions(line).getWarehouse());
        return values;
    }

    // Choosing a detail-line delivery code copies the planned item, the co-product type and the
    // remaining quantity and dimensions into the line, all under the "details." prefix.
    @PostActor(value = "details.expectedDeliveryCode", contextFields = {"productionOrder"},
               fieldsToPrevalidate = {"details.specificDimensions.secondSerial", "details.specificDimensions.serialNumber",
                                            "details.specificDimensions.color", "details.specificDimensions.revisionId",
                                            "details.specificDimensions.measures", "details.specificDimensions.lotId",
                                            "details.specificDimensions.box", "details.specificDimensions.size"})
    public ListOfGenericValues postLineExpectedDeliveryCode(ActionContext context, EntityReferenceData order) {
        ListOfGenericValues values = new ListOfGenericValues();
        DTOProductionOrderPlannedDeliveryLine line = fetchPlannedDeliveryLine(context, order, context.fieldValueStr());
        if (line == null) {
            return values;
        }
        values.addValue("details.item.item", line.getItem());
        addCoProductType(context, order, line.getItem(), "details.productType", values);
        addPlannedQtyAndDimensions(values, line, "details.");
        return values;
    }

    /**
     * Copies the product type of the given item off its order co-product line. If the item has no co-product line,
     * nothing is added.
     */
    public static void addCoProductType(ActionContext context, EntityReferenceData order, EntityReferenceData item,
                                        String productTypeFieldId, ListOfGenericValues values) {
        DTOProductionOrder productionOrder = ActionContextUtils.getReference(context, order);
        // When an item appears on several co-product lines, the first one gives the product type.
        DTOOrderCoProductLine coProductLine = productionOrder.getCoProducts()
            .stream()
            .filter(line -> ObjectChecker.areEqual(line.getItem(), item))
            .findFirst()
            .orElse(null);
        if (coProductLine != null) {
            values.addValue(productTypeFieldId, coProductLine.getProductType());
        }
    }

    // Returns null when the order or the code is empty, when the order cannot be loaded, or when
    // no planned line has the code.
    public static DTOProductionOrderPlannedDeliveryLine fetchPlannedDeliveryLine(ActionContext context,
                                                                                 EntityReferenceData order,
                                                                                 String code) {
        if (ObjectChecker.isAnyEmptyOrNull(order, code)) {
            return null;
        }
        DTOProductionOrder productionOrder = ActionContextUtils.getReference(context, order);
        return productionOrder == null ? null : findPlannedDeliveryLine(productionOrder, code);
    }

    private static DTOProductionOrderPlannedDeliveryLine findPlannedDeliveryLine(DTOProductionOrder productionOrder,
                                                                                 String code) {
        // When two planned lines share a code, the first one in the order's list is returned.
        return productionOrder.getPlannedDeliveries()
            .stream()
            .filter(l -> ObjectChecker.areEqual(l.getExpectedDeliveryCode(), code))
            .findFirst()
            .orElse(null);
    }

    // Remaining is planned minus actual, but the actual quantity is subtracted only when both use
    // the same unit. For example, planned 10 kg and actual 4 kg give 6 kg, while actual 4 pcs
    // against planned 10 kg leaves 10 kg. Missing quantities count as empty, and missing values as
    // zero.
    public static DTORawQuantity calcRemainingPlannedQty(DTOProductionOrderPlannedDeliveryLine line) {
        DTORawQuantity plannedQty =
            ObjectChecker.getFirstNotNullObj(line.getPlannedDeliveryQty(), new DTORawQuantity());
        DTORawQuantity actualQty =
            ObjectChecker.getFirstNotNullObj(line.getActualDeliveryQty(), new DTORawQuantity());
        BigDecimal remaining = ObjectChecker.toZeroIfNull(plannedQty.getValue());
        if (ObjectChecker.areEqual(actualQty.getUom(), plannedQty.getUom())) {
            remaining = remaining.subtract(ObjectChecker.toZeroIfNull(actualQty.getValue()));
        }
        DTORawQuantity remainingQty = new DTORawQuantity();
        // The unit is the planned one, or the actual one when the planned unit is empty.
        remainingQty.setUom(ObjectChecker.getFirstNotEmptyObj(plannedQty.getUom(), actualQty.getUom()));
        remainingQty.setValue(ObjectChecker.toZeroIfNull(remaining));
        return remainingQty;
    }

    // Fills the form from a planned line using what is still left to deliver rather than the full
    // planned quantity.
    public static void addPlannedQtyAndDimensions(ListOfGenericValues values, DTOProductionOrderPlannedDeliveryLine l,
                                                  String prefix) {
        addQtyAndPlannedDimensions(values, l, calcRemainingPlannedQty(l), prefix);
    }

    // Every dimension field is written, even when the planned line leaves it empty, so earlier
    // values in these fields are replaced. The prefix selects the header ("") or the detail line
    // ("details.").
    public static void addQtyAndPlannedDimensions(ListOfGenericValues values, DTOProductionOrderPlannedDeliveryLine l,
                                                  DTORawQuantity qty, String prefix) {
        values.addValue(prefix + "quantity.quantity.primeQty.uom", qty.getUom());
        values.addValue(prefix + "quantity.quantity.primeQty.value", qty.getValue());

        DTOItemSpecificDimensions dimensions = plannedDimensions(l);
        values.addValue(prefix + "specificDimensions.size", dimensions.getSize());
        values.addValue(prefix + "specificDimensions.color", dimensions.getColor());
        values.addValue(prefix + "specificDimensions.revisionId", dimensions.getRevisionId());
        values.addValue(prefix + "specificDimensions.lotId", dimensions.getLotId());
        values.addValue(prefix + "specificDimensions.serialNumber", dimensions.getSerialNumber());
        values.addValue(prefix + "specificDimensions.secondSerial", dimensions.getSecondSerial());
        values.addValue(prefix + "specificDimensions.box", dimensions.getBox());
        values.addValue(prefix + "specificDimensions.measures", dimensions.getMeasures());
        values.addValue(prefix + "specificDimensions.subItem", dimensions.getSubItem());
        values.addValue(prefix + "specificDimensions.locator", dimensions.getLocator());
        values.addValue(prefix + "specificDimensions.warehouse", dimensions.getWarehouse());
    }

    // An empty dimensions object lets a line without dimensions be read field by field.
    private static DTOItemSpecificDimensions plannedDimensions(DTOProductionOrderPlannedDeliveryLine l) {
        return ObjectChecker.getFirstNotNullObj(l.getSpecificDimensions(), new DTOItemSpecificDimensions());
    }

    // Turns each deliverable item of the resolved order into a flat suggestion entry, the main
    // item first.
    public static SuggestionList suggestFromProdOrder(EntityReferenceData fromDoc, EntityReferenceData order,
                                                      ActionContext actionContext) {
        List<EntityReferenceData> items = createDeliverableItemsList(fromDoc, order, actionContext);
        SuggestionList list = new SuggestionList();
        for (EntityReferenceData item : items) {
            list.addItem(FlatObjectUtilies.createFlatObject(item));
        }
        return list;
    }

    private static List<EntityReferenceData> createDeliverableItemsList(EntityReferenceData fromDoc,
                                                                        EntityReferenceData order, ActionContext actionContext) {
        // Resolves the order from the order field or the source document, loads it and lists its
        // deliverable items.
        return collectDeliverableItems(ActionContextUtils.getReference(actionContext, resolveProductionOrderRef(fromDoc, order, actionContext)));
    }

    private static EntityReferenceData resolveProductionOrderRef(EntityReferenceData fromDoc, EntityReferenceData order,
                                                                 ActionContext actionContext) {
        // The order field wins. Only when it is empty and a source document is set is the order
        // taken from the document's own source: from the execution when its type is
        // ProductionExecution, otherwise from a product delivery.
        if (!ObjectChecker.isNotEmptyOrNull(order) && !ObjectChecker.isEmptyOrNull(fromDoc)) {
            if (ObjectChecker.areEqual(fromDoc.getEntityType(), "ProductionExecution")) {
                DTOProductionExecution execution = ActionContextUtils.getReference(actionContext, fromDoc);
                return execution.getFromDoc();
            } else {
                DTOProductDelivery delivery = ActionContextUtils.getReference(actionContext, fromDoc);
                return delivery.getFromDoc();
            }
        }
        return order;
    }

    // The order's main item comes first, then every co-product item in line order; repeated items
    // are kept here and dropped later by createItemsFilter.
    private static List<EntityReferenceData> collectDeliverableItems(DTOProductionOrder productionOrder) {
        List<EntityReferenceData> items = new ArrayList<EntityReferenceData>();
        items.add(productionOrder.getInvItem());
        for (DTOOrderCoProductLine line : productionOrder.getCoProducts()) {
            items.add(line.getItem());
        }
        return items;
    }

    // The production order field of all six listed document types offers only orders whose status
    // is InProgress.
    @SearcherContext(
        entityTypes = {"ProductDelivery", "ProductReturn", "RawMaterialIssue", "RawMaterialReturn", "ResourceVoucher",
                            "ScrapReceipt"}, fieldId = "productionOrder")
    public DTOCriteria filterPO(ActionContext actionContext) {
        return DTOCriteriaBuilder.create().field("status").equal(ProdOrderStatus.InProgress.name()).build();
    }

    // Unit and total cost are editable only on lines whose product type is BYProduct.
    @PreValidators({
        @PreValidator(value = "details.productUnitCost", contextFields = "details.productType"),
        @PreValidator(value = "details.productTotalCost", contextFields = "details.productType")})
    public WidgetState prevalidateProductCost(ActionContext actionContext, String productType) {
        if (ObjectChecker.areEqual(productType, ProductType.BYProduct.toString())) {
            return WidgetState.Enabled;
        }
        return WidgetState.Disabled;
    }

    // Total cost is quantity × unit cost; an empty quantity or unit cost counts as zero, so the
    // total becomes zero. For example, 4 × 2.5 = 10.
    @PostActor(value = "details.productUnitCost", contextFields = "details.quantity.quantity.primeQty.value")
    public ListOfGenericValues postUnitCostAction(ActionContext actionContext, BigDecimal qty) {
        if (ObjectChecker.isEmptyOrNull(qty)) {
            qty = BigDecimal.ZERO;
        }

        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        listOfGenericValues.addValue("details.productTotalCost", qty.multiply(ObjectChecker.toZeroIfNull((BigDecimal) actionContext.fieldValue())));

        return listOfGenericValues;
    }

    // Editing the total sets the unit cost from it. An empty or zero quantity sets the unit cost to zero.
    @PostActor(value = "details.productTotalCost", contextFields = "details.quantity.quantity.primeQty.value")
    public ListOfGenericValues postTotalCostAction(ActionContext actionContext, BigDecimal qty) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();

        if (ObjectChecker.isEmptyOrZero(qty)) {
            listOfGenericValues.addValue("details.productUnitCost", BigDecimal.ZERO);
        } else {
            // The unit cost is kept to three decimals; for example, a total of 10 over a quantity
            // of 3 gives 3.333.
            listOfGenericValues.addValue("details.productUnitCost", NaMaMath.divide((BigDecimal) actionContext.fieldValue(), qty, 3));
        }
        return listOfGenericValues;
    }
}
