/*
 * Reacts to edits on assembly documents, assembly requests, aggregated assembly documents and
 * multi-assembly documents. The annotations bind each public method to field changes, searches,
 * suggestions, grid deletes, quick creation or buttons. Most handlers return a ListOfGenericValues
 * of field-path/value pairs for the form. Choosing a BOM, on the header or on a co-product row,
 * goes through postAssemblyBom: it loads the BOM, builds issue lines for "details" and co-product
 * lines for "coProds", and flattens both lists. Multi-assembly documents instead expand a BOM
 * recursively into level-numbered rows, then merge rows that share an item, unit, warehouse and
 * level key. Other paths copy a source document, turn an assembly into its reverse with cost
 * percentages from a service, and recompute quantity and packaging fields; no state is kept in
 * fields.
 */
package com.alrito.supplychain.inventory.postactions;

import static com.alrito.common.SequentialUUID.guiUUID;
import static com.alrito.common.utilities.CollectionsUtility.asList;
import static com.alrito.common.utilities.CollectionsUtility.getLast;
import static com.alrito.common.utilities.CollectionsUtility.getOrAdd;
import static com.alrito.common.utilities.MultiKeyHash.of;
import static com.alrito.common.utilities.NaMaMath.add;
import static com.alrito.common.utilities.NaMaMath.calcPercentage;
import static com.alrito.common.utilities.NaMaMath.divide;
import static com.alrito.common.utilities.NaMaMath.multiply;
import static com.alrito.common.utilities.NaMaMath.multiplyNonZero;
import static com.alrito.common.utilities.NaMaMath.zeroIfNull;
import static com.alrito.common.utilities.ObjectChecker.NOTisAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.areAllNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.areNotEqual;
import static com.alrito.common.utilities.ObjectChecker.equalsPredicate;
import static com.alrito.common.utilities.ObjectChecker.getFirstNotEmptyObj;
import static com.alrito.common.utilities.ObjectChecker.getFirstNotEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.getFirstNotNullObj;
import static com.alrito.common.utilities.ObjectChecker.isAnyEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.isAnyNotEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isAnyTrue;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isFalseOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.common.utilities.ObjectChecker.toOneIfZero;
import static com.alrito.common.utilities.ObjectChecker.toZeroIfNegative;
import static com.alrito.common.utilities.ObjectChecker.toZeroIfNull;
import static com.alrito.common.utilities.SafeBigDecimal.totalize;
import static com.alrito.erp.gui.server.ActionContextUtils.fetchModuleConfig;
import static com.alrito.erp.gui.server.ActionContextUtils.getReference;
import static com.alrito.erp.gui.server.ActionContextUtils.getTermCachedField;
import static com.alrito.erp.gui.server.DTOClassCalculator.getDTOClassFor;
import static com.alrito.specialserialization.FlatObjectUtilies.cloneObject;
import static com.alrito.specialserialization.FlatObjectUtilies.toRealList;
import static com.alrito.specialserialization.FlatObjectUtilies.toRealObject;
import static com.alrito.specialserialization.ObjectCreatorUtil.creator;

import com.alrito.common.ResultDTO;
import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.MultiKeyHash;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.common.utils.ItemBarCodeParser.GS1DataMatrixParser;
import com.alrito.contracts.common.dtos.DTODetailLine;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.QuickCreator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.requests.inv.DTOMeasures;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.AssemblyBOMWS;
import com.alrito.modules.supplychain.contracts.AssemblyComponentWS;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOAbsAssemblyDocsAddCostLine;
import com.alrito.modules.supplychain.contracts.details.DTOAbsAssemblyDocsCoProdLine;
import com.alrito.modules.supplychain.contracts.details.DTOAbsAssemblyDocsProcessLine;
import com.alrito.modules.supplychain.contracts.details.DTOAbsAssemblyDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOAbsMultiAssemblyDocLine;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyBOMLine;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyDocAddCostLine;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyDocCoProdLine;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyReqAddCostLine;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOComponentLine;
import com.alrito.modules.supplychain.contracts.details.DTOMultiAssemblyLine;
import com.alrito.modules.supplychain.contracts.details.DTOMultiAssemblyMainItemLine;
import com.alrito.modules.supplychain.contracts.details.DTOStockReceiptLine;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeResult;
import com.alrito.modules.supplychain.contracts.entities.DTOAbsAssemblyDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOAssemblyAltMaterial;
import com.alrito.modules.supplychain.contracts.entities.DTOAssemblyBOM;
import com.alrito.modules.supplychain.contracts.entities.DTOAssemblyComponent;
import com.alrito.modules.supplychain.contracts.entities.DTOAssemblyDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOBasicSCDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOItemConfigurations;
import com.alrito.modules.supplychain.contracts.entities.DTOPackagingMethodFile;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocResult;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemCode;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.modules.supplychain.enums.AssemblyCostType;
import com.alrito.modules.supplychain.enums.InvItemCodeType;
import com.alrito.modules.supplychain.enums.ItemType;
import com.alrito.modules.supplychain.enums.ItemUnitType;
import com.alrito.modules.supplychain.enums.TrackQuantityFields;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.util.InvItemBarcodeParser;
import com.alrito.supplychain.inventory.postactions.util.TrackDimensions;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Events from these four entity types are routed here; members narrow that further with
 * excludeEntities or entityTypes.
 */
@ActionsClass(entityTypes = { "AssemblyDocument", "AssemblyRequest", "AggrAssemblyDocument", "MultiAssemblyDoc" })
public class AssemblyDocumentPostActions {
	// Each unit field is searched with the item field in contextFields as context, and that item
	// reaches filterUOM as ref, so the unit list is limited to that item's units.
	@SearcherContexts({ @SearcherContext(fieldId = "assemblyQty.uom", contextFields = { "assemblyItem" }),
			@SearcherContext(fieldId = "details.assemblyQty.uom", contextFields = { "details.assemblyItem" }),
			@SearcherContext(fieldId = "mainItems.assemblyQty.uom", contextFields = { "mainItems.assemblyItem" }),
			@SearcherContext(fieldId = "details.assembledUOM", contextFields = { "details.item" }),
			@SearcherContext(fieldId = "mainQuantity.uom", contextFields = { "mainItem" }),
			@SearcherContext(fieldId = "secondQty.uom", contextFields = { "mainItem" }),
			@SearcherContext(fieldId = "coProds.actualReciptQuantity.uom", contextFields = { "coProds.item.item" }),
			@SearcherContext(fieldId = "coProds.quantity.quantity.primeQty.uom", contextFields = { "coProds.item.item" }),
	})
	public DTOCriteria filterUOM(ActionContext context, EntityReferenceData ref) {
		// Only field ids containing "secondQty" are filtered against secondary units; every other
		// listed field uses primary units.
		return AssemblyBOMPostActions.staticFilterUOM(context, ref,
				context.getFieldId().contains("secondQty") ? ItemUnitType.Secondary : ItemUnitType.Primary);
	}

	// Fires when a BOM is picked on the header, on a detail row or on a main-item row, except on
	// aggregated documents. The contextFields map in order onto the parameters after context.
	@PostActors({
			@PostActor(excludeEntities = "AggrAssemblyDocument",
					value = "assemblyBOM", contextFields = { "assemblyQty.value", "assemblyQty.uom", "assemblyItem",
							"itemSpecificDimensions", "updateCoProductsQtyWithMain" }),
			@PostActor(excludeEntities = "AggrAssemblyDocument",
					value = "details.assemblyBOM", contextFields = { "details.assemblyQty.value",
							"details.assemblyQty.uom", "details.assemblyItem", "details.itemSpecificDimensions",
							"updateCoProductsQtyWithMain" }),
			@PostActor(excludeEntities = "AggrAssemblyDocument",
					value = "mainItems.assemblyBOM", contextFields = { "mainItems.assemblyQty.value",
							"mainItems.assemblyQty.uom", "mainItems.assemblyItem", "mainItems.itemSpecificDimensions",
							"updateCoProductsQtyWithMain" }) })
	public ListOfGenericValues postAssemblyBOM(ActionContext context, BigDecimal assemblyQty,
			EntityReferenceData assembyUOM, EntityReferenceData headerItem, FlatObject specDims,
			Boolean updateCoProductsQtyWithMain) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Fresh empty lists mean details and coProds are rebuilt only from this BOM. The empty
		// co-product id marks a header BOM, true copies BOM values to the header fields, and no
		// alternative material is passed.
		postAssemblyBom(context,
				(EntityReferenceData) context.fieldValue(), assemblyQty, assembyUOM, headerItem,
				values,
				DTOAssemblyDocumentLine::new, new ArrayList<>(), new ArrayList<>(), "", true,
				null,  (DTOItemSpecificDimensions) toRealObject(specDims));
		return values;
	}

	// Shared by a header BOM change and by a co-product row's BOM change (through
	// addBOMLinesToDetailsIfNeeded). Both line lists are changed in place and flattened into
	// values at the end. coproductLineId names the co-product row that owns the BOM; when empty,
	// the BOM is the header's. The creator supplies detail-line objects, so callers can hand back
	// existing lines for reuse.
	private static void postAssemblyBom(ActionContext context, EntityReferenceData bomRef, BigDecimal assemblyQty,
			EntityReferenceData assembyUOM, EntityReferenceData item, ListOfGenericValues values,
			ObjectCreator<DTOAbsAssemblyDocumentLine> creator,
			List<DTOAbsAssemblyDocsCoProdLine> assemblyDocCoProdslines,
			List<DTOAbsAssemblyDocumentLine> assemblyDocumentlines, String coproductLineId,
			boolean copyBomValuesToHeader, EntityReferenceData altMaterialRef, DTOItemSpecificDimensions dims) {
		// On a multi-assembly document the BOM sits on a details or mainItems row, so header-style
		// values are written under that row's path. Every other entity writes to the header fields
		// directly.
		String prefix = "";
		boolean fromMultiAssemblyDoc = areEqual(context.getEntityType(), "MultiAssemblyDoc");
		if (fromMultiAssemblyDoc) {
			if (areEqual(context.getFieldId(), "details.assemblyBOM")) {
				prefix = "details.";
			} else {
				prefix = "mainItems.";
			}
		}
		// Finds the co-product row that owns this BOM. With an empty coproductLineId nothing
		// matches, and a fresh line serves only as a holder for the BOM's item and unit.
		DTOAbsAssemblyDocsCoProdLine prodLine = assemblyDocCoProdslines.stream().filter(l -> isNotEmptyOrNull(coproductLineId) && areEqual(l.getId(), coproductLineId)).findFirst().orElse(null);
		if (prodLine == null) {
			prodLine = new DTOAssemblyDocCoProdLine();
		}
		// The nested quantity, item and dimension objects are created here so the setters below
		// never run against a null holder.
		if (prodLine.getQuantity() == null) {
			prodLine.setQuantity(new DTOUserQuantity());
		}
		prodLine.getQuantity().updateNulls();
		if (prodLine.getItem() == null) {
			prodLine.setItem(new DTOInvItemRef());
		}
		if (prodLine.getSpecificDimensions() == null) {
			prodLine.setSpecificDimensions(getFirstNotNullObj(dims, new DTOItemSpecificDimensions()));
		}
		// Item and unit are written as null first, so a cleared or unresolved BOM leaves them
		// empty. When the BOM resolves, the same paths are given again below.
		if (copyBomValuesToHeader) {
			values.addValue(prefix + "assemblyQty.uom", null);
			values.addValue(prefix + "assemblyItem", null);
		}
		// A null result is treated as "no BOM": the lines are not rebuilt, but the lists are still
		// flattened and returned at the end.
		DTOAssemblyBOM bom = getReference(context, bomRef);
		if (bom != null) {
			prodLine.getQuantity().getQuantity().getPrimeQty().setUom(null);
			prodLine.getItem().setItem(null);
			// Ensures the BOM has a dimensions object before it is copied to the form and passed
			// to line creation.
			if (isEmptyOrNull(bom.getSpecificDimensions())) {
				bom.setSpecificDimensions(new DTOItemSpecificDimensions());
			}
			// Only the header BOM path copies values back; co-product BOM changes pass false and
			// leave the header untouched.
			if (copyBomValuesToHeader) {
				values.addValue(prefix + "assemblyQty.uom", bom.getItemUom());
				values.addValue(prefix + "assemblyItem", bom.getInvItem());
				values.addValue(prefix + "receiptWarehouse", bom.getReceiptWarehouse());
				values.addValue(prefix + "warehouse", bom.getIssueWarehouse());
				values.addValue(prefix + "revisionName", bom.getRevisionName());
				values.addValue(prefix + "sizeName", bom.getSizeName());
				values.addValue(prefix + "colorName", bom.getColorName());
				values.addValue(prefix + "locator", bom.getIssueLocator());
				values.addValue(prefix + "receiptLocator", bom.getReceiptLocator());
				values.addValue(prefix + "updateCoProductsQtyWithMain", bom.getUpdateCoProductsQtyWithMain());
				AggrAssemblyDocumentPostActions.copySpecificDimensionsFromBom(bom, values, prefix + "itemSpecificDimensions.");
			}
			// When the BOM belongs to a co-product row, prodLine is the row object from the
			// coprods list. These setters therefore update that row directly, and the change is
			// returned when the list is flattened.
			prodLine.getQuantity().getQuantity().getPrimeQty().setUom(bom.getItemUom());
			prodLine.getItem().setItem(bom.getInvItem());
			prodLine.getItem().setItemCode(bom.getInvItem().getCode());
			prodLine.setAverageSalesPrice(bom.getAverageSalesPrice());
			prodLine.setN1(bom.getN1());
			prodLine.setN2(bom.getN2());
			prodLine.setN3(bom.getN3());
			prodLine.setN4(bom.getN4());
			prodLine.setN5(bom.getN5());
			
			
			// The co-product is received into the BOM's receipt warehouse, while the issue lines
			// below draw from its issue warehouse.
			prodLine.getSpecificDimensions().setWarehouse(bom.getReceiptWarehouse());

			// A multi-assembly row needs only its own header-style values: the issue warehouse
			// goes into the row's dimensions. The method returns before details or coProds are
			// written, so those grids stay as they are.
			if (fromMultiAssemblyDoc) {
				values.addValue(prefix + "itemSpecificDimensions.warehouse", bom.getIssueWarehouse());
				AggrAssemblyDocumentPostActions.copySpecificDimensionsFromBom(bom, values, prefix + "itemSpecificDimensions.");
				return;
			}

			// For a co-product BOM the lines are built for the BOM item just put on the co-product
			// row, not for the header item that was passed in.
			if (isNotEmptyOrNull(coproductLineId)) {
				item = prodLine.getItem().getItem();
			}


			// Builds the issue lines for the BOM, scaled to assemblyQty in the given unit, with
			// any alternative material and the co-product row applied.
			List<DTOAbsAssemblyDocumentLine> fromBomLines = AssemblyDocumentUtilities.createAssemblyDocumentLinesFromBOM(context, bom, assemblyQty, assembyUOM, item, creator, altMaterialRef, prodLine, dims);

			// Tagging the new lines with the co-product id lets addBOMLinesToDetailsIfNeeded find
			// and replace exactly these lines when that row changes or is deleted.
			if (isNotEmptyOrNull(coproductLineId)) {
				CollectionsUtility.setInDetails(fromBomLines, DTOAbsAssemblyDocumentLine::setCoproductLineId,
						coproductLineId);
				// The local is true when the term flag distributeCostOnSourceCoProdLineOnly is
				// false or unset. In that case each line's affectOnlyCostOfItem is set to the
				// co-product's item.
				boolean doNotDistributeCostOnSourceLineOnly = isFalseOrNull((Boolean) getTermCachedField(context, "termConfig.distributeCostOnSourceCoProdLineOnly"));
				if(doNotDistributeCostOnSourceLineOnly) {
					CollectionsUtility.setInDetails(fromBomLines, DTOAbsAssemblyDocumentLine::setAffectOnlyCostOfItem,
						prodLine.getItem().getItem());
				}
				// Each line may take the BOM's issue warehouse through updateWarehouseIfNeeded;
				// when it does is decided inside that line method.
				CollectionsUtility.setInDetails(fromBomLines, DTOAbsAssemblyDocumentLine::updateWarehouseIfNeeded,
						bom.getIssueWarehouse());
			}
			// Appended, not replacing, because the caller already removed this co-product's
			// earlier lines and keeps all other lines.
			assemblyDocumentlines.addAll(fromBomLines);
			String id = prodLine.getId();
			// Co-product rows made earlier from this row's BOM carry its id as masterRowId. They
			// are removed so that choosing the BOM again does not stack a second set of child
			// rows.
			List<DTOAbsAssemblyDocsCoProdLine> oldLines = CollectionsUtility.filter(assemblyDocCoProdslines, l->areEqual(id, l.getMasterRowId()));
			assemblyDocCoProdslines.removeAll(oldLines);

			// The creator takes the removed rows as its source, with DTOAssemblyDocCoProdLine::new
			// as the fallback, so new child rows can reuse the objects just removed.
			ObjectCreator<DTOAbsAssemblyDocsCoProdLine> coProdCreator = CollectionsUtility.removeFirstOrCreateNewCreator(oldLines, DTOAssemblyDocCoProdLine::new);
			if (isNotEmptyOrNull(bom.getCoProds())) {
				// Child co-product rows come from the BOM's co-products, scaled by assemblyQty
				// when the BOM's update-with-main flag asks for it. They are linked back through
				// masterRowId.
				List<DTOAssemblyDocCoProdLine> prodLines = AssemblyDocumentUtilities.createAssemblyDocCoProdsFromBOM(
						bom.getCoProds(), coProdCreator, bom.getUpdateCoProductsQtyWithMain(), assemblyQty);
				CollectionsUtility.setInDetails(prodLines, DTOAssemblyDocCoProdLine::setMasterRowId, id);
				// Inserted just after the row being edited, so child rows sit directly below their
				// parent in the grid.
				assemblyDocCoProdslines.addAll(context.getObjectIndex() + 1, prodLines);
			}
			
		} 
		// Runs on every path except the multi-assembly return, including a null BOM. So clearing a
		// header BOM sends back empty details and coProds.
		FlatObjectList assemblyDocumentDetails = FlatObjectUtilies.processCollection(assemblyDocumentlines, "details");
		values.addValue("details", assemblyDocumentDetails);
		FlatObjectList assemblyDocCoProds = FlatObjectUtilies
				.processCollection(assemblyDocCoProdslines, "coProds");
		values.addValue("coProds", assemblyDocCoProds);
	}

	// Turns an issue line whose BOM line has a sub-assembly BOM into a multi-assembly row that
	// will itself be assembled. The line's prime quantity becomes both the assembly and the
	// required quantity. Receipt and issue locations come from the sub-BOM, and a new guiUUID lets
	// deeper rows point at this row.
	private static DTOMultiAssemblyLine copyLineToMultiAssemblyDocumentLine(ActionContext context,
			DTOAbsAssemblyDocumentLine sourceLine, DTOAssemblyBOMLine bomLine) {
		DTOMultiAssemblyLine line = new DTOMultiAssemblyLine();
		line.setId(guiUUID());
		line.setAssemblyItem(sourceLine.fetchItem());
		line.setAssemblyBOM(bomLine.getSubAssemblyBom());
		line.setAssemblyQty(sourceLine.getQuantity().getQuantity().getPrimeQty());
		line.setRequiredQty(line.getAssemblyQty().getValue());
		DTOAssemblyBOM bom = getReference(context, (bomLine.getSubAssemblyBom()));
		line.setReceiptWarehouse(bom.getReceiptWarehouse());
		line.setReceiptLocator(bom.getReceiptLocator());

		DTOItemSpecificDimensions specificDimensions = new DTOItemSpecificDimensions();
		specificDimensions.setWarehouse(bom.getIssueWarehouse());
		specificDimensions.setLocator(bom.getIssueLocator());

		line.setItemSpecificDimensions(specificDimensions);
		return line;
	}

	// Fires when a detail item code is typed or scanned. The fieldsToPrevalidate list names the
	// quantity, measure, dimension and date fields re-checked after these values are applied.
	@PostActor(value = "details.item.itemCode", contextFields = { "assemblyBOM", "details.component", "details.item.item", "assemblyQty.value", "warehouse",
			"details.specificDimensions.warehouse" },
			fieldsToPrevalidate = { "details.quantity.measureQty", "details.quantity.measures.text",
					"details.quantity.measures.length", "details.quantity.measures.width",
					"details.quantity.measures.height", "details.quantity.quantity.secondQty.uom",
					"details.quantity.quantity.secondQty.value", "details.quantity.quantity.primeQty.uom",
					"details.quantity.quantity.primeQty.value", "details.specificDimensions.revisionId",
					"details.specificDimensions.color", "details.specificDimensions.locator",
					"details.specificDimensions.lotId", "details.specificDimensions.serialNumber",
					"details.specificDimensions.secondSerial", "details.specificDimensions.size",
					"details.specificDimensions.warehouse", "details.expiryDate", "details.productionDate" })
	public ListOfGenericValues postActionsItemCode(ActionContext actionContext, EntityReferenceData assemblyBOMRef,
			EntityReferenceData componentRef, EntityReferenceData currentItemRef, BigDecimal assemblyQty,
			EntityReferenceData headerWarehouse, EntityReferenceData detailewarehouse) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		String itemCode = (String) actionContext.getFieldValue();
		// An emptied code clears the component and qtyPerItem and hands the reset to postInvItem.
		// After the two warehouse checks, the header warehouse is passed only when the detail
		// warehouse is empty. Example: header H with detail D passes null and D; header H with no
		// detail passes H.
		if (isEmptyOrNull(itemCode)) {
			listOfGenericValues.addValue("details.component", null);
			listOfGenericValues.addValue("details.qtyPerItem", BigDecimal.ZERO);
			if (isEmptyOrNull(headerWarehouse) && isNotEmptyOrNull(detailewarehouse)) {
				headerWarehouse = detailewarehouse;
			}
			if (areAllNotEmptyOrNull(headerWarehouse, detailewarehouse)) {
				headerWarehouse = null;
			}
			return BasicSCDocumentPostActions.postInvItem(actionContext, currentItemRef, itemCode, null, null, headerWarehouse,
					detailewarehouse);
		}
		String originalItemCode = itemCode;
		ListOfGenericValues parsedValuesFromBarcode = new ListOfGenericValues();
		// The scanned text is reduced to an item code. Extra fields read from the barcode go into
		// parsedValuesFromBarcode and are merged last, so they override the values worked out from
		// the BOM.
		itemCode = InvItemBarcodeParser.parseBarcode(itemCode, parsedValuesFromBarcode);
		FindInvItemByCodeResult response = BasicSCDocumentPostActions.getInvItemByCode(actionContext, itemCode, null,
				headerWarehouse, detailewarehouse);
		// An unknown code clears the item, component and quantities, but keeps the parsed code in
		// the code field.
		if (response == null || !response.getResult().isSucceded()) {
			listOfGenericValues.addValue("details.item.item", null);
			listOfGenericValues.addValue("details.component", null);
			listOfGenericValues.addValue("details.qtyPerItem", BigDecimal.ZERO);
			return loadItemPropToLine(listOfGenericValues, itemCode, null, BigDecimal.ZERO, "", "", "", "", BigDecimal.ZERO, null);
		}
		
		// A resolved item goes through the same BOM or component matching as an item picked from
		// search.
		listOfGenericValues = postInvItemActionsLine(actionContext, assemblyBOMRef, componentRef, listOfGenericValues, response.getInvItemCode().getItem(), itemCode, assemblyQty, headerWarehouse, detailewarehouse);
		listOfGenericValues.updateValuesFrom(parsedValuesFromBarcode);

		// For GS1 data-matrix input, the code field is replaced by the extracted item code instead
		// of the raw scan.
		if(GS1DataMatrixParser.looksLikeGS1(originalItemCode))
			listOfGenericValues.addValue("details.item.itemCode", itemCode);

		return listOfGenericValues;
	}

	// Fires when the item itself is chosen. Matching against the BOM or component works as in the
	// item-code handler, and the code field is then written under the prefix computed from the
	// context.
	@PostActor(value = "details.item.item", contextFields = { "assemblyBOM", "details.component", "assemblyQty.value", "warehouse" ,"details.specificDimensions.warehouse"})
	public ListOfGenericValues postActionDetailLineItem(ActionContext actionContext,
			EntityReferenceData assemblyBOMRef, EntityReferenceData componentRef, BigDecimal assemblyQty
			, EntityReferenceData headerWarehouse, EntityReferenceData detaileWarehouse) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData itemRef = (EntityReferenceData) actionContext.fieldValue();
		if (isNotEmptyOrNull(itemRef)) {
			String itemCode = itemRef.getCode();
			listOfGenericValues = postInvItemActionsLine(actionContext, assemblyBOMRef, componentRef,
					listOfGenericValues, itemRef, itemCode, assemblyQty, headerWarehouse, detaileWarehouse);
			listOfGenericValues.addValue(BasicSCDocumentPostActions.calcPrefixWithDot(actionContext) + "item.itemCode", itemCode);
		} else {
			// A cleared item blanks the code, unit, dimensions and quantities through
			// loadItemPropToLine.
			listOfGenericValues = loadItemPropToLine(listOfGenericValues, "", null, BigDecimal.ZERO, "", "", "", "",
					BigDecimal.ZERO, null);
		}
		return listOfGenericValues;
	}

	// Fires when a component is chosen on a detail row. The header quantity, unit and item let the
	// line be built the same way it would be when spreading the BOM.
	@PostActor(value = "details.component", contextFields = { "assemblyBOM", "details.item.item", "assemblyQty.value","assemblyQty.uom" , "warehouse" ,"details.specificDimensions.warehouse", "assemblyItem"})
	public ListOfGenericValues postActionComponentItem(ActionContext actionContext,
			EntityReferenceData assemblyBOMRef, EntityReferenceData itemRef, BigDecimal assemblyQty, 
			EntityReferenceData assemblyUOM, EntityReferenceData headerWarehouse, EntityReferenceData detailWarehouse, EntityReferenceData headerItem) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData componentRef = (EntityReferenceData) actionContext.fieldValue();
		// Clearing the component also clears the item, its code and the quantity fields.
		if (isEmptyOrNull(componentRef)) {
			listOfGenericValues.addValue("details.item.item", null);
			listOfGenericValues.addValue("details.item.itemCode", "");
			return loadItemPropToLine(listOfGenericValues, "", null, BigDecimal.ZERO, "", "", "", "", BigDecimal.ZERO, null);
		}
		listOfGenericValues = postActionsComponent(actionContext, assemblyBOMRef, componentRef, listOfGenericValues,
				itemRef, assemblyQty, assemblyUOM, headerWarehouse, detailWarehouse, headerItem);
		return listOfGenericValues;
	}

	// Two routes. If the BOM lists this component, the line comes from that BOM line exactly as
	// when the BOM is spread. Otherwise it comes from the component master's line for the current
	// item, falling back to the component's default item when the current item is not part of the
	// component.
	private ListOfGenericValues postActionsComponent(ActionContext actionContext,
			EntityReferenceData assemblyBOMRef, EntityReferenceData componentRef,
			ListOfGenericValues listOfGenericValues, EntityReferenceData itemRef, BigDecimal assemblyQty,
			EntityReferenceData assemblyUOM, EntityReferenceData headerWarehouse, EntityReferenceData detailWarehouse, EntityReferenceData headerItem) {
		DTOAssemblyBOM assemblyBOM = getReference(actionContext, assemblyBOMRef, AssemblyBOMWS.class);
		DTOAssemblyBOMLine assemblyBOMLine = AssemblyDocumentUtilities.getAssemblyBOMLineByComponent(assemblyBOM,
				componentRef);

		// The BOM has no line for this component, so the component master is used instead.
		if (isEmptyOrNull(assemblyBOMLine)) {
			DTOAssemblyComponent component = getReference(actionContext, componentRef, AssemblyComponentWS.class);
			DTOComponentLine componentLine = AssemblyDocumentUtilities.getComponentLineByItem(component, itemRef);
			// The current item is not one of the component's items, so the default item is used,
			// and the form's item and code are replaced with it.
			if (isEmptyOrNull(componentLine)) {
				itemRef = AssemblyDocumentUtilities.getDefaultItemFromComponent(actionContext, componentRef);
				componentLine = AssemblyDocumentUtilities.createLineFromItemInComponent(actionContext, componentRef,
						itemRef);
			}
			listOfGenericValues.addValue("details.item.itemCode", itemRef.getCode());
			listOfGenericValues.addValue("details.item.item", itemRef);
			return setLineByComponentDetails(actionContext, componentLine, listOfGenericValues, itemRef,
					itemRef.getCode(), assemblyQty, headerWarehouse, detailWarehouse);
		} else if (isNotEmptyOrNull(assemblyBOMLine)) {
			if (isEmptyOrNull(itemRef)) {
				itemRef = AssemblyDocumentUtilities.getDefaultItemFromComponent(actionContext, componentRef);
			}
			// The same copy used when spreading a BOM, so the item, unit, dimensions and measures
			// match a line created from the whole BOM.
			DTOAbsAssemblyDocumentLine assemblyDocumentLine = AssemblyDocumentUtilities.copyDTOAssemblyBOMLineToDTOAssemblyDocumentLine(
					actionContext, assemblyBOMLine, itemRef, assemblyQty, assemblyUOM, headerItem,
					DTOAssemblyDocumentLine::new);
			EntityReferenceData uom = assemblyDocumentLine.getQuantity().getQuantity().getPrimeQty().getUom();
			BigDecimal qtyPerItem = assemblyDocumentLine.getQtyPerItem();
			// totalQty is qtyPerItem times the raw header quantity; for example 2 per item times 5
			// gives 10. A missing header quantity gives 0.
			BigDecimal totalQty = qtyPerItem.multiply(zeroIfNull(assemblyQty));
			String revisionId = assemblyDocumentLine.getSpecificDimensions().getRevisionId();
			String color = assemblyDocumentLine.getSpecificDimensions().getColor();
			String size = assemblyDocumentLine.getSpecificDimensions().getSize();
			EntityReferenceData locator = assemblyDocumentLine.getSpecificDimensions().getLocator();
			listOfGenericValues.addValue("details.item.item", assemblyDocumentLine.getItem().getItem());
			listOfGenericValues.addValue("details.item.itemCode", assemblyDocumentLine.getItem().getItemCode());
			return loadItemPropToLine(listOfGenericValues, assemblyDocumentLine.getItem().getItemCode(), uom, qtyPerItem,
					revisionId, color, size, assemblyDocumentLine.getQuantity().getMeasures().getText(), totalQty, locator);
		}
		return listOfGenericValues;
	}

	// Decides how a chosen item fills a detail row. Without a component, the item is matched
	// against the BOM lines. With a component, a component line is built for it. When neither
	// gives a line, the generic postInvItem handling is used.
	private ListOfGenericValues postInvItemActionsLine(ActionContext actionContext,
			EntityReferenceData assemblyBOMRef, EntityReferenceData componentRef,
			ListOfGenericValues listOfGenericValues, EntityReferenceData itemRef, String itemCode, BigDecimal assemblyQty, EntityReferenceData headerWarehouse, EntityReferenceData detailWarehouse) {
		if (isEmptyOrNull(componentRef)) {
			DTOAssemblyBOM assemblyBOM = getReference(actionContext, assemblyBOMRef, AssemblyBOMWS.class);
			// With no component, the BOM line is found by item.
			DTOAssemblyBOMLine assemblyBOMLine = AssemblyDocumentUtilities.getAssemblyBOMLineByItem(assemblyBOM, itemRef);
			if (isEmptyOrNull(assemblyBOMLine)) {
				listOfGenericValues.addValue("details.qtyPerItem", 1);
				listOfGenericValues.addValue("details.quantity.quantity.primeQty.value",
						assemblyQty);
				listOfGenericValues = BasicSCDocumentPostActions.postInvItem(actionContext, null, itemCode, null, null ,headerWarehouse, detailWarehouse);
				return listOfGenericValues;
			} else {
				// The item is a BOM material: its default quantity per item becomes qtyPerItem and
				// is scaled by the header quantity. For example 0.5 times 8 gives 4.
				listOfGenericValues.addValue("details.item.item", assemblyBOMLine.getItem());
				BigDecimal totalQty = assemblyBOMLine.getQuantities().getDefaultQty().multiply(zeroIfNull(assemblyQty));
				return loadItemPropToLine(listOfGenericValues, itemCode, assemblyBOMLine.getQuantities().getUom(),
						assemblyBOMLine.getQuantities().getDefaultQty(), assemblyBOMLine.getRevisionId(),
						assemblyBOMLine.getColor(), assemblyBOMLine.getSize(), assemblyBOMLine.getMeasures().getText(),
						totalQty, null);
			}
		} else {
			// With a component, a component line for this item is built, and its quantities fill
			// the row.
			DTOComponentLine componentLine = AssemblyDocumentUtilities.createLineFromItemInComponent(actionContext,componentRef, itemRef);
			if (isEmptyOrNull(componentLine)) {
				listOfGenericValues.addValue("details.component", null);
				listOfGenericValues.addValue("details.component", BigDecimal.ZERO);
				return BasicSCDocumentPostActions.postInvItem(actionContext, null, itemCode, null, null, headerWarehouse, detailWarehouse);
			}
			setLineByComponentDetails(actionContext, componentLine, listOfGenericValues, itemRef, itemCode, assemblyQty, headerWarehouse, detailWarehouse);
			return listOfGenericValues;
		}
	}

	// Fills the row from a component line: defaultQty becomes qtyPerItem, and defaultQty times the
	// header quantity becomes the prime quantity. For example 3 times 4 gives 12.
	private ListOfGenericValues setLineByComponentDetails(ActionContext actionContext,
			DTOComponentLine componentLine, ListOfGenericValues listOfGenericValues, EntityReferenceData itemRef, String itemCode, BigDecimal assemblyQty, EntityReferenceData headerWarehouse, EntityReferenceData detailWarehouse) {
		if (isNotEmptyOrNull(componentLine)) {
			listOfGenericValues.addValue("details.item.item", itemRef);
			BigDecimal totalQty = componentLine.getQuantities().getDefaultQty().multiply(zeroIfNull(assemblyQty));
			return loadItemPropToLine(listOfGenericValues, itemCode, componentLine.getQuantities().getUom(),
					componentLine.getQuantities().getDefaultQty(), componentLine.getRevisionId(),
					componentLine.getColor(), componentLine.getSize(), componentLine.getMeasures().getText(),
					totalQty, null);
		}
		listOfGenericValues.addValue("details.component", null);
		listOfGenericValues.addValue("details.component", assemblyQty);
		// With no component line, the row falls back to the generic item handling for this item
		// and code.
		listOfGenericValues = BasicSCDocumentPostActions.postInvItem(actionContext, itemRef, itemCode, null, null, headerWarehouse, detailWarehouse);
		return listOfGenericValues;
	}

	// Writes one fixed set of detail fields: code, measure text, unit, qtyPerItem, revision, size,
	// colour, locator and prime quantity. Callers pass empty strings, null and zero to blank a
	// row.
	ListOfGenericValues loadItemPropToLine(ListOfGenericValues listOfGenericValues, String itemCode, EntityReferenceData uom,
			BigDecimal value, String revision, String color, String size, String text, BigDecimal totalQty, EntityReferenceData locator) {
		listOfGenericValues.addValue("details.item.itemCode", itemCode);
		listOfGenericValues.addValue("details.quantity.measures.text", text);
		listOfGenericValues.addValue("details.quantity.quantity.primeQty.uom", uom);
		listOfGenericValues.addValue("details.qtyPerItem", value);
		listOfGenericValues.addValue("details.specificDimensions.revisionId", revision);
		listOfGenericValues.addValue("details.specificDimensions.size", size);
		listOfGenericValues.addValue("details.specificDimensions.color", color);
		listOfGenericValues.addValue("details.specificDimensions.locator", locator);
		listOfGenericValues.addValue("details.quantity.quantity.primeQty.value", totalQty);
		return listOfGenericValues;
	}

	// Fires on either the header quantity or the header unit. Every detail line's prime quantity
	// is recomputed from its qtyPerItem, and coProds are sent back unchanged.
	@PostActors({
		@PostActor(value = "assemblyQty.value",contextFields = { "details", "coProds", "updateCoProductsQtyWithMain", "assemblyItem",
				"assemblyQty.uom", "assemblyBOM","assemblyQty.value" } )
		,@PostActor(value = "assemblyQty.uom",contextFields = { "details", "coProds", "updateCoProductsQtyWithMain", "assemblyItem",
				"assemblyQty.uom", "assemblyBOM" ,"assemblyQty.value"} )
	})
	public ListOfGenericValues postAssemblyItemQuantityOrUOMAction(ActionContext actionContext,
	                                                               List<DTOAssemblyDocumentLine> details, List<DTOAbsAssemblyDocsCoProdLine> coProd, Boolean updateCoProductsQtyWithMain,
	                                                               EntityReferenceData itemRef, EntityReferenceData uomRef,
	                                                               EntityReferenceData bomRef,BigDecimal assemblyQtyValue) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		assemblyQtyValue = zeroIfNull(assemblyQtyValue);
		// Converts the header quantity into the BOM's unit through the item's base unit, so
		// qtyPerItem applies per BOM unit. The value is unchanged when the BOM, item, unit or BOM
		// unit is missing.
		BigDecimal assemblyQty = calcQtyInUom(itemRef, uomRef, bomRef, assemblyQtyValue, actionContext);
		for (DTOAbsAssemblyDocumentLine line : details) {
			BigDecimal qty = line.getQtyPerItem();
			// Five decimals is the default when the line has no unit, or its unit carries no
			// fractionDecimalPlaces.
			Integer scale = 5;
			line.updateNulls();
			if (line.getQuantity().getQuantity().getPrimeQty().getUom() != null) {
				scale = (Integer) line.getQuantity().getQuantity().getPrimeQty().getUom().get("fractionDecimalPlaces");
				if (scale == null)
					scale = 5;
			}
			// value = qtyPerItem × assemblyQty ÷ assembledQty, with an assembledQty of zero
			// treated as 1. Example: 3 × 24 ÷ 4 = 18. Lines flagged as always integer are rounded
			// up, so 2.4 becomes 3.
			BigDecimal value = divide(multiply(qty, assemblyQty),
					toOneIfZero(line.getAssembledQty()), scale);
			if (isTrue(line.getQuantityAlwaysInteger()))
				value = value.setScale(0, RoundingMode.CEILING);
			line.getQuantity().getQuantity().getPrimeQty().setValue(value);
		}
		// Both grids are returned whole; only the detail quantities have changed.
		FlatObjectList documentLinesList = FlatObjectUtilies.processCollection(details, "details");
		listOfGenericValues.addValue("details", documentLinesList);
		FlatObjectList documentCoProdList = FlatObjectUtilies.processCollection(coProd, "coProds");
		listOfGenericValues.addValue("coProds", documentCoProdList);
		return listOfGenericValues;
	}

	// Fires on the multi-assembly header when the main BOM, item, quantity or unit changes. The
	// details grid is rebuilt from the main BOM's tree.
	@PostActor(value = { "mainBOM", "mainItem", "mainQuantity.value", "mainQuantity.uom" },
			contextFields = { "mainItem", "mainQuantity.uom", "mainBOM" ,"mainQuantity.value"} )
	public ListOfGenericValues postMultiAssemblyMainItemQuantity_UOM(ActionContext context, 
			EntityReferenceData mainItem, EntityReferenceData mainQuantityUOM , EntityReferenceData mainBOMRef, BigDecimal mainQuantityValue) {
		ListOfGenericValues values = new ListOfGenericValues();
		// A chosen BOM always sets the main item. The unit is reset to the BOM's unit except when
		// the triggering field is one of the two quantity fields named in the check.
		if(isNotEmptyOrNull(mainBOMRef)) {
			DTOAssemblyBOM bom = getReference(context, mainBOMRef);
			values.addValue("mainItem", bom.getInvItem());
			if(NOTisAnyEqualToFirst(context.getFieldId(), "mainQuantity.uom", "mainQuantity.value")) {
				values.addValue("mainQuantity.uom", bom.getItemUom());
			}
		}
		// Without a BOM, an item and a non-zero quantity, only the header values set above are
		// returned.
		if(isAnyEmptyOrNull(mainBOMRef, mainItem) || isEmptyOrZero(mainQuantityValue)) {
			return values;
		}
		List<DTOMultiAssemblyLine> multiAssemblyLines = new ArrayList<>();
		// The header's main row is added as level 1 with the main-item flag false. Sub-assembly
		// rows found directly under this BOM also get level 1 here, whereas spreadMainItemsLine
		// starts them at 2.
		addLineForMainItem(context, multiAssemblyLines, mainItem, mainQuantityUOM, mainBOMRef,mainQuantityValue, false);
		addLinesWithSubAssemblyBOM(context , mainItem, mainQuantityUOM,  mainQuantityValue, mainBOMRef, multiAssemblyLines, 1, null, null);

		// The details grid is replaced as a whole with the rows just built.
		FlatObjectList assemblyDocumentDetails = FlatObjectUtilies.processCollection(multiAssemblyLines, "details");
		values.addValue("details", assemblyDocumentDetails);
		return values;
	}

	// Always adds exactly one row and returns it so callers can fill in more. With no BOM the row
	// stays empty. Otherwise it takes the BOM's item, the given quantity as both assembly and
	// required quantity, the BOM receipt location, issue dimensions from the BOM issue location,
	// and level 1.
	private DTOMultiAssemblyLine addLineForMainItem(ActionContext context ,List<DTOMultiAssemblyLine> multiAssemblyLines,
			EntityReferenceData mainItem,EntityReferenceData mainQuantityUOM,
			EntityReferenceData mainBOMRef,BigDecimal mainQuantityValue , boolean isMainItem) {
		DTOMultiAssemblyLine mainLine = new DTOMultiAssemblyLine(); 
		if(isNotEmptyOrNull(mainBOMRef)) {
			DTOAssemblyBOM bom = getReference(context, mainBOMRef);
			mainLine.setAssemblyItem(bom.getInvItem());
			mainLine.setAssemblyBOM(mainBOMRef);

			DTORawQuantity mainQty = new DTORawQuantity();
			mainQty.setValue(mainQuantityValue);
			mainQty.setUom(mainQuantityUOM);
			mainLine.setAssemblyQty(mainQty);

			mainLine.setMainItem(isMainItem);
			mainLine.setRequiredQty(mainQty.getValue());
			mainLine.setReceiptWarehouse(bom.getReceiptWarehouse());
			mainLine.setReceiptLocator(bom.getReceiptLocator());
			mainLine.setItemLevel(1);

			DTOItemSpecificDimensions specificDimensions = new DTOItemSpecificDimensions();

			specificDimensions.setWarehouse(bom.getIssueWarehouse());
			specificDimensions.setLocator(bom.getIssueLocator());

			mainLine.setItemSpecificDimensions(specificDimensions);
		}
		multiAssemblyLines.add(mainLine);
		return mainLine;
	}

	// Walks the BOM tree depth first. Each issue line whose BOM line has a sub-assembly BOM
	// becomes a row, and the walk recurses into that sub-BOM with the row's item, quantity, unit
	// and dimensions. Lines without a sub-BOM are skipped. The top call passes a null masterRowId,
	// so first-level rows have none, and each deeper row gets the id of its first-level ancestor
	// rather than its direct parent.
	private void addLinesWithSubAssemblyBOM(ActionContext context ,EntityReferenceData mainItem,EntityReferenceData mainQuantityUOM,
			BigDecimal mainQuantityValue, EntityReferenceData mainBOMRef,
			List<DTOMultiAssemblyLine> multiAssemblyLines,
			int depth ,
			String masterRowId , DTOItemSpecificDimensions mainItemDimension) {
		
		// Nesting is capped at ten levels. A BOM that reaches itself through sub-assemblies would
		// otherwise recurse without end.
		if(depth > 10) 
			throw new NaMaServiceExcepption(ResultDTO.fail("Can not handle more than 10 levels of assembly bom recursion, most probably there is a cyclic dependency."));

		DTOAssemblyBOM mainBOM = getReference(context, mainBOMRef);
		// Child quantities come from this BOM scaled by the parent row's quantity and unit, and
		// the parent's dimensions are passed on.
		List<DTOAbsAssemblyDocumentLine> fromBomLines = AssemblyDocumentUtilities.createAssemblyDocumentLinesFromBOM(context, mainBOM, mainQuantityValue, mainQuantityUOM, mainItem, DTOAssemblyDocumentLine::new, null, null, mainItemDimension);
		for (DTOAbsAssemblyDocumentLine line : fromBomLines) {
			// The issue line is traced back to its BOM line by the source BOM line id, because
			// only the BOM line carries the sub-assembly BOM.
			DTOAssemblyBOMLine bomLine = mainBOM.getDetails().stream()
					.filter(equalsPredicate(line.fetchSourceBomLineId(), DTODetailLine::getId)).findFirst().orElse(null);
			if (bomLine.getSubAssemblyBom() == null) {
				continue;
			}
			DTOMultiAssemblyLine nl = copyLineToMultiAssemblyDocumentLine(context, line, bomLine);
			nl.setMasterRowId(masterRowId);
			nl.setItemLevel(depth);
			multiAssemblyLines.add(nl);
			// Example: rows A (first level) and B under A pass masterRowId null then A's id, so
			// both B and any child of B point at A. Depth rises by one each level.
			addLinesWithSubAssemblyBOM(context ,nl.getAssemblyItem() ,nl.getAssemblyQty().getUom() , nl.getAssemblyQty().getValue() , nl.getAssemblyBOM() , multiAssemblyLines, depth +1,getFirstNotEmptyObj(masterRowId , nl.getId()) , nl.getItemSpecificDimensions());
		}
	}
	
	
	// The server changes the line statuses for this document id, and the form is then reloaded.
	@GUIAction(id = "changeMultiAssemblyLinesStatusToCreateDocumentsByLevel", contextFields = "id")
	public GUIActionResult changeMultiAssemblyLinesStatusToCreateDocumentsByLevel(ActionContext context, String id) {
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		ws.changeMultiAssemblyLinesStatusToCreateDocumentsByLevel(new ByIdRequest(context.getEntityType(), id));
		return GUIActionResult.success().refresh();
	}
	
	// Rebuilds the details grid from the main-item rows. Each main item is spread into its BOM
	// tree, duplicate keys are merged, and user-entered data is kept from old detail rows with the
	// same key.
	@GUIAction(id = "spreadMainItems", contextFields = { "mainItems", "details" })
	public GUIActionResult spreadMainItems(ActionContext context, List<DTOMultiAssemblyMainItemLine> mainItems,
			List<DTOMultiAssemblyLine> details) {
		GUIActionResult result = GUIActionResult.success();
		List<DTOMultiAssemblyLine> spreadedMainItemsLines = new ArrayList<>();
		for (DTOMultiAssemblyMainItemLine mainItemLine : mainItems) {
			spreadMainItemsLine(context, mainItemLine, spreadedMainItemsLines);
		}
		// Merging comes before matching, so each key meets at most one old row.
		mergeSpreadedLinesAfterCalcQty(spreadedMainItemsLines);

		for (DTOMultiAssemblyLine spreadedMainItemsLine : spreadedMainItemsLines) {
			// Old and new rows are matched on item, unit, receipt warehouse, issue warehouse and
			// level. The old row's id, dates, dimensions, actual receipt, created document and
			// status are carried over, so a regenerated row keeps its link to documents already
			// produced.
			DTOMultiAssemblyLine oldLine = details.stream().filter(Objects::nonNull).filter(i -> areEqual(key(i), key(spreadedMainItemsLine))).findFirst().orElse(null);
			if (isNotEmptyOrNull(oldLine)) {
				spreadedMainItemsLine.setId(oldLine.getId());
				spreadedMainItemsLine.setProductionDate(oldLine.getProductionDate());
				spreadedMainItemsLine.setExpiryDate(oldLine.getExpiryDate());
				spreadedMainItemsLine.setItemSpecificDimensions(oldLine.getItemSpecificDimensions());
				spreadedMainItemsLine.setActualReceiptQuantity(oldLine.getActualReceiptQuantity());
				spreadedMainItemsLine.setAssemblyDocument(oldLine.getAssemblyDocument());
				spreadedMainItemsLine.setStatus(oldLine.getStatus());
			}
		}
		return result.addUpdatedValues("details",
				FlatObjectUtilies.processCollection(spreadedMainItemsLines, "details"));
	}

	// Skips main items without a quantity, unit or non-zero value. When requiredQty is set, the
	// quantity to assemble becomes required minus available, floored at zero: required 100 with 30
	// available gives 70, and with 120 available gives 0. This changes the main-item line object
	// itself.
	private void spreadMainItemsLine(ActionContext context, DTOMultiAssemblyMainItemLine line,
			List<DTOMultiAssemblyLine> multiAssemblyDetailsLines) {
		if(line.getAssemblyQty() == null)
			return;
		
		if (isEmptyOrZero(line.getAssemblyQty().getValue()) || line.getAssemblyQty().getUom() == null) {
			return;
		}
		
		line.updateNulls();
		if (isNotEmptyOrZero(line.getRequiredQty())) {
			line.getAssemblyQty().setValue(toZeroIfNegative(line.getRequiredQty().subtract(line.getAvailableQtyInWarehouse()) ));
		}
		
		// Passes true so the generated row is flagged as a main item, unlike the header path.
		DTOMultiAssemblyLine createdMainLine = addLineForMainItem(context, multiAssemblyDetailsLines,
				line.getAssemblyItem(), line.getAssemblyQty().getUom(), line.getAssemblyBOM(),
				line.getAssemblyQty().getValue(), true);
		
		// The user fields are copied first, then the main item's dimensions override the BOM issue
		// dimensions that addLineForMainItem set.
		copyFromLineToLine(line, createdMainLine);
		copyMainItemSpecificDimensions(line, createdMainLine);
		
		// requiredQty is set again after copying, so it holds the net quantity worked out above,
		// not the raw one.
		createdMainLine.setRequiredQty( line.getAssemblyQty().getValue());
		createdMainLine.setItemLevel(1);
		// Child rows start at level 2 under this main row and inherit the main item's dimensions.
		addLinesWithSubAssemblyBOM(context, line.getAssemblyItem(), 
				line.getAssemblyQty().getUom(),
				line.getAssemblyQty().getValue(),
				line.getAssemblyBOM(), 
				multiAssemblyDetailsLines, 
				2, 
				null, 
				line.getItemSpecificDimensions());
	}

	// The main item's own dimensions win. Only an empty warehouse or locator is filled from the
	// BOM issue values that the created row received. Example: main W1 with no locator, and BOM
	// issue W2/L2, gives W1/L2. Main items without dimensions keep the BOM values.
	private static void copyMainItemSpecificDimensions(DTOMultiAssemblyMainItemLine mainItemLine,
			DTOMultiAssemblyLine createdMainLine) {
		if(mainItemLine.getItemSpecificDimensions() ==null) 
			return;
		
		DTOItemSpecificDimensions bomDimensions = createdMainLine.getItemSpecificDimensions();
		DTOItemSpecificDimensions dimensions = cloneObject(mainItemLine.getItemSpecificDimensions());
		if(bomDimensions != null) {
			if (isEmptyOrNull(dimensions.getWarehouse())) {
				dimensions.setWarehouse(bomDimensions.getWarehouse());
			}
			if (isEmptyOrNull(dimensions.getLocator())) {
				dimensions.setLocator(bomDimensions.getLocator());
			}
		}
		
		createdMainLine.setItemSpecificDimensions(dimensions);
	}

	// Carries status, dates, default box, receipt and available quantities, and the user fields
	// n1–n5, text1–5, ref1–5 and date1–3 onto the generated row.
	private void copyFromLineToLine(DTOMultiAssemblyMainItemLine line, DTOMultiAssemblyLine createdMainLine) {
		createdMainLine.setStatus(line.getStatus());
		createdMainLine.setProductionDate(line.getProductionDate());
		createdMainLine.setExpiryDate(line.getExpiryDate());
		createdMainLine.setDefaultComponentBox(line.getDefaultComponentBox());
		createdMainLine.setActualReceiptQuantity(line.getActualReceiptQuantity());
		createdMainLine.setAvailableQtyInWarehouse(line.getAvailableQtyInWarehouse());

		createdMainLine.setN1(line.getN1());
		createdMainLine.setN2(line.getN2());
		createdMainLine.setN3(line.getN3());
		createdMainLine.setN4(line.getN4());
		createdMainLine.setN5(line.getN5());
		createdMainLine.setN5(line.getN5());
		createdMainLine.setText1(line.getText1());
		createdMainLine.setText2(line.getText2());
		createdMainLine.setText3(line.getText3());
		createdMainLine.setText4(line.getText4());
		createdMainLine.setText5(line.getText5());
		createdMainLine.setRef1(line.getRef1());
		createdMainLine.setRef2(line.getRef2());
		createdMainLine.setRef3(line.getRef3());
		createdMainLine.setRef4(line.getRef4());
		createdMainLine.setRef5(line.getRef5());
		createdMainLine.setDate1(line.getDate1());
		createdMainLine.setDate2(line.getDate2());
		createdMainLine.setDate3(line.getDate3());
	}

	// Keeps the first row per key and folds each later duplicate into it, then removes the
	// duplicate. Stepping i back after a removal stops the following row from being skipped.
	private void mergeSpreadedLinesAfterCalcQty(List<DTOMultiAssemblyLine> spreadedMainItemsLines) {
		Map<MultiKeyHash, DTOMultiAssemblyLine> uniqueLines = new HashMap<>();
		for (int i = 0; i < spreadedMainItemsLines.size(); i++) {
			DTOMultiAssemblyLine line= spreadedMainItemsLines.get(i);
			line.updateNulls();
			MultiKeyHash key = key(line);
			if (!uniqueLines.containsKey(key)) {
				uniqueLines.put(key, line);
			}else {
				DTOMultiAssemblyLine oldLine = uniqueLines.get(key);
				oldLine.updateNulls();
				// Example: rows with quantities 70 and 30 give 100. A row with no required
				// quantity counts its assembly quantity instead, so required values of 100 and
				// none give 130. Available quantities are summed as well.
				BigDecimal totalQty =oldLine.getAssemblyQty().getValue().add(line.getAssemblyQty().getValue());
				oldLine.getAssemblyQty().setValue(totalQty);
				oldLine.setRequiredQty(add(
						getFirstNotEmptyOrZero(oldLine.getRequiredQty() ,oldLine.getAssemblyQty().getValue()),
						getFirstNotEmptyOrZero(line.getRequiredQty() ,line.getAssemblyQty().getValue())
						));
				oldLine.setAvailableQtyInWarehouse(
						oldLine.getAvailableQtyInWarehouse().add(line.getAvailableQtyInWarehouse())
						);
				spreadedMainItemsLines.remove(i);
				i--;
			}
		}
	}

	// A null row gets an empty key. updateNulls fills the nested objects so the quantity and
	// dimension getters can be read.
	private MultiKeyHash key(DTOMultiAssemblyLine line) {
		if(line == null) {
			return new MultiKeyHash();
		}
		line.updateNulls();
		return of(line.getAssemblyItem(), line.getAssemblyQty().getUom(), line.getReceiptWarehouse(), line.getItemSpecificDimensions().getWarehouse() , line.getItemLevel());
	}
	
	// Asks for confirmation, has the server delete the documents generated for this id, then
	// reloads.
	@GUIAction(id = "deleteGeneratedAssemblyDocs", contextFields = { "id"} , confirmationResourceId = "confirmDeleteRecordsAction")
	public GUIActionResult deleteGeneratedAssemblyDocs(ActionContext context, String id) {
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		ws.deleteGeneratedAssemblyDocs(new ByIdRequest(context.getEntityType(), id));
		return GUIActionResult.success().refresh();
	}
	
	
	// The same rule applies to detail rows and main-item rows. The target field is picked by the
	// triggering field's prefix.
	@PostActors({
		@PostActor(value = { "details.availableQtyInWarehouse",  "details.requiredQty" },
				contextFields = { "details.requiredQty",  "details.availableQtyInWarehouse" } )
		,@PostActor(value = { "mainItems.availableQtyInWarehouse",  "mainItems.requiredQty" },
				contextFields = { "mainItems.requiredQty",  "mainItems.availableQtyInWarehouse" } )
	})
	public ListOfGenericValues postAvailableQtyInWarehouse(ActionContext context, 
			BigDecimal requiredQty, 
	BigDecimal  availableQtyInWarehouse) {
		ListOfGenericValues values = new ListOfGenericValues();
		availableQtyInWarehouse= zeroIfNull(availableQtyInWarehouse);
		requiredQty= zeroIfNull(requiredQty);
		String fieldId = "details.assemblyQty.value";
		if(context.getFieldId().startsWith("mainItems")) {
			fieldId = "mainItems.assemblyQty.value"; 
		}
		// Assembly quantity = required − available, floored at zero: 50 required with 20 available
		// gives 30. A required value of zero or empty leaves the assembly quantity unchanged.
		if(isNotEmptyOrZero(requiredQty))
			values.addValue(fieldId , toZeroIfNegative(requiredQty.subtract(availableQtyInWarehouse))); 
		return values;
	}
	
	// Converts a quantity to base units through the item, then into the BOM's unit. Example: 2
	// units of 12 base each give 24 base, shown in the BOM unit. The value is returned unchanged
	// when the BOM, item, unit or BOM unit is missing.
	private BigDecimal calcQtyInUom(EntityReferenceData itemRef, EntityReferenceData uomRef,
                                    EntityReferenceData bomRef, BigDecimal value, ActionContext actionContext) {
		DTOAssemblyBOM bom = getReference(actionContext, bomRef);
		DTOInvItem item = getReference(actionContext, itemRef);
    	if (bom == null || isAnyEmptyOrNull(item, uomRef, bom.getItemUom()))
			return value;
    	DTORawQuantity qty = new DTORawQuantity();
		qty.setUom(uomRef);
		qty.setValue(value);
		value = item.calcQtyInBase(qty);
		return item.calcBaseInUOM(value, bom.getItemUom());
	}
	
	// Fires when qtyPerItem is edited. The line's affectOnlyCostOfItem arrives as itemRef, and the
	// prime quantity becomes qtyPerItem times the multiplicand.
	@PostActor(value = "details.qtyPerItem", contextFields = { "assemblyQty.value", "details.affectOnlyCostOfItem", "coProds" })
	public ListOfGenericValues postItemQuantityAction(ActionContext actionContext,
			BigDecimal assemblyQty, EntityReferenceData itemRef, List<DTOAssemblyDocCoProdLine> coprods ) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		BigDecimal qtyPerItem = (BigDecimal) actionContext.fieldValue();
		assemblyQty= zeroIfNull(assemblyQty);
		BigDecimal multiplicand = fetchMultiplicandQty(actionContext, assemblyQty, itemRef, coprods);
		listOfGenericValues.addValue("details.quantity.quantity.primeQty.value",zeroIfNull(qtyPerItem).multiply(multiplicand));
		return listOfGenericValues;
	}
	
	
	

	// Uses the header quantity unless the term flag calculateBOMQtyFromCoProducts is set and the
	// line names an item. In that case it sums the prime quantities of co-product rows for that
	// item. Example: rows of 4 and 6 give 10, so a qtyPerItem of 2 yields 20. No matching row
	// gives 0.
	private BigDecimal fetchMultiplicandQty(ActionContext context, BigDecimal assemblyQty, EntityReferenceData itemRef,
			List<DTOAssemblyDocCoProdLine> coprods) {
		Boolean calculateFromBOMQty = (Boolean) getTermCachedField(context, "termConfig.calculateBOMQtyFromCoProducts");
		if(isFalseOrNull(calculateFromBOMQty)) 
			return assemblyQty;
		if(isEmptyOrNull(itemRef)) 
			return assemblyQty;
		return coprods.stream().filter(equalsPredicate(itemRef, DTOBasicSCDocumentLine::fetchItem))
				.map(l -> l.fetchQuantity().getQuantity().getPrimeQty().getValue()).reduce(BigDecimal.ZERO, BigDecimal::add);
	}

	// May first put an item-id restriction from the BOM's co-products on the context as a special
	// parameter, then hands the suggestion to the shared item-code logic.
	@SuggestionProvider(entityTypes = { "AssemblyRequest", "AssemblyDocument", "AssemblyBOM" }, fieldId = "coProds.item.itemCode", contextFields = { "assemblyBOM", "coProds.orginDoc", "fromDoc", "warehouse" })
	public SuggestionList suggestItemCode(ActionContext context, EntityReferenceData assemblyBOM, EntityReferenceData originDoc, EntityReferenceData fromDoc, EntityReferenceData wareHouse) {
		addBOMCoProdsFilterIfNeeded(context, assemblyBOM, false);
		return InvTransCommon.suggestItemCode(context, null, originDoc, fromDoc, wareHouse);
	}

	@PostActor(value = "coProds.item.item", fieldsToPrevalidate = { "coProds.quantity.measureQty", "coProds.quantity.measures.text",
			"coProds.quantity.measures.length", "coProds.quantity.measures.width",
			"coProds.quantity.measures.height", "coProds.quantity.quantity.secondQty.uom",
			"coProds.quantity.quantity.secondQty.value", "coProds.quantity.quantity.primeQty.uom",
			"coProds.quantity.quantity.primeQty.value", "coProds.specificDimensions.revisionId",
			"coProds.specificDimensions.color", "coProds.specificDimensions.locator",
			"coProds.specificDimensions.lotId", "coProds.specificDimensions.serialNumber",
			"coProds.specificDimensions.secondSerial", "coProds.specificDimensions.size",
			"coProds.specificDimensions.warehouse", "coProds.expiryDate", "coProds.productionDate" }, contextFields = { "valueDate", "subsidiary" , "warehouse" ,"coProds.specificDimensions.warehouse"})
	public ListOfGenericValues postInvItemItem(ActionContext context, java.util.Date valueDate,
			EntityReferenceData subsidiary, EntityReferenceData headerWarehouse, EntityReferenceData detaileWarehouse) {
		// Delegates to the shared item handling, passing the context's barcode setting and both
		// warehouses.
		return BasicSCDocumentPostActions.postInvItemItem(context, valueDate, subsidiary, context.getBarcodeOn(), headerWarehouse, detaileWarehouse);
	}

	// Resolves a typed or scanned co-product code into the item, units, dimensions, locator and
	// assortment. Barcode extras are written into the same values before the item fields.
	@PostActor(contextFields = {
			"coProds.item.item", "warehouse" ,"coProds.specificDimensions.warehouse"
	}, entityTypes = { "AssemblyRequest", "AssemblyDocument", "AssemblyBOM" }, value = "coProds.item.itemCode")
	public ListOfGenericValues postInvItemCode(ActionContext context, EntityReferenceData currentItemRef , EntityReferenceData headerWarehouse, EntityReferenceData detailWarehouse) {
		ListOfGenericValues values = new ListOfGenericValues();
		String itemCode = (String) context.getFieldValue();
		String originalItemCode = itemCode;
		itemCode = InvItemBarcodeParser.parseBarcode(itemCode, values);
		FindInvItemByCodeResult data = BasicSCDocumentPostActions.getInvItemByCode(context, itemCode, null, headerWarehouse, detailWarehouse);
		if (data != null && data.getResult().isSucceded()) {
			DTOInvItemCode invItemCodeData = data.getInvItemCode();
			EntityReferenceData itemRef = invItemCodeData.getItem();
			EntityReferenceData primaryUOM = data.getFirstUnit();
			EntityReferenceData secondary = data.getSecondUnit();
			String codeType = invItemCodeData.getType();
			// A code that is a unit code, or carries a unit, replaces the secondary or the primary
			// unit, depending on whether it came from the secondary unit.
			if (areEqual(InvItemCodeType.UOM, codeType) || invItemCodeData.getUnit() != null) {
				if (invItemCodeData.getFromSecondaryUOM()) {
					secondary = invItemCodeData.getUnit();
				} else {
					primaryUOM = invItemCodeData.getUnit();
				}
			}
			values.addValue("coProds.item.item", itemRef);
			values.addValue("coProds.quantity.quantity.primeQty.uom", primaryUOM);
			values.addValue("coProds.quantity.quantity.secondQty.uom", secondary);
			values.addValue("coProds.specificDimensions.color", invItemCodeData.getColor());
			values.addValue("coProds.specificDimensions.size", invItemCodeData.getSize());
			values.addValue("coProds.specificDimensions.revisionId", invItemCodeData.getRevisionId());
			// Serial numbers are written only when the code carries them, so existing serials are
			// not cleared.
			if (isNotEmptyOrNull(invItemCodeData.getFirstSerial())) {
				values.addValue("coProds.specificDimensions.serialNumber", invItemCodeData.getFirstSerial());
			}
			if (isNotEmptyOrNull(invItemCodeData.getSecondSerial())) {
				values.addValue("coProds.specificDimensions.secondSerial", invItemCodeData.getSecondSerial());
			}
			values.addValue("coProds.specificDimensions.locator", data.getLocator());
			values.addValue("coProds.quantity.itemAssortment", data.getDefaultAssortment());
			BasicSCDocumentPostActions.updateSizeAndColorNames(data, values, "coProds");

			// For GS1 data-matrix input, the raw scan in the code field is replaced by the
			// extracted item code.
			if(GS1DataMatrixParser.looksLikeGS1(originalItemCode))
				values.addValue("coProds.item.itemCode", itemCode);
		}
		return values;

	}

	// Lot suggestions for co-product rows and for the header item, each scoped to the item in its
	// own context field.
	@SuggestionProviders({
			@SuggestionProvider(entityTypes = { "AssemblyRequest", "AssemblyDocument", "AssemblyBOM" }, fieldId = "coProds.specificDimensions.lotId", contextFields = "coProds.item.item"),
			@SuggestionProvider(entityTypes = { "AssemblyRequest", "AssemblyDocument", "AssemblyBOM" }, fieldId = "itemSpecificDimensions.lotId", contextFields = "assemblyItem") })
	public SuggestionList suggestItemLots(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "lotId", context);
	}

	// Size suggestions; the extra arguments are null apart from a trailing true, as also used for
	// colours and revisions.
	@SuggestionProviders({
			@SuggestionProvider(entityTypes = { "AssemblyRequest", "AssemblyDocument", "AssemblyBOM" }, fieldId = "coProds.specificDimensions.size", contextFields = "coProds.item.item"),
			@SuggestionProvider(entityTypes = { "AssemblyRequest", "AssemblyDocument", "AssemblyBOM" }, fieldId = "itemSpecificDimensions.size", contextFields = "assemblyItem") })
	public SuggestionList suggestItemSizes(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "size", null, null, null, null, null, true, context);
	}

	// Colour suggestions for a co-product item or the header item.
	@SuggestionProviders({
			@SuggestionProvider(entityTypes = { "AssemblyRequest", "AssemblyDocument", "AssemblyBOM" }, fieldId = "coProds.specificDimensions.color", contextFields = "coProds.item.item"),
			@SuggestionProvider(entityTypes = { "AssemblyRequest", "AssemblyDocument", "AssemblyBOM" }, fieldId = "itemSpecificDimensions.color", contextFields = "assemblyItem") })
	public SuggestionList suggestItemColors(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "color", null, null, null, null, null, true, context);
	}

	// Box suggestions for a co-product item or the header item.
	@SuggestionProviders({
			@SuggestionProvider(entityTypes = { "AssemblyRequest", "AssemblyDocument", "AssemblyBOM" }, fieldId = "coProds.specificDimensions.box", contextFields = "coProds.item.item"),
			@SuggestionProvider(entityTypes = { "AssemblyRequest", "AssemblyDocument", "AssemblyBOM" }, fieldId = "itemSpecificDimensions.box", contextFields = "assemblyItem") })
	public SuggestionList suggestItemBoxs(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "box", context);
	}

	// Revision suggestions for a co-product item or the header item.
	@SuggestionProviders({
			@SuggestionProvider(entityTypes = { "AssemblyRequest", "AssemblyDocument", "AssemblyBOM" }, fieldId = "coProds.specificDimensions.revisionId", contextFields = "coProds.item.item"),
			@SuggestionProvider(entityTypes = { "AssemblyRequest", "AssemblyDocument", "AssemblyBOM" }, fieldId = "itemSpecificDimensions.revisionId", contextFields = "assemblyItem") })
	public SuggestionList suggestItemRevisions(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "revisionId", null, null, null, null, null, true, context);
	}

	// Measure suggestions for a co-product item or the header item.
	@SuggestionProviders({
			@SuggestionProvider(entityTypes = { "AssemblyRequest", "AssemblyDocument", "AssemblyBOM" }, fieldId = "coProds.specificDimensions.measures", contextFields = "coProds.item.item"),
			@SuggestionProvider(entityTypes = { "AssemblyRequest", "AssemblyDocument", "AssemblyBOM" }, fieldId = "itemSpecificDimensions.measures", contextFields = "assemblyItem") })
	public SuggestionList suggestItemMeasures(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(), "measures", context);
	}

	// Unit suggestions: field ids containing "secondQty" list secondary units, and all others list
	// primary units.
	@SuggestionProviders({
			@SuggestionProvider(entityTypes = { "AssemblyRequest", "AssemblyDocument", "AssemblyBOM" }, fieldId = "coProds.quantity.quantity.primeQty.uom", contextFields = "coProds.item.item"),
			@SuggestionProvider(entityTypes = { "AssemblyRequest", "AssemblyDocument", "AssemblyBOM" }, fieldId = "assemblyQty.uom", contextFields = "assemblyItem"),
			@SuggestionProvider(entityTypes = { "AssemblyRequest", "AssemblyDocument", "AssemblyBOM" }, fieldId = "secondQty.uom", contextFields = "assemblyItem") })
	public SuggestionList suggestItemUoms(ActionContext context, EntityReferenceData itemRef) {
		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef,
				(String) context.getFieldValue(),
				context.getFieldId().contains("secondQty") ? ItemUnitType.Secondary.toString()
						: ItemUnitType.Primary.toString(),
				context);
	}

	// Receipt locators are limited to the receipt warehouse in context. The dummy start lets and()
	// chain, and an empty warehouse adds no condition.
	@SearcherContexts({ @SearcherContext(fieldId = "receiptLocator", contextFields = "receiptWarehouse"),
			@SearcherContext(fieldId = "details.receiptLocator", contextFields = "details.receiptWarehouse"),
			@SearcherContext(fieldId = "mainItems.receiptLocator", contextFields = "mainItems.receiptWarehouse")

	})
	public DTOCriteria filterRecLocator(ActionContext actionContext, EntityReferenceData ware) {
		DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		if (isNotEmptyOrNull(ware)) {
			criteria = criteria.and().field("warehouse").equal(ware.getId());
		}
		return criteria.build();
	}

	// Issue locators are limited to the warehouse in the matching item-dimensions path; with no
	// warehouse, no condition is added.
	@SearcherContexts({ @SearcherContext(fieldId = "itemSpecificDimensions.locator", contextFields = "itemSpecificDimensions.warehouse"),
			@SearcherContext(fieldId = "details.itemSpecificDimensions.locator", contextFields = "details.itemSpecificDimensions.warehouse"),
			@SearcherContext(fieldId = "mainItems.itemSpecificDimensions.locator", contextFields = "mainItems.itemSpecificDimensions.warehouse")
	})
	public DTOCriteria filterLocator(ActionContext actionContext, EntityReferenceData ware) {
		DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		if (isNotEmptyOrNull(ware)) {
			criteria = criteria.and().field("warehouse").equal(ware.getId());
		}
		return criteria.build();
	}

	// Detail item codes may be limited to the BOM's materials before the shared suggestion runs.
	@SuggestionProvider(entityTypes = { "AssemblyRequest", "AssemblyDocument", "AssemblyBOM" }, fieldId = "details.item.itemCode", contextFields = { "assemblyBOM", "details.orginDoc", "fromDoc", "warehouse" })
	public SuggestionList suggestBomItemCode(ActionContext context, EntityReferenceData bom, EntityReferenceData originDoc, EntityReferenceData fromDoc, EntityReferenceData wareHouse) {
		addBOMMaterialsFilterIfNeeded(context, bom, false);
		return InvTransCommon.suggestItemCode(context, null, originDoc, fromDoc, wareHouse);
	}
	
	// Acts only when a BOM is given, the module setting showBOMMaterialsOnlyInAssembly is true and
	// the BOM has lines. It then puts an "in" condition on the BOM line item ids into the context.
	// The filtered field is "id" when searching items themselves and "item.id" otherwise; here it
	// is always called with false.
	private void addBOMMaterialsFilterIfNeeded(ActionContext context, EntityReferenceData bom,
			boolean searchingForItemItself) {
		if(isNotEmptyOrNull(bom)) {
			DTOSupplyChainConfigurations config = fetchModuleConfig("supplychain" , DTOSupplyChainConfigurations.class);
			if(config == null || isFalseOrNull(config.getShowBOMMaterialsOnlyInAssembly()))
				return ;
			DTOAssemblyBOM assemblyBOM = getReference(context, bom);
			if(assemblyBOM == null  || isEmptyOrNull(assemblyBOM.getDetails()))
				return ;
			context.setSpecialParameter(DTOCriteriaBuilder.create().field(searchingForItemItself ? "id":"item.id").in(
					assemblyBOM.getDetails().stream().filter(l-> l.getItem() != null).map(l -> l.getItem().getId() ).collect(Collectors.toList())
					)
					.build());
		}
		
	}
	
	// Works like the materials filter, but uses the BOM's co-product items and the
	// showBOMCoProdsOnlyInAssembly setting.
	private void addBOMCoProdsFilterIfNeeded(ActionContext context, EntityReferenceData bom,
			boolean searchingForItemItself) {
		if(isNotEmptyOrNull(bom)) {
			DTOSupplyChainConfigurations config = fetchModuleConfig("supplychain" , DTOSupplyChainConfigurations.class);
			if(config == null || isFalseOrNull(config.getShowBOMCoProdsOnlyInAssembly()))
				return ;
			DTOAssemblyBOM assemblyBOM = getReference(context, bom);
			if(assemblyBOM == null  || isEmptyOrNull(assemblyBOM.getCoProds()))
				return ;
			context.setSpecialParameter(DTOCriteriaBuilder.create().field(searchingForItemItself ? "id":"item.id").in(
					assemblyBOM.getCoProds().stream().filter(l-> l.getItem() != null && l.getItem().getItem() != null).map(l -> l.getItem().getItem().getId() ).collect(Collectors.toList())
					)
					.build());
		}
		
	}	
	

	
	
	
	// When the source is an assembly request or an assembly document, the whole assembly document
	// is copied. For any other source, the generic doc-from-doc creation runs and its lines become
	// co-product rows of this entity's own class.
	@PostActor(value="fromDoc" , excludeEntities = {"AggrAssemblyDocument" ,"MultiAssemblyDoc"}, contextFields = { "term", "warehouse", "code", "id", "entityType", "customer" })
	public ListOfGenericValues postFromDoc(ActionContext context, EntityReferenceData term,
			EntityReferenceData wareHouse, String code, String id, String entityType, EntityReferenceData customer) {
		if(context.getFieldValue() == null ) {
        	return new ListOfGenericValues();
        }
		// Only the entity type on the selected reference decides the route.
		if (isAnyEqualToFirst(((EntityReferenceData) context.getFieldValue()).getEntityType(),
				"AssemblyRequest","AssemblyDocument")) {
			return postAbsAssemblyDocument(context);
		}
		ListOfGenericValues values = new ListOfGenericValues();
		DTOCreateSCDocFromDocResult response = BasicSCDocumentPostActions.createDocFromDoc(context, term, wareHouse, code,
				id, entityType, values, customer);
		
		// When the generic creation returns nothing, the origin document and source line ids are
		// cleared.
		if(response == null) {
			return BasicSCDocumentPostActions.setOriginDocAndSourceLineIdToNull(values);
		}

		// A blank instance of this entity's DTO is created only to learn its co-product line
		// class.
		DTOAbsAssemblyDocument target = (DTOAbsAssemblyDocument) creator(getDTOClassFor(context.getEntityType())).create();
		values.addValue("coProds", FlatObjectUtilies
				.processCollection(
						FlatObjectUtilies.convertListToAnotherType(toRealList(response.getDetails()), target.fetchCoProdsClass()),
						"coProds"));
		return values;
	}
	
	// Multi-assembly version: the source document's lines become mainItems or details rows,
	// depending on term settings. Sources that are not basic supply-chain documents give no
	// values.
	@PostActor(value="fromDoc" , entityTypes = {"MultiAssemblyDoc"} )
	public ListOfGenericValues postFromDoc(ActionContext context) {
		if(context.getFieldValue() == null ) {
        	return new ListOfGenericValues();
        }
		Object dtoFromDoc = ActionContextUtils.getReference(context, (EntityReferenceData) context.getFieldValue());
		if( dtoFromDoc instanceof DTOBasicSCDocument) {
			DTOBasicSCDocument fromDoc = (DTOBasicSCDocument) dtoFromDoc;
			List<DTOBasicSCDocumentLine> fromDocLines = fromDoc.fetchLines();
			// With spreadOnlyStockItemsFromDoc, lines whose item does not resolve to a Stock item
			// are dropped.
			if(isTrue((Boolean)getTermCachedField(context, "termConfig.spreadOnlyStockItemsFromDoc"))) {
				fromDocLines = fromDocLines.stream().filter(line -> isStockItem(context, line.fetchItem())).collect(Collectors.toList());
			}
			
			// considerSatisfiedQtiesInFromDoc limits copying to the unsatisfied quantity. The
			// fields setting picks the second-unit unsatisfied quantity when it is TrackInSecond.
			boolean copyOnlyUnsatisfiedQty = isTrue((Boolean)getTermCachedField(context, "termConfig.considerSatisfiedQtiesInFromDoc"));
			boolean useSecondSatisfiedQty = areEqual(getTermCachedField(context,
					"termConfig.considerSatisfiedQtiesInFromDocFields"), TrackQuantityFields.TrackInSecond);
			
			// addFromDocLinesToMainItems sends the lines to mainItems for later spreading;
			// otherwise they go straight into details.
			if(isTrue((Boolean)getTermCachedField(context, "termConfig.addFromDocLinesToMainItems"))) {
				return new ListOfGenericValues()
						.addValue("mainItems", FlatObjectUtilies.processCollection(copyFromDocLines(fromDocLines, DTOMultiAssemblyMainItemLine::new, 
								copyOnlyUnsatisfiedQty, useSecondSatisfiedQty), "mainItems"));
			}
			
			return new ListOfGenericValues()
					.addValue("details", FlatObjectUtilies.processCollection(copyFromDocLines(fromDocLines, DTOMultiAssemblyLine::new , copyOnlyUnsatisfiedQty , useSecondSatisfiedQty ), "details"));
		}
		return new ListOfGenericValues();
	}
	
	// Limits the source documents offered for a multi-assembly document: the satisfied-quantity
	// criteria come first, then the stock and unsatisfied condition.
	@SearcherContext(fieldId = "fromDoc" , entityTypes = {"MultiAssemblyDoc"} , contextFields = { "term"} )
	public DTOCriteria filterMultiAssemblyFromDoc(ActionContext context , EntityReferenceData term) {
		String fromDocType = context.getFilteredTypeForSearcherContext();
		DTOExpressionBuilder criteria = BasicSCDocumentPostActions.addSatisfiedQtyFieldCriteria(context, term, fromDocType, DTOCriteriaBuilder.create().dummy());
		return addUnsatisfiedStockLineCriteria(context, term, fromDocType, criteria).build();
	}

	

	// Adds conditions only when a term is set, the searched type is a basic supply-chain document,
	// and both term flags are on. The document must then have a line with unsatisfied quantity
	// above zero, in the first or second unit per the term setting, whose item is a Stock item.
	private static DTOExpressionBuilder addUnsatisfiedStockLineCriteria(ActionContext context, EntityReferenceData term,
			String fromDocType, DTOExpressionBuilder criteria) {
		if (isEmptyOrNull(term) || !DTOBasicSCDocument.class.isAssignableFrom(getDTOClassFor(fromDocType))) {
			return criteria;
		}
		if (isFalseOrNull((Boolean) getTermCachedField(context, term, "termConfig.considerSatisfiedQtiesInFromDoc"))
				|| isFalseOrNull((Boolean)getTermCachedField(context, term, "termConfig.spreadOnlyStockItemsFromDoc"))) {
			return criteria;
		}
		String unsatisfiedQtyField = "details.unsatisfiedQty";
		if (areEqual(getTermCachedField(context, term, "termConfig.considerSatisfiedQtiesInFromDocFields"),
				TrackQuantityFields.TrackInSecond)) {
			unsatisfiedQtyField = "details.unsatisfiedQty2";
		}
		return criteria.and().field(unsatisfiedQtyField).greaterThan(BigDecimal.ZERO.toString())
				.and().field("details.item.item.itemType").equal(ItemType.Stock.name());
	}

	// One new row per source line, carrying item, prime unit, dimensions and source line id. With
	// copyOnlyUnsatisfiedQty, the unsatisfied quantity replaces the line quantity when not null: a
	// line of 10 with 4 unsatisfied copies 4, 0 or less is skipped, and null falls back to 10.
	private static <T extends DTOAbsMultiAssemblyDocLine> List<T> copyFromDocLines(List<DTOBasicSCDocumentLine> fromDocLines, ObjectCreator<T> lineCreator,
			boolean copyOnlyUnsatisfiedQty, boolean useSecondSatisfiedQty) {
		List<T> lines = new ArrayList<>();
		for (DTOBasicSCDocumentLine fromDocLine : fromDocLines) {
			fromDocLine.updateNulls();
			DTORawQuantity primeQty = fromDocLine.getQuantity().getQuantity().getPrimeQty();
			BigDecimal qty = primeQty.getValue();
			if(copyOnlyUnsatisfiedQty) {
				qty = getFirstNotNullObj(useSecondSatisfiedQty ? fromDocLine.getUnsatisfiedQty2() :fromDocLine.getUnsatisfiedQty(), qty);
				if(ObjectChecker.isEmptyOrZero(qty) || qty.signum() < 0) {
					continue;
				}
			}
			
			DTORawQuantity assemblyQty = new DTORawQuantity();
			assemblyQty.setUom(primeQty.getUom());
			assemblyQty.setValue(qty);
			
			T newLine = lineCreator.create();
			newLine.setAssemblyItem(fromDocLine.fetchItem());
			newLine.setAssemblyQty(assemblyQty);
			newLine.setItemSpecificDimensions(fromDocLine.fetchSpecificDimension());
			newLine.setSourceLineId(fromDocLine.getId());
			newLine.setId(guiUUID());
			lines.add(newLine);
		}
		return lines;
	}

	// False when the item does not resolve or its type is not Stock.
	private static boolean isStockItem(ActionContext context, EntityReferenceData itemRef) {
		DTOInvItem item = getReference(context, itemRef);
		return item != null && areEqual(item.getItemType(), ItemType.Stock.name());
	}

	// Copies the source assembly header always. Its detail, co-product, process and cost lines are
	// copied only when the term flag copyDetailsOfFromDoc is true.
	private ListOfGenericValues postAbsAssemblyDocument(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOAbsAssemblyDocument absAssemblyDocument = getReference(context,
				(EntityReferenceData) context.fieldValue());
		if (absAssemblyDocument == null) {
			return values;
		}
		copyHeaderData(absAssemblyDocument, values);
		
		Boolean copyDetails = (Boolean) getTermCachedField(context, "termConfig.copyDetailsOfFromDoc");
		if(isFalseOrNull(copyDetails)) {
			return values;
		}
		
		// A blank instance of this entity's DTO gives the line classes that the copied lines are
		// converted into.
		DTOAbsAssemblyDocument target = (DTOAbsAssemblyDocument) creator(getDTOClassFor(context.getEntityType())).create();
		copyDetails(absAssemblyDocument, values, target);

		return values;
	}

	// Copies the header fields one by one. Assembly and second quantities are written only when
	// the source has them, and the dimensions are sent as a flat object.
	private void copyHeaderData(DTOAbsAssemblyDocument absAssemblyDocument, ListOfGenericValues values) {
		values.addValue("warehouse", absAssemblyDocument.getWarehouse());
		values.addValue("receiptWarehouse", absAssemblyDocument.getReceiptWarehouse());
		values.addValue("locator", absAssemblyDocument.getLocator());
		values.addValue("receiptLocator", absAssemblyDocument.getReceiptLocator());
		values.addValue("assemblyBOM", absAssemblyDocument.getAssemblyBOM());
		values.addValue("assemblyItem", absAssemblyDocument.getAssemblyItem());
		values.addValue("updateCoProductsQtyWithMain", absAssemblyDocument.getUpdateCoProductsQtyWithMain());
		if (isNotEmptyOrNull(absAssemblyDocument.getAssemblyQty())) {
			values.addValue("assemblyQty.value", absAssemblyDocument.getAssemblyQty().getValue());
			values.addValue("assemblyQty.uom", absAssemblyDocument.getAssemblyQty().getUom());
		}
		if (isNotEmptyOrNull(absAssemblyDocument.getSecondQty())) {
			values.addValue("secondQty.value", absAssemblyDocument.getSecondQty().getValue());
			values.addValue("secondQty.uom", absAssemblyDocument.getSecondQty().getUom());
		}
		values.addValue("itemSpecificDimensions", FlatObjectUtilies.createFlatObject(absAssemblyDocument.getItemSpecificDimensions()));
		values.addValue("defaultComponentBox", absAssemblyDocument.getDefaultComponentBox());
		values.addValue("expiryDate", absAssemblyDocument.getExpiryDate());
		values.addValue("productionDate", absAssemblyDocument.getProductionDate());
		values.addValue("assemblyProcess1", absAssemblyDocument.getAssemblyProcess1());
		values.addValue("assemblyProcess2", absAssemblyDocument.getAssemblyProcess2());
		values.addValue("assemblyProcess3", absAssemblyDocument.getAssemblyProcess3());
		values.addValue("assemblyProcess4", absAssemblyDocument.getAssemblyProcess4());
		values.addValue("assemblyProcess5", absAssemblyDocument.getAssemblyProcess5());
		values.addValue("remarks", absAssemblyDocument.getRemarks());
		values.addValue("ref1", absAssemblyDocument.getRef1());
		values.addValue("ref2", absAssemblyDocument.getRef2());
		values.addValue("ref3", absAssemblyDocument.getRef3());
		values.addValue("ref4", absAssemblyDocument.getRef4());
		values.addValue("ref5", absAssemblyDocument.getRef5());
		values.addValue("n1", absAssemblyDocument.getN1());
		values.addValue("n2", absAssemblyDocument.getN2());
		values.addValue("n3", absAssemblyDocument.getN3());
		values.addValue("n4", absAssemblyDocument.getN4());
		values.addValue("n5", absAssemblyDocument.getN5());
		values.addValue("description1", absAssemblyDocument.getDescription1());
		values.addValue("description2", absAssemblyDocument.getDescription2());
		values.addValue("description3", absAssemblyDocument.getDescription3());
		values.addValue("description4", absAssemblyDocument.getDescription4());
		values.addValue("description5", absAssemblyDocument.getDescription5());
		values.addValue("date1", absAssemblyDocument.getDate1());
		values.addValue("date2", absAssemblyDocument.getDate2());
		values.addValue("date3", absAssemblyDocument.getDate3());
		values.addValue("date4", absAssemblyDocument.getDate4());
		values.addValue("date5", absAssemblyDocument.getDate5());
	}

	// Copies each line list into the target classes with new ids, keeping the old id as
	// sourceLineId. Second passes then rewrite masterRowId and coproductLineId from old ids to new
	// ones by matching sourceLineId. Example: old B has master A, A becomes A', so B's copy points
	// at A'. References that match nothing become null.
	private void copyDetails(DTOAbsAssemblyDocument absAssemblyDocument, ListOfGenericValues values , DTOAbsAssemblyDocument target) {
		List<DTOAbsAssemblyDocumentLine> assemblyDocumentLines = new ArrayList<>();
		for (DTOAbsAssemblyDocumentLine requestLine : absAssemblyDocument.fetchDetails()) {
			DTOAbsAssemblyDocumentLine documentLine = FlatObjectUtilies.convertBetweenCompatibleTypes(requestLine, target.fetchDetailsClass());
			documentLine.setId(guiUUID());
			documentLine.setSourceLineId(requestLine.getId());
			assemblyDocumentLines.add(documentLine);
		}
		// Relies on the converted list keeping the same order as the source, so index i on both
		// lists refers to the same line.
		for (int i = 0; i < absAssemblyDocument.fetchDetails().size(); i++) {
			String oldMasterRowId = absAssemblyDocument.fetchDetails().get(i).getMasterRowId();
			if(!isEmptyOrNull(oldMasterRowId))
				assemblyDocumentLines.get(i).setMasterRowId(
						assemblyDocumentLines.stream().filter(equalsPredicate(oldMasterRowId, DTOAbsAssemblyDocumentLine::getSourceLineId))
							.map( DTOAbsAssemblyDocumentLine::getId).findFirst().orElse(null));
		}
		List<DTOAbsAssemblyDocsCoProdLine> docCoProdLines = new ArrayList<>();
		for (DTOAbsAssemblyDocsCoProdLine prodLine : absAssemblyDocument.fetchCoProds()) {
			DTOAbsAssemblyDocsCoProdLine docCoProdLine = FlatObjectUtilies.convertBetweenCompatibleTypes(prodLine, target.fetchCoProdsClass());
			docCoProdLine.setId(guiUUID());
			docCoProdLine.setSourceLineId(prodLine.getId());
			docCoProdLines.add(docCoProdLine);
		}
		
		for (int i = 0; i < absAssemblyDocument.fetchCoProds().size(); i++) {
			String oldMasterRowId = absAssemblyDocument.fetchCoProds().get(i).getMasterRowId();
			if(!isEmptyOrNull(oldMasterRowId))
				docCoProdLines.get(i).setMasterRowId(
						docCoProdLines.stream().filter(equalsPredicate(oldMasterRowId, DTOAbsAssemblyDocsCoProdLine::getSourceLineId))
							.map( DTOAbsAssemblyDocsCoProdLine::getId).findFirst().orElse(null));
		}
		
		
		// Process and cost lines only get new ids; nothing points into them, so no remapping is
		// needed.
		List<DTOAbsAssemblyDocsProcessLine> docProcessLines = new ArrayList<>();
		for (DTOAbsAssemblyDocsProcessLine processLine : absAssemblyDocument.fetchAssemblyProcessLines()) {
			DTOAbsAssemblyDocsProcessLine docProcessLine = FlatObjectUtilies.convertBetweenCompatibleTypes(processLine, target.fetchAssemblyProcessLinesClass());
			docProcessLine.setId(guiUUID());
			docProcessLines.add(docProcessLine);
		}
		
		List<DTOAbsAssemblyDocsAddCostLine> docAddCostLines = new ArrayList<>();
		for (DTOAbsAssemblyDocsAddCostLine addCostLine  : absAssemblyDocument.fetchCostLines()) {
			DTOAbsAssemblyDocsAddCostLine docAddCostLine = FlatObjectUtilies.convertBetweenCompatibleTypes(addCostLine, target.fetchCostLinesClass());
			docAddCostLine.setId(guiUUID());
			docAddCostLines.add(docAddCostLine);
		}
		
		// Detail lines spread from a co-product row are re-pointed to that row's new id.
		for (DTOAbsAssemblyDocumentLine line : assemblyDocumentLines) {
            if (isNotEmptyOrNull(line.getCoproductLineId())) {
            	line.setCoproductLineId(docCoProdLines.stream().filter(equalsPredicate(line.getCoproductLineId(), DTOAbsAssemblyDocsCoProdLine::getSourceLineId))
						.map( DTOAbsAssemblyDocsCoProdLine::getId).findFirst().orElse(null));
            }
        }
		
		
		values.addValue("details", FlatObjectUtilies.processCollection(assemblyDocumentLines, "details"));
		values.addValue("coProds", FlatObjectUtilies.processCollection(docCoProdLines, "coProds"));
		values.addValue("assemblyProcessLines", FlatObjectUtilies.processCollection(docProcessLines, "assemblyProcessLines"));
		values.addValue("lines", FlatObjectUtilies.processCollection(docAddCostLines, "lines"));
	}
	
	// Builds the reverse of a chosen assembly document. Its co-products become issue lines, its
	// issue lines become co-products, and its assembled item becomes one more issue line. The
	// warehouses are swapped, and co-product cost percentages come from the original issue costs.
	@PostActor(value = "disAssemblyDocument")
	public ListOfGenericValues postDisAssemblyDocument(ActionContext context ) {
		EntityReferenceData ref = (EntityReferenceData) context.fieldValue();
		DTOAssemblyDocument disAssemblyDocument = getReference(context,ref);
		ListOfGenericValues values = new ListOfGenericValues();
		if(disAssemblyDocument == null)
			return values;
		List<DTOAssemblyDocumentLine> assemblyDocumentlines = new ArrayList<>();
		List<DTOAssemblyDocCoProdLine> coProds = disAssemblyDocument.getCoProds();
		for (DTOAssemblyDocCoProdLine prod : coProds) {
			DTOAssemblyDocumentLine documentLine = FlatObjectUtilies.convertBetweenCompatibleTypes(prod, DTOAssemblyDocumentLine.class);
			documentLine.setSourceLineId(prod.getId());
			documentLine.setId(guiUUID());
			assemblyDocumentlines.add(documentLine);
		}
		// The loaded document's own co-product list is cleared and reused to hold the new
		// co-products.
		coProds.clear();
		for (DTOAssemblyDocumentLine doc : disAssemblyDocument.getDetails()) {
			DTOAssemblyDocCoProdLine coProcLine = FlatObjectUtilies.convertBetweenCompatibleTypes(doc,DTOAssemblyDocCoProdLine.class);
			coProcLine.setSourceLineId(doc.getId());
			coProcLine.setId(guiUUID());
			coProds.add(coProcLine);
		}
		EntityReferenceData itemRefData = disAssemblyDocument.getAssemblyItem();
		if (itemRefData != null) {
			DTOAssemblyDocumentLine line = new DTOAssemblyDocumentLine();
			assemblyDocumentlines.add(line);
			copyAssemblyDocHeaderToLine(disAssemblyDocument, itemRefData, line);
		}
		// Runs before flattening because it writes cost type and percentage onto the co-product
		// lines.
		calcCostsOfReceipt(disAssemblyDocument, coProds , context);
		FlatObjectList assemblyDocumentDetails = FlatObjectUtilies.processCollection(assemblyDocumentlines, "details");
		FlatObjectList coProdsLinesList = FlatObjectUtilies.processCollection(coProds, "coProds");
		values.addValue("details", assemblyDocumentDetails);
		values.addValue("coProds", coProdsLinesList);
		values.addValue("receiptWarehouse", disAssemblyDocument.getWarehouse());
		values.addValue("warehouse", disAssemblyDocument.getReceiptWarehouse());
		return values;
	}

	// Turns a document header into a line with a new id, the header's assembly quantity, item,
	// dimensions, dates and generic dimensions. itemRefData must not be null, since its code and
	// names are read.
	public static void copyAssemblyDocHeaderToLine(DTOAssemblyDocument disAssemblyDocument,
			EntityReferenceData itemRefData, DTOBasicSCDocumentLine line) {
		line.setId(guiUUID());
		line.setQuantity(new DTOUserQuantity());
		line.getQuantity().updateNulls();
		line.getQuantity().getQuantity().setPrimeQty(disAssemblyDocument.getAssemblyQty());
		DTOInvItemRef itemRef = new DTOInvItemRef();
		itemRef.setItem(itemRefData);
		itemRef.setItemCode(itemRefData.getCode());
		itemRef.setItemName1(itemRefData.getName1());
		itemRef.setItemName2(itemRefData.getName2());
		line.setItem(itemRef);
		line.setSpecificDimensions(disAssemblyDocument.getItemSpecificDimensions());
		line.setProductionDate(disAssemblyDocument.getProductionDate());
		line.setExpiryDate(disAssemblyDocument.getExpiryDate());
		DTOGenericDimensions dimensions = new DTOGenericDimensions();
		dimensions.setAnalysisSet(disAssemblyDocument.getAnalysisSet());
		dimensions.setBranch(disAssemblyDocument.getBranch());
		dimensions.setDepartment(disAssemblyDocument.getDepartment());
		dimensions.setLegalEntity(disAssemblyDocument.getLegalEntity());
		dimensions.setSector(disAssemblyDocument.getSector());
		line.setGenericDimensions(dimensions);
	}

	// Asks the server for the issue costs of the original document and groups both costs and
	// co-products by cost key. Each co-product gets a percentage of the total cost in proportion
	// to its base quantity within its group. Example: total 1000 and a group cost 600 over
	// quantities 2 and 4 give shares of 200 and 400, which calcPercentage relates to 1000. After
	// the loop, the last line is set to zero percent and an empty cost type.
	private void calcCostsOfReceipt(DTOAssemblyDocument disAssemblyDocument, List<DTOAssemblyDocCoProdLine> coProds , ActionContext context) {
		SupplyChainUtilityWS ws = ServiceUtility
				.getUtilityServiceClient(SupplyChainUtilityWS.class);
		ListResult<DTOStockReceiptLine> cost = ws
				.calcIssueCostOfAssemblyDocument(new ByIdRequest(disAssemblyDocument.getEntityType(), disAssemblyDocument.getId()));
		if(cost !=null && !isEmptyOrNull(cost.getList())) {
			Map<String , List<DTOAssemblyDocCoProdLine>> coProdsMap = new HashMap<>(); 
			// Receipt lines that share a cost key have their total costs added together.
			Map<String , BigDecimal> costs = cost.getList().stream().collect(Collectors.toMap(
					l -> calcCostKey(l ,context),
					DTOStockReceiptLine::getTotalCost,
					BigDecimal::add
					));
			for (DTOAssemblyDocCoProdLine line : coProds) {
				getOrAdd(calcCostKey(line ,context), coProdsMap).add(line);
			}
			
			BigDecimal totalCost = totalize(cost.getList(), DTOStockReceiptLine::getTotalCost);
			
			for (Entry<String, List<DTOAssemblyDocCoProdLine>> entry : coProdsMap.entrySet()) {
				BigDecimal totalQty = totalize(entry.getValue(), DTOBasicSCDocumentLine::fetchPrimeBaseQty);
				BigDecimal currentCost = toZeroIfNull(costs.get(entry.getKey()));
				for (DTOAssemblyDocCoProdLine line : entry.getValue()) {
					line.setCostType(AssemblyCostType.Normal.name());
					line.setCostPercentage(calcPercentage(totalCost, 
							divide(line.fetchPrimeBaseQty() .multiply(currentCost) , totalQty, 7)));
				}
			}
			getLast(coProds).setCostPercentage(BigDecimal.ZERO);
			getLast(coProds).setCostType("");
		}
	}
    // The key joins the line's values for the dimensions the item's configuration tracks for cost.
    // The item must resolve, because its configurations are read.
    private String calcCostKey(DTOBasicSCDocumentLine line, ActionContext context) {
		DTOInvItem item = getReference(context, line.fetchItem());
		DTOItemConfigurations config = getReference(context, item.getConfigurations());
		return TrackDimensions.createLineId(line, TrackDimensions.createCostTrackDimensions(config));
	}
    
    // Lists only BOMs whose item is the row's or header's assembly item; with no item, every BOM
    // is listed.
    @SearcherContexts({ @SearcherContext(fieldId = "details.assemblyBOM", contextFields = "details.assemblyItem"),
		@SearcherContext(fieldId = "mainItems.assemblyBOM", contextFields = "mainItems.assemblyItem"),
		@SearcherContext(fieldId = "assemblyBOM", contextFields = "assemblyItem") })
    public DTOCriteria filterAssemblyBOM(ActionContext actionContext, EntityReferenceData invItemRef) {
    	if(isEmptyOrNull(invItemRef))
    		return DTOCriteriaBuilder.create().build();
    	return DTOCriteriaBuilder.create().field("invItem").equal(invItemRef.getId()).build();
    }
    
    // Offers only the header item and the co-product items. With none of them, an id-is-null
    // condition is returned instead.
    @SearcherContext(fieldId = "details.affectOnlyCostOfItem", contextFields = {"assemblyItem" , "coProds"})
    public DTOCriteria filterAffectOnlyCostOfItem(ActionContext actionContext, EntityReferenceData invItemRef, List<DTOAssemblyDocCoProdLine> coProds) {
    	List<EntityReferenceData> items = coProds.stream().filter(l-> l.getItem() != null && l.getItem().getItem() != null).map(l -> l.getItem().getItem()).collect(Collectors.toList());
    	if(isNotEmptyOrNull(invItemRef)) 
    		items.add(invItemRef);
   
    	List<String> itemsIds = items.stream().map(EntityReferenceData::getId).collect(Collectors.toList());
    	
    	if(isEmptyOrNull(itemsIds))
    		return DTOCriteriaBuilder.create().field("id").isNull().build();
    	
    	return DTOCriteriaBuilder.create().field("id").in(itemsIds).build();
    }
    
    // Recomputes the package count when a co-product's packaging method changes.
    @PostActor(value = "coProds.packagingMethod", contextFields = {"coProds.quantity.quantity.primeQty.value"})
	public ListOfGenericValues postPackagingMethod(ActionContext context, BigDecimal primeQty) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOPackagingMethodFile packagingMethod = getReference(context, (EntityReferenceData) context.fieldValue());
		calculatePackagingQty(packagingMethod, primeQty, values);
		return values;
	}
    
    // A co-product row's BOM was chosen. The whole row arrives as a flat object. Its issue lines
    // are re-spread when either the header flag or the BOM's own flag asks for co-product
    // quantities to follow the main quantity. Without a BOM, doNotShareUnplannedItems is set to
    // true.
    @PostActor(value = "coProds.assemblyBOM", contextFields = {"updateCoProductsQtyWithMain" , "coProds" , "details" , "____ALL_LINE___coProds"})
    public ListOfGenericValues postAssemblyBOMFromDetails(ActionContext context, Boolean updateCoProductsQtyWithMain
    		, List<DTOAbsAssemblyDocsCoProdLine> coprods , List<DTOAbsAssemblyDocumentLine> details , FlatObject flatLine) {
    	ListOfGenericValues values = new ListOfGenericValues();
    	DTOAssemblyBOM bom = getReference(context, (EntityReferenceData) context.fieldValue());
    	addBOMLinesToDetailsIfNeeded(context, (DTOAbsAssemblyDocsCoProdLine) FlatObjectUtilies.toRealObject(flatLine) , coprods, details, values, isAnyTrue(updateCoProductsQtyWithMain, bom == null ? false : bom.getUpdateCoProductsQtyWithMain()));
    	values.addValue("coProds.doNotShareUnplannedItems", bom == null ? true : isTrue(bom.getDoNotShareUnplannedItems()));
    	if(isEmptyOrNull(bom))
    		return values;
    	AggrAssemblyDocumentPostActions.copySpecificDimensionsFromBom(bom, values, "coProds.specificDimensions.");	
    	return values;
    }

    // When a co-product row is deleted, its BOM is cleared before re-spreading. Its detail lines
    // are removed and none are rebuilt, provided the term allows spreading.
    @GridActor(actions = GridAction.DeleteLine, fieldId = "coProds",  contextFields = {"updateCoProductsQtyWithMain" , "coProds" , "details" , "____ALL_LINE___coProds"})
    public ListOfGenericValues deleteLinePostAction(ActionContext context , Boolean updateCoProductsQtyWithMain , List<DTOAbsAssemblyDocsCoProdLine> coprods , List<DTOAbsAssemblyDocumentLine> details , FlatObject flatLine) {
    	ListOfGenericValues values = new ListOfGenericValues();
    	DTOAbsAssemblyDocsCoProdLine line = (DTOAbsAssemblyDocsCoProdLine) FlatObjectUtilies.toRealObject(flatLine);
    	line.setAssemblyBOM(null);
    	addBOMLinesToDetailsIfNeeded(context, line , coprods, details, values, updateCoProductsQtyWithMain);
    	return values;
    }
    
    // Handles edits to a co-product's quantity or measures. For measure fields, the prime quantity
    // is recomputed from length, width, height and measure quantity using multiplyNonZero.
    // Packages are then recounted, the BOM lines re-spread, and the quantity sent back.
    @PostActor(value = {"coProds.quantity.quantity.primeQty.value" , "coProds.quantity.measureQty" , "coProds.quantity.measures.length" , "coProds.quantity.measures.width" , "coProds.quantity.measures.height"}, contextFields = {"coProds" , "details" , "updateCoProductsQtyWithMain" , "____ALL_LINE___coProds"})
    public ListOfGenericValues postCoproductPrimeQty(ActionContext context, List<DTOAbsAssemblyDocsCoProdLine> coprods , List<DTOAbsAssemblyDocumentLine> details , Boolean updateCoProductsQtyWithMain , FlatObject flatLine) {
    	ListOfGenericValues values = new ListOfGenericValues();
		DTOAbsAssemblyDocsCoProdLine line = (DTOAbsAssemblyDocsCoProdLine) FlatObjectUtilies.toRealObject(flatLine);
		line.updateNulls();
		DTOMeasures m = line.getQuantity().getMeasures();
		boolean notQtyField = areNotEqual(context.getFieldId(), "coProds.quantity.quantity.primeQty.value");
		if (notQtyField && isAnyNotEmptyOrZero(m.getLength(), m.getWidth(), m.getHeight() ,line.getQuantity().getMeasureQty())) {
			line.updatePrimaryQty(multiplyNonZero(m.getLength() ,  m.getWidth() ,m.getHeight(), line.getQuantity().getMeasureQty()));
		}
		EntityReferenceData method = null;
		if(line != null) 
			method = line.getPackagingMethod();

		DTOPackagingMethodFile packagingMethod = getReference(context , method );
		calculatePackagingQty(packagingMethod, line.fetchPrimeQtyValue(), values);
		addBOMLinesToDetailsIfNeeded(context, line, coprods, details,values, updateCoProductsQtyWithMain);
		FlatObjectList documentCoProdList = FlatObjectUtilies.processCollection(coprods, "coProds");
		GenericValue coProdGenericValues = new GenericValue("coProds", documentCoProdList);
		values.addValue(coProdGenericValues);
		// A measure edit changes the quantity in code, so the new value is returned explicitly.
		if(notQtyField)
			values.addValue("coProds.quantity.quantity.primeQty.value", line.fetchPrimeQtyValue());
		return values;
    }
    
	// packages = primeQty ÷ package quantity, rounded up, with an empty or zero package quantity
	// counted as 1. Example: 25 with 12 per package gives 3. With no packaging method, the count
	// is 0.
	private void calculatePackagingQty(DTOPackagingMethodFile packagingMethod, BigDecimal primeQty,  ListOfGenericValues values) {
    	BigDecimal packageQuantity = BigDecimal.ZERO;
    	if(packagingMethod != null) {
    		packageQuantity = packagingMethod.getPackageQuantity();
    	}else {
    		primeQty = BigDecimal.ZERO;
    	}
    	values.addValue("coProds.packagingQuantity", zeroIfNull(primeQty).divide(NaMaMath.oneIfEmptyOrZero(packageQuantity), 0, RoundingMode.CEILING)); 
	}
    
    // Re-spreads one co-product's BOM into issue lines only when the term flag
    // spreadIssueLinesWhenCoProductsQtyChanged is on. Lines tied to co-product ids no longer in
    // the grid are dropped, and this row's own lines are taken out for reuse through the creator.
    // Item-less lines are removed, and the row's BOM, quantity, unit, item, alternative material
    // and dimensions rebuild its lines without touching the header.
    private void addBOMLinesToDetailsIfNeeded(ActionContext context, DTOAbsAssemblyDocsCoProdLine line , List<DTOAbsAssemblyDocsCoProdLine> coprods , List<DTOAbsAssemblyDocumentLine> details , ListOfGenericValues values , Boolean updateCoProductsQtyWithMain) {
    	if(line == null)
    		return ;
    	Boolean spreadLines = (Boolean)getTermCachedField(context, "termConfig.spreadIssueLinesWhenCoProductsQtyChanged");
    	
    	if(isFalseOrNull(spreadLines)) 
    		return;
    	
    	
    	Set<String> coproductsLineIds = coprods.stream().map(DTODetailLine::getId).collect(Collectors.toSet());
    	details.removeIf(l->isNotEmptyOrNull(l.getCoproductLineId()) && !coproductsLineIds.contains(l.getCoproductLineId()) );
    	List<DTOAbsAssemblyDocumentLine> currenLineDetails = details.stream().filter(l-> areEqual(l.getCoproductLineId(), line.getId())).collect(Collectors.toList());
		details.removeAll(currenLineDetails);

		ObjectCreator<DTOAbsAssemblyDocumentLine> creator = CollectionsUtility.getFirstOrCreateNewCreator(currenLineDetails, DTOAssemblyDocumentLine::new);
		if(line.getQuantity() == null) 
			line.setQuantity(new DTOUserQuantity());
		line.getQuantity().updateNulls();
		EntityReferenceData itemRef = null;
		if(line.getItem() != null)
			itemRef = line.getItem().getItem();
		
		// Drops blank rows that have no item before the lists are flattened and returned.
		details.removeIf(l -> l.getItem() == null || l.getItem().getItem() == null);
    	postAssemblyBom(context, line.getAssemblyBOM(), line.fetchPrimeQtyValue(), 
				line.getQuantity().getQuantity().getPrimeQty().getUom(),
				itemRef,
				values,
				creator,
				coprods,
				details, 
				line.getId(), 
				false, 
				line.getAssemblyAltMaterial(),
				line.getSpecificDimensions());
    }

	// The detail BOM (except on multi-assembly documents) and the co-product link are always
	// disabled for direct editing.
	@PreValidators({ @PreValidator(value = "details.assemblyBOM", excludeEntities = {"MultiAssemblyDoc"}),
			@PreValidator(value = "details.coproductLineId") })
	public WidgetState prevalidateDetailsFields(ActionContext context) {
		return WidgetState.Disabled;	
	}
	
	
	// When an alternative material is created from a co-product row, it takes that row's BOM and
	// quantity and gets grids filled from the BOM and details. A row without a BOM returns the new
	// object unchanged.
	@QuickCreator(fieldId = "coProds.assemblyAltMaterial", contextFields = { "____ALL_LINE___coProds" ,"details" } )
	public Object createAssemblyAlternativeMaterial(ActionContext actionContext, FlatObject l,
			List<DTOAssemblyDocumentLine> details) {
		DTOAssemblyAltMaterial createdObject = (DTOAssemblyAltMaterial) actionContext.createdObject();
		
		DTOAssemblyDocCoProdLine line = (DTOAssemblyDocCoProdLine) FlatObjectUtilies.toRealObject(l);
		
		if (isEmptyOrNull(line.getAssemblyBOM())) {
			return createdObject;
		}
		
		
		createdObject.setAssemblyBOM(line.getAssemblyBOM());
		createdObject.setQuantity(line.fetchPrimeQtyValue());
		AssemblyAltMaterialPostActions.addGridsFromAssemblyBom(actionContext, createdObject.getAssemblyBOM(), details);
		
		return createdObject;
	}
	
	// Limits inverse BOMs to those for the row's item. With no item, null is returned.
	@SearcherContext(fieldId = "details.inverseAssemblyBOM", contextFields = "details.item")
	public DTOCriteria filterInverseAssemblyBOM(ActionContext context, FlatObject itemFlat) {
		DTOInvItemRef invItemRef = (DTOInvItemRef) FlatObjectUtilies.toRealObject(itemFlat);
		if(invItemRef == null || invItemRef.getItem() == null) {
			return null;
		}
		return DTOCriteriaBuilder.create().field("invItem.id").equal(invItemRef.getItem().getId()).build();
	}
	
	// Sets the current detail row's item, n1–n5, unit and warehouse from the chosen inverse BOM.
	// It then sends a temporary document holding only that row to the server. The co-products
	// returned are appended to the existing ones, and entries without an item are dropped.
	@PostActor(value="details.inverseAssemblyBOM" , contextFields = {"coProds" , "details"})
	public ListOfGenericValues postInverseAssemblyBOM(ActionContext context, List<DTOAssemblyDocCoProdLine> coProdLines , List<DTOAssemblyDocumentLine> details) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOAssemblyBOM bom = getReference(context, (EntityReferenceData) context.fieldValue());
		if(bom == null)
			return values;
		DTOInvItemRef itemRef = DTOInvItemRef.fromItem(bom.getInvItem());
		values.addValue("details.item", FlatObjectUtilies.createFlatObject(itemRef));
		values.addValue("details.n1", bom.getN1());
		values.addValue("details.n2", bom.getN2());
		values.addValue("details.n3", bom.getN3());
		values.addValue("details.n4", bom.getN4());
		values.addValue("details.n5", bom.getN5());
		DTOInvItem item = getReference(context, bom.getInvItem());
		// Uses the BOM's unit, or the base unit of the item's primary unit when the BOM has none.
		if(item != null)
			values.addValue("details.quantity.quantity.primeQty.uom", getFirstNotEmptyObj(bom.getItemUom() , item.getPrimaryUOM().getBaseUnit()));
		
		values.addValue("details.specificDimensions.warehouse", bom.getReceiptWarehouse());

		DTOAssemblyDocument doc = new DTOAssemblyDocument();
		doc.setTerm(context.getTerm());
		// The row is taken by the event's index and given the BOM item before being sent.
		DTOAssemblyDocumentLine line = details.get(context.getObjectIndex());
		line.setItem(itemRef);
		doc.setDetails(CollectionsUtility.asList(line));
		doc.setCoProds(new ArrayList<>());
		SupplyChainUtilityWS ws = ServiceUtility
				.getUtilityServiceClient(SupplyChainUtilityWS.class);
		coProdLines.addAll(ws.calculateCoProdsFromDetailsIfNeeded(new SendRequest(doc)).getList());
		coProdLines.removeIf(l-> isEmptyOrNull(l.getItem()));
		values.addValue("coProds", FlatObjectUtilies.processCollection(coProdLines, "coProds"));
		
		
		
		return values;
	}
	
	
	// Runs the shared additional-cost handling first. When an expense item is chosen, the current
	// cost line is recalculated from the document's lines and quantities and replaced in place in
	// the lines grid.
	@PostActor(excludeEntities = {"AggrAssemblyDocument" , "MultiAssemblyDoc" },
			value="lines.expenseItem" ,
			contextFields = {
					"assemblyQty" ,"assemblyItem"
					, "____ALL_LINE___lines" 
					,"lines" ,"details" ,"coProds"
					, "term" , "lines.creditSide" , "lines.total"
					, "lines.subsidiary" , "lines.account" , "lines.subsidiaryAccountType"})
	public ListOfGenericValues postExpenseItem(ActionContext context, FlatObject assemblyQty,
			EntityReferenceData assemblyItem ,
			FlatObject flatLine, List<DTOAbsAssemblyDocsAddCostLine> lines, List<DTOAbsAssemblyDocumentLine> details,
			List<DTOAbsAssemblyDocsCoProdLine> coProdLines, EntityReferenceData termRef, String creditSide,
			FlatObject totalMoneyObj, EntityReferenceData subsidiary, EntityReferenceData account,
			String subsidiaryAccountType) {
		ListOfGenericValues values = CommonAdditionalCostDocsPostActions.postAdditionalCost(context, termRef, creditSide, totalMoneyObj, subsidiary, account, subsidiaryAccountType);
		if (isEmptyOrNull(context.fieldValue()))
			return values;
		DTOAbsAssemblyDocsAddCostLine currentLine = (DTOAbsAssemblyDocsAddCostLine) FlatObjectUtilies.toRealObject(flatLine,
				DTOAssemblyDocAddCostLine.class.getName());
		DTOAbsAssemblyDocsAddCostLine line = CollectionsUtility.getFirst(calcExpenseValues(context, asList(currentLine), details,
				coProdLines, assemblyQty, assemblyItem ));
		// Only the row at the event index is replaced; the other cost lines are returned as they
		// were.
		if (line != null)
			lines.set(context.getObjectIndex(), line);
		return values.addValue("lines", FlatObjectUtilies.processCollection(lines, "lines"));
	}

	// Recalculates every cost line in one server call and returns the lines grid.
	@GUIAction(id = "calcExpenseItemValues", contextFields = { "assemblyQty", "assemblyItem" ,"lines", "details", "coProds" })
	public GUIActionResult calcExpenseItemValues(ActionContext context, FlatObject assemblyQty, EntityReferenceData assemblyItem,
			List<DTOAbsAssemblyDocsAddCostLine> lines, List<DTOAbsAssemblyDocumentLine> details,
			List<DTOAbsAssemblyDocsCoProdLine> coProdLines) {
		return GUIActionResult.success().addUpdatedValues("lines",
				FlatObjectUtilies.processCollection(
						calcExpenseValues(context, lines, details, coProdLines,assemblyQty, assemblyItem), "lines"));
	}

	// Builds a temporary assembly document from the form's lists and quantities, lets the server
	// compute the expense values, and converts the result back to this entity's cost line class.
	private List<DTOAbsAssemblyDocsAddCostLine> calcExpenseValues(ActionContext context, List<DTOAbsAssemblyDocsAddCostLine> lines,
			List<DTOAbsAssemblyDocumentLine> details, List<DTOAbsAssemblyDocsCoProdLine> coProdLines, FlatObject assemblyQty 
			, EntityReferenceData assemblyItem ) {

		DTOAssemblyDocument request = new DTOAssemblyDocument();
		request.setValueDate(context.getValueDate());
		request.setDetails(FlatObjectUtilies.convertListToAnotherType(details, DTOAssemblyDocumentLine.class));
		request.setCoProds(FlatObjectUtilies.convertListToAnotherType(coProdLines, DTOAssemblyDocCoProdLine.class));
		request.setLines(FlatObjectUtilies.convertListToAnotherType(lines, DTOAssemblyDocAddCostLine.class));
		request.setAssemblyQty((DTORawQuantity) FlatObjectUtilies.toRealObject(assemblyQty));
		request.setAssemblyItem(assemblyItem);
		SupplyChainUtilityWS ws = ServiceUtility
				.getUtilityServiceClient(SupplyChainUtilityWS.class);
		List<DTOAssemblyDocAddCostLine> result = ws.calculateValueFromExpenseItem(new SendRequest(request)).getList();
		return FlatObjectUtilies.convertListToAnotherType(result, calcAddCostLineClass(context));
	}

	// AssemblyDocument uses its own cost line class; every other entity type gets the request cost
	// line class.
	private <T extends DTOAbsAssemblyDocsAddCostLine> Class<T> calcAddCostLineClass(ActionContext context) {
		if (areEqual(context.getEntityType(), "AssemblyDocument"))
			return (Class<T>) DTOAssemblyDocAddCostLine.class;
		return (Class<T>) DTOAssemblyReqAddCostLine.class;
	}
	
	
	// Suggests each distinct non-empty costLineId found on the co-product rows, filtered by the
	// text typed so far.
	@SuggestionProvider(fieldId = "details.costLineId", contextFields = "coProds")
	public SuggestionList filterCostLineIDs(ActionContext context, List<DTOAssemblyDocCoProdLine> lines) {
		return SuggestionList.fromItems(
				lines.stream()
						.map(DTOAssemblyDocCoProdLine::getCostLineId)
						.filter(ObjectChecker::isNotEmptyOrNull)
						.distinct()
						.collect(Collectors.toList()))
				.filter(context.fieldValueStr());
	}
}
