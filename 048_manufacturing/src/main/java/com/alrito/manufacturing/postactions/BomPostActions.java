/*
 * Supplies the form behaviour for bill-of-materials documents, and for some other document types
 * named in the annotations: search filters, suggestion lists, post actors, a prevalidator and grid
 * line-insert handlers. The framework calls each method through its annotation, passing an
 * ActionContext and the listed context fields as extra arguments. Post actors and grid actors do
 * not write to the form directly. They return a ListOfGenericValues keyed by dotted field paths,
 * which the caller then applies. The class has no fields, so calls share no state. Item lookups,
 * suggestion building and measure totals are handed to InvTransCommon and
 * BasicSCDocumentPostActions.
 */
package com.alrito.manufacturing.postactions;

import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isFalseOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrZero;
import static com.alrito.specialserialization.FlatObjectUtilies.processCollection;

import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.manufacturing.contracts.common.DTOManufacturingConfiguration;
import com.alrito.modules.manufacturing.contracts.details.DTOBOMCoProductLine;
import com.alrito.modules.manufacturing.contracts.details.DTOBOMMaterialLine;
import com.alrito.modules.manufacturing.contracts.details.DTORoutingOperationLine;
import com.alrito.modules.manufacturing.contracts.details.DTORoutingResLine;
import com.alrito.modules.manufacturing.contracts.entities.DTORouting;
import com.alrito.modules.manufacturing.enums.ProductType;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeResult;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemCode;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.enums.ItemUnitType;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions;
import com.alrito.supplychain.inventory.postactions.InvTransCommon;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = "BOM")
public class BomPostActions {

    /**
     * Limits the header item search to items whose manufacturable field equals the string "true",
     * so only items that can be produced are offered as the finished item.
     */
    @SearcherContext(fieldId = "invItem")
    public DTOCriteria filterFinalItem(ActionContext actionContext) {
	return DTOCriteriaBuilder.create().field("manufacturable").equal("true").build();
    }

    /**
     * When a routing is picked, fills the header from it: the routing's item, its quantity, and
     * each of its eight specific dimensions.
     */
    @PostActor("routing")
    public ListOfGenericValues postRouting(ActionContext actionContext) {
	ListOfGenericValues values = new ListOfGenericValues();
	EntityReferenceData routingRef = (EntityReferenceData) actionContext.fieldValue();
	// An empty routing reference returns an empty list, so clearing the routing leaves the header
	// fields as they are.
	if (isNotEmptyOrNull(routingRef)) {
	    DTORouting dtoRouting = (DTORouting) ActionContextUtils.getReference(actionContext,
		    routingRef);
	    EntityReferenceData invItem = dtoRouting.getInvItem();
	    DTORawQuantity quantity = dtoRouting.getQuantity();
	    // The item is written only when the routing has one, so a routing with no item does not
	    // clear an item already chosen on the header. The quantity and dimension values below are
	    // written even when they are null.
	    if (invItem != null) {
		values.addValue("invItem", invItem);
	    }
	    values.addValue("quantity.uom", quantity.getUom());
	    values.addValue("quantity.value", quantity.getValue());
	    DTOItemSpecificDimensions specificDimensions = dtoRouting.getSpecificDimensions();
	    values.addValue("specificDimensions.revisionId", specificDimensions.getRevisionId());
	    values.addValue("specificDimensions.size", specificDimensions.getSize());
	    values.addValue("specificDimensions.color", specificDimensions.getColor());
	    values.addValue("specificDimensions.lotId", specificDimensions.getLotId());
	    values.addValue("specificDimensions.activePerc", specificDimensions.getActivePerc());
	    values.addValue("specificDimensions.inactivePerc", specificDimensions.getInactivePerc());
	    values.addValue("specificDimensions.subItem", specificDimensions.getSubItem());
	    values.addValue("specificDimensions.box", specificDimensions.getBox());
	}
	return values;
    }

    /**
     * Offers primary units of measure for a delivery or return line. It passes the line item and
     * the text typed so far, along with ItemUnitType.Primary as a string, to InvTransCommon.
     */
    @SuggestionProvider(entityTypes = { "ProductDelivery", "ProductReturn" }, fieldId = "details.quantity.quantity.primeQty.uom", contextFields = "details.item")
    public SuggestionList suggestPrimaryUOM(ActionContext context, EntityReferenceData item) {
	return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), item,
		(String) context.getFieldValue(), ItemUnitType.Primary.toString(), context);
    }

    /**
     * Suggests revisions for a co-product line. It uses the long overload of
     * suggestPropertyListOfItem, passing the line's dimensions and unit with a true flag, so the
     * list can depend on what is already set on that line.
     */
    @SuggestionProvider(fieldId = "coProducts.specificDimensions.revisionId", contextFields = { "coProducts.item",
	    "coProducts.specificDimensions", "coProducts.quantity.quantity.primeQty.uom" })
    public SuggestionList suggestItemRevesion(ActionContext context, EntityReferenceData item,
	    FlatObject itemSpecificDimensions, EntityReferenceData uom) {
	return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), item, (String) context.getFieldValue(),
		"revisionId", null, itemSpecificDimensions, null, null, uom, true, context);
    }

    /**
     * Suggests header revisions for many document types. Unlike the line providers, it calls the
     * short five-argument overload, so the received specifigDimensions argument is not forwarded.
     */
    @SuggestionProviders({
	    @SuggestionProvider(entityTypes = { "ProductDelivery",
		    "ProductReturn" }, fieldId = "specificDimensions.revisionId", contextFields = {
			    "invItem", "specificDimensions" }),
	    @SuggestionProvider(entityTypes = { "RawMaterialIssueReq",
		    "RawMaterialReturnReq" }, fieldId = "specificDimensions.revisionId", contextFields = {
			    "invItem", "specificDimensions" }),
	    @SuggestionProvider(entityTypes = { "RawMaterialIssue", "HMSPharmacyInvoice",
		    "RawMaterialReturn" }, fieldId = "specificDimensions.revisionId", contextFields = {
			    "invItem", "specificDimensions" }),
	    @SuggestionProvider(entityTypes = { "ScrapReceipt" }, fieldId = "specificDimensions.revisionId", contextFields = {
		    "invItem", "specificDimensions" }),
	    @SuggestionProvider(entityTypes = { "ProductReturnReq" }, fieldId = "specificDimensions.revisionId", contextFields = {
		    "invItem", "specificDimensions" })

    })
    public SuggestionList suggestHeaderItemRevision(
	    ActionContext actionContext, 
	    EntityReferenceData invItem,
	    FlatObject specifigDimensions
    ) {
	// The typed text comes from fieldValue(), while the line providers read getFieldValue(). Both
	// are cast to String as the search text.
	return InvTransCommon.suggestPropertyListOfItem(actionContext.getEntityType(),
		invItem,  
		(String) actionContext.fieldValue(), 
		"revisionId",
		actionContext);
    }
    
    /**
     * A single method serves the color field on both material lines and co-product lines. Each
     * annotation supplies its own grid's item, dimensions and unit as the three context arguments.
     */
    @SuggestionProviders({
	    @SuggestionProvider(fieldId = "details.specificDimensions.color", contextFields = { "details.item",
		    "details.specificDimensions", "details.quantity.quantity.primeQty.uom" }),
	    @SuggestionProvider(fieldId = "coProducts.specificDimensions.color", contextFields = { "coProducts.item",
		    "coProducts.specificDimensions", "coProducts.quantity.quantity.primeQty.uom" }) })
    public SuggestionList suggestColor(ActionContext context, EntityReferenceData item,
	    FlatObject itemSpecificDimensions, EntityReferenceData uom) {
	return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), item, (String) context.getFieldValue(),
		"color", null, itemSpecificDimensions, null, null, uom, true, context);
    }

    /**
     * Header counterpart of suggestColor. It uses the same entity-type groups as
     * suggestHeaderItemRevision and the same short overload, which ignores the dimensions
     * argument.
     */
    @SuggestionProviders({
	    @SuggestionProvider(entityTypes = { "ProductDelivery",
		    "ProductReturn" }, fieldId = "specificDimensions.color", contextFields = {
			    "invItem", "specificDimensions" }),
	    @SuggestionProvider(entityTypes = { "RawMaterialIssueReq",
		    "RawMaterialReturnReq" }, fieldId = "specificDimensions.color", contextFields = {
			    "invItem", "specificDimensions" }),
	    @SuggestionProvider(entityTypes = { "RawMaterialIssue", "HMSPharmacyInvoice",
		    "RawMaterialReturn" }, fieldId = "specificDimensions.color", contextFields = {
			    "invItem", "specificDimensions" }),
	    @SuggestionProvider(entityTypes = { "ScrapReceipt" }, fieldId = "specificDimensions.color", contextFields = {
		    "invItem", "specificDimensions" }),
	    @SuggestionProvider(entityTypes = { "ProductReturnReq" }, fieldId = "specificDimensions.color", contextFields = {
		    "invItem", "specificDimensions" })
    })
    public SuggestionList suggestHeaderColor(
	    ActionContext actionContext,
	    EntityReferenceData invItem,
	    FlatObject specifigDimensions
    ) {
	return InvTransCommon.suggestPropertyListOfItem(actionContext.getEntityType(),
		invItem,  
		(String) actionContext.fieldValue(), 
		"color",
		actionContext);

    }
    
    /**
     * Size suggestions for material and co-product lines. They follow the same argument pattern as
     * suggestColor, with only the property name changed.
     */
    @SuggestionProviders({
	    @SuggestionProvider(fieldId = "details.specificDimensions.size", contextFields = { "details.item",
		    "details.specificDimensions", "details.quantity.quantity.primeQty.uom" }),
	    @SuggestionProvider(fieldId = "coProducts.specificDimensions.size", contextFields = { "coProducts.item",
		    "coProducts.specificDimensions", "coProducts.quantity.quantity.primeQty.uom" }) })
    public SuggestionList suggestSize(ActionContext context, EntityReferenceData item,
	    FlatObject itemSpecificDimensions, EntityReferenceData uom) {
	return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), item, (String) context.getFieldValue(),
		"size", null, itemSpecificDimensions, null, null, uom, true, context);
    }

    /**
     * Header size suggestions. They mirror suggestHeaderColor for the size property.
     */
    @SuggestionProviders({
	    @SuggestionProvider(entityTypes = { "ProductDelivery",
		    "ProductReturn" }, fieldId = "specificDimensions.size", contextFields = { "invItem",
			    "specificDimensions" }),
	    @SuggestionProvider(entityTypes = { "RawMaterialIssueReq",
		    "RawMaterialReturnReq" }, fieldId = "specificDimensions.size", contextFields = {
			    "invItem", "specificDimensions" }),
	    @SuggestionProvider(entityTypes = { "RawMaterialIssue", "HMSPharmacyInvoice",
		    "RawMaterialReturn" }, fieldId = "specificDimensions.size", contextFields = {
			    "invItem", "specificDimensions" }),
	    @SuggestionProvider(entityTypes = { "ScrapReceipt" }, fieldId = "specificDimensions.size", contextFields = {
		    "invItem", "specificDimensions" }),
	    @SuggestionProvider(entityTypes = { "ProductReturnReq" }, fieldId = "specificDimensions.size", contextFields = {
		    "invItem", "specificDimensions" })
    })
    public SuggestionList suggestHeaderSize(
	    ActionContext actionContext,
	    EntityReferenceData invItem,
	    FlatObject specifigDimensions
    ) {
	return InvTransCommon.suggestPropertyListOfItem(
		actionContext.getEntityType(),
		invItem,  
		(String) actionContext.fieldValue(), 
		"size",
		actionContext);
    }

    /**
     * Whenever a co-product's type changes, the cost percentage is listed for prevalidation, so
     * prevalidateCost runs again and can enable or disable it.
     */
    @PostActors({ @PostActor(value = "coProducts.productType", fieldsToPrevalidate = { "coProducts.costPercentage" }) })
    public ListOfGenericValues postProdType(ActionContext actionContext) {
	ListOfGenericValues values = new ListOfGenericValues();
	String prodType = (String) actionContext.fieldValue();
	// A by-product gets a cost percentage of zero. Any other type returns no values and keeps the
	// percentage already entered.
	if (areEqual(prodType, ProductType.BYProduct)) {
	    values.addValue("coProducts.costPercentage", BigDecimal.ZERO);
	}
	return values;
    }

    /**
     * Locks the cost percentage for by-product lines, matching the zero that postProdType writes.
     * Every other type leaves the field editable.
     */
    @PreValidator(value = "coProducts.costPercentage", contextFields = "coProducts.productType")
    public WidgetState prevalidateCost(ActionContext actionContext, String prodType) {
	if (areEqual(prodType, ProductType.BYProduct)) {
	    return WidgetState.Disabled;
	}
	return WidgetState.Enabled;
    }

    /**
     * Reacts to a change in the header quantity value. The unit comes from context, so it and the
     * uom overload below share one recalculation path.
     */
    @PostActor(value = "quantity.value", contextFields = { "quantity.uom", "details", "coProducts" })
    public ListOfGenericValues postHeaderQtyVal(ActionContext actionContext, EntityReferenceData uomRef,
	    List<DTOBOMMaterialLine> details, List<DTOBOMCoProductLine> coProducts) {
	ListOfGenericValues values = new ListOfGenericValues();
	BigDecimal qtyVal = (BigDecimal) actionContext.fieldValue();
	updateDetailsQty(qtyVal, details, coProducts, values, uomRef);
	return values;
    }

    /**
     * Overload fired by the header unit instead of the value. It takes the value from context, so
     * the lines end up the same whichever half of the quantity changed.
     */
    @PostActor(value = "quantity.uom", contextFields = { "quantity.value", "details", "coProducts" })
    public ListOfGenericValues postHeaderQtyVal(ActionContext actionContext, BigDecimal qtyVal,
	    List<DTOBOMMaterialLine> details, List<DTOBOMCoProductLine> coProducts) {
	ListOfGenericValues values = new ListOfGenericValues();
	EntityReferenceData uomRef = (EntityReferenceData) actionContext.fieldValue();
	updateDetailsQty(qtyVal, details, coProducts, values, uomRef);
	return values;
    }

    /**
     * Copies the header quantity into the final quantity of each material line and co-product line
     * that has an item. It then returns each grid in full. Nothing is produced unless the header
     * has both a non-zero value and a unit.
     */
    private void updateDetailsQty(BigDecimal qtyVal, List<DTOBOMMaterialLine> details,
	    List<DTOBOMCoProductLine> coProducts, ListOfGenericValues values, EntityReferenceData uomRef) {
	if (isNotEmptyOrZero(qtyVal) && isNotEmptyOrNull(uomRef)) {
	    if (isNotEmptyOrNull(details) && details.size() > 0) {
		// The DTOs passed in are changed in place and then serialized, so the returned list is the
		// whole grid. Lines without an item are included unchanged. Example: a header of 10 with
		// unit KG gives every line that has an item a finalQty of 10 KG.
		for (DTOBOMMaterialLine line : details) {
		    if (isNotEmptyOrNull(line.getItem())) {
			// A line may have no final quantity object yet, so one is created before its unit and
			// value are set. Without this, the setters would be called on null.
			if (isEmptyOrNull(line.getFinalQty())) {
			    line.setFinalQty(new DTORawQuantity());
			}
			line.getFinalQty().setUom(uomRef);
			line.getFinalQty().setValue(qtyVal);
		    }
		}
		// processCollection flattens the edited lines under the "details" prefix. They are sent
		// back as a single grid value that replaces the material lines on the form.
		FlatObjectList list = processCollection(details, "details");
		values.addValue(new GenericValue("details", list));
	    }
	    // Same steps for co-products, using their own prefix. The two grids are handled
	    // independently, so an empty material grid does not skip the co-products.
	    if (isNotEmptyOrNull(coProducts) && coProducts.size() > 0) {
		for (DTOBOMCoProductLine line : coProducts) {
		    if (isNotEmptyOrNull(line.getItem())) {
			if (isEmptyOrNull(line.getFinalQty())) {
			    line.setFinalQty(new DTORawQuantity());
			}
			line.getFinalQty().setUom(uomRef);
			line.getFinalQty().setValue(qtyVal);
		    }
		}
		FlatObjectList list = processCollection(coProducts, "coProducts");
		values.addValue(new GenericValue("coProducts", list));
	    }
	}
    }

    /**
     * When a material line is inserted, it starts with the header quantity as its final quantity.
     * It may also take the header warehouse, and its yield starts at 100.
     */
    @GridActor(fieldId = "details", actions = { GridAction.InsertLine }, contextFields = { "quantity.value",
	    "quantity.uom", "specificDimensions.warehouse" })
    public ListOfGenericValues insertLine(ActionContext actionContext,  
	    BigDecimal value, EntityReferenceData uom, EntityReferenceData warehouse) {
	// The grid field id is the path prefix, so the values are aimed at the new line of that grid.
	final String prefix = actionContext.getFieldId();

	ListOfGenericValues values = new ListOfGenericValues();
	values.addValue(prefix + ".finalQty.uom", uom);
	values.addValue(prefix + ".finalQty.value", value);

	// The warehouse is copied unless the manufacturing module configuration turns on
	// doNotCopyWarehouseFromBOMHeader. A null flag counts as false, so copying is the default.
	DTOManufacturingConfiguration config = ActionContextUtils
		.fetchModuleConfig("manufacturing", DTOManufacturingConfiguration.class);
	if (isFalseOrNull(config.getDoNotCopyWarehouseFromBOMHeader())) {
	    values.addValue(prefix + ".specificDimensions.warehouse", warehouse);
	}

	// This key uses the fixed "details" prefix rather than the prefix variable used above.
	values.addValue("details.yield", BigDecimal.valueOf(100.0));// default yield is 100%
	return values;
    }

    /**
     * For a new co-product line, copies the header quantity and warehouse unconditionally. There
     * is no configuration check here, unlike insertLine.
     */
    @GridActor(fieldId = "coProducts", actions = GridAction.InsertLine, contextFields = { "quantity.value",
	    "quantity.uom", "specificDimensions.warehouse" })
    public ListOfGenericValues insertCoProdLine(ActionContext actionContext, BigDecimal value, EntityReferenceData uom,
	    EntityReferenceData warehouse) {

	ListOfGenericValues values = new ListOfGenericValues();
	// Values are produced only for the InsertLine action. Any other grid action returns an empty
	// list.
	if (areEqual(actionContext.getAction(), GridAction.InsertLine)) {
	    final String prefix = actionContext.getFieldId();
	    values.addValue(prefix + ".finalQty.uom", uom);
	    values.addValue(prefix + ".finalQty.value", value);
	    values.addValue(prefix + ".specificDimensions.warehouse", warehouse);
	}
	return values;
    }

    /**
     * Suggests operation sequence numbers from the selected routing. Operation lines are read
     * first, then resource lines, and each number is listed once.
     */
    @SuggestionProvider(fieldId = "details.operationSeq", contextFields = { "routing" })
    public SuggestionList suggestResOpSeq(ActionContext actionContext, EntityReferenceData routing) {
	SuggestionList list = new SuggestionList();
	List<String> operations = new ArrayList<>();
	// With no routing there is nothing to read, so the list comes back empty.
	if (isNotEmptyOrNull(routing)) {
	    DTORouting dtoRouting = (DTORouting) ActionContextUtils.getReference(actionContext,
		    routing);
	    for (DTORoutingOperationLine line : dtoRouting.getDetails()) {
		Integer operationSeq = line.getOperationSeq();
		// Numbers are compared as strings, so the first line carrying a number wins. Example:
		// operations 10 and 20 with resources 20 and 30 give 10 and 20 from the operations, then
		// 30 from the resources.
		if (isNotEmptyOrNull(operationSeq) && !operations.contains(operationSeq + ""))
		{
		    operations.add(operationSeq + "");
		    // An operation line adds its own toSuggestion() entry, while a resource line further
		    // down adds only the bare number text.
		    list.addItem(line.toSuggestion());
		}
	    }
	    for (DTORoutingResLine line : dtoRouting.getResources()) {
		Integer operationSeq = line.getOperationSeq();
		if (isNotEmptyOrNull(operationSeq) && !operations.contains(operationSeq + "")) {
		    operations.add(operationSeq + "");
		    list.addItem(operationSeq + "");
		}
	    }
	}
	return list;
    }

    /**
     * Picking an operation sequence on a material line resets that line's final quantity and
     * warehouse from the header values in context.
     */
    @PostActor(value = "details.operationSeq", contextFields = { "quantity.value", "quantity.uom",
	    "specificDimensions.warehouse" })
    public ListOfGenericValues postLineOpSeq(ActionContext actionContext, BigDecimal value, EntityReferenceData uom,
	    EntityReferenceData warehouse) {
	ListOfGenericValues values = new ListOfGenericValues();
	values.addValue("details.finalQty.uom", uom);
	values.addValue("details.finalQty.value", value);
	values.addValue("details.specificDimensions.warehouse", warehouse);
	return values;
    }

    // by code, will retrieve first unit!

    @PostActor(value = "invItem")
    public ListOfGenericValues postHeaderItem(ActionContext actionContext) {
	// Sets the header unit to the first unit returned by the inventory lookup for the chosen
	// item's code. A cleared item returns nothing.
	ListOfGenericValues values = new ListOfGenericValues();
	EntityReferenceData itemRef = (EntityReferenceData) actionContext.fieldValue();
	if (isNotEmptyOrNull(itemRef)) {
	    String itemCode = itemRef.getCode();
	    FindInvItemByCodeResult response = BasicSCDocumentPostActions.getInvItemByCode(actionContext, itemCode,
		    null);
	    EntityReferenceData firstUnit = response.getFirstUnit();
	    values.addValue("quantity.uom", firstUnit);
	}
	return values;
    }

    /**
     * The same handler serves BOM material lines and production order components. The listed
     * quantity and measure fields are prevalidated after an item is picked, since the item can
     * change which of them apply.
     */
    @PostActors({

	    @PostActor(entityTypes = "BOM", value = "details.item", fieldsToPrevalidate = {
		    "details.quantity.measureQty", "details.quantity.measures.length",
		    "details.quantity.measures.width", "details.quantity.measures.height",
		    "details.quantity.quantity.primeQty.value", "details.quantity.quantity.primeQty.uom" }),
	    @PostActor(entityTypes = "ProductionOrder", value = "components.item", fieldsToPrevalidate = {
		    "components.quantity.measureQty", "components.quantity.measures.length",
		    "components.quantity.measures.width", "components.quantity.measures.height",
		    "components.quantity.quantity.primeQty.value", "components.quantity.quantity.primeQty.uom" }) })
    public ListOfGenericValues postDetailsItem(ActionContext actionContext) {
	ListOfGenericValues values = new ListOfGenericValues();
	// The grid prefix is the text before the first dot of the field id. For example,
	// "details.item" gives "details" and "components.item" gives "components", so one method
	// writes into either grid.
	String prefix = actionContext.getFieldId().substring(0, actionContext.getFieldId().indexOf("."));
	EntityReferenceData itemRef = (EntityReferenceData) actionContext.fieldValue();
	if (isNotEmptyOrNull(itemRef)) {
	    // The line's item code is set from the chosen reference before the lookup fills the unit,
	    // item and dimensions from that code.
	    values.addValue(prefix + ".itemCode", itemRef.getCode());
	    fillLineFromItemCode(actionContext, values, prefix, itemRef.getCode());
	}
	return values;
    }

    @PostActors({

	    // The reverse path: typing an item code fills the line the same way picking an item does,
	    // with the same prevalidated fields per document type.
	    @PostActor(entityTypes = "BOM", value = "details.itemCode", fieldsToPrevalidate = {
		    "details.quantity.measureQty", "details.quantity.measures.length",
		    "details.quantity.measures.width", "details.quantity.measures.height",
		    "details.quantity.quantity.primeQty.value", "details.quantity.quantity.primeQty.uom" }),
	    @PostActor(entityTypes = "ProductionOrder", value = "components.itemCode", fieldsToPrevalidate = {
		    "components.quantity.measureQty", "components.quantity.measures.length",
		    "components.quantity.measures.width", "components.quantity.measures.height",
		    "components.quantity.quantity.primeQty.value",
		    "components.quantity.quantity.primeQty.uom" }) })
    public ListOfGenericValues postDetailsItemCode(ActionContext actionContext) {
	ListOfGenericValues values = new ListOfGenericValues();
	String prefix = actionContext.getFieldId().substring(0, actionContext.getFieldId().indexOf("."));
	String itemCode = (String) actionContext.fieldValue();
	if (isNotEmptyOrNull(itemCode)) {
	    fillLineFromItemCode(actionContext, values, prefix, itemCode);
	}
	return values;
    }

    /**
     * Looks up an item by code and fills the given line. The lookup's first unit becomes the prime
     * unit. The item reference, size, color and revision are taken from the matched item code.
     */
    private static void fillLineFromItemCode(ActionContext actionContext, ListOfGenericValues values, String prefix,
	    String itemCode) {
	FindInvItemByCodeResult response = BasicSCDocumentPostActions.getInvItemByCode(actionContext, itemCode, null);
	// The unit and item fields are written only when the lookup returns a result flagged as
	// succeeded. An unknown code adds nothing to the list.
	if (response != null && response.getResult() != null && response.getResult().isSucceded()) {
	    values.addValue(prefix + ".quantity.quantity.primeQty.uom", response.getFirstUnit());

	    DTOInvItemCode invItemCode = response.getInvItemCode();
	    // A successful lookup may still carry no item code object. In that case only the unit is
	    // set.
	    if (isNotEmptyOrNull(invItemCode)) {
		values.addValue(prefix + ".item", invItemCode.getItem());
		values.addValue(prefix + ".specificDimensions.size", invItemCode.getSize());
		values.addValue(prefix + ".specificDimensions.color", invItemCode.getColor());
		values.addValue(prefix + ".specificDimensions.revisionId", invItemCode.getRevisionId());
	    }
	}
    }

    /**
     * Sets a co-product's prime unit to the first unit of the chosen item. It is registered for
     * both BOM and production order, and both write to the coProducts path.
     */
    @PostActors({

	    @PostActor(entityTypes = "BOM", value = "coProducts.item", fieldsToPrevalidate = {
		    "coProducts.quantity.quantity.primeQty.value", "coProducts.quantity.quantity.primeQty.uom",
		    "coProducts.quantity.measures.height", "coProducts.quantity.measures.width",
		    "coProducts.quantity.measures.length", "coProducts.quantity.measureQty" }),
	    @PostActor(entityTypes = "ProductionOrder", value = "coProducts.item", fieldsToPrevalidate = {
		    "coProducts.quantity.quantity.primeQty.value", "coProducts.quantity.quantity.primeQty.uom",
		    "coProducts.quantity.measures.height", "coProducts.quantity.measures.length",
		    "coProducts.quantity.measures.width", "coProducts.quantity.measureQty" }) 
    })
    public ListOfGenericValues postItem(ActionContext actionContext) {
	ListOfGenericValues values = new ListOfGenericValues();
	EntityReferenceData itemRef = (EntityReferenceData) actionContext.fieldValue();
	if (isNotEmptyOrNull(itemRef)) {
	    String itemCode = itemRef.getCode();
	    FindInvItemByCodeResult response = BasicSCDocumentPostActions.getInvItemByCode(actionContext, itemCode,
		    null);
	    EntityReferenceData firstUnit = response.getFirstUnit();
	    values.addValue("coProducts.quantity.quantity.primeQty.uom", firstUnit);
	}
	return values;
    }

    /**
     * Registered for the measure quantity and for each of length, width and height. Any of them
     * changing recomputes the line's prime quantity through calcTotalMeasuresQty, using the item,
     * measures, measure quantity and unit.
     */
    @PostActors({ @PostActor(value = "details.quantity.measureQty", contextFields = { "details.item",
	    "details.quantity.measures", "details.quantity.measureQty", "details.quantity.quantity.primeQty.uom" }),
	    @PostActor(value = "details.quantity.measures.length", contextFields = { "details.item",
		    "details.quantity.measures", "details.quantity.measureQty",
		    "details.quantity.quantity.primeQty.uom" }),
	    @PostActor(value = "details.quantity.measures.width", contextFields = { "details.item",
		    "details.quantity.measures", "details.quantity.measureQty",
		    "details.quantity.quantity.primeQty.uom" }),
	    @PostActor(value = "details.quantity.measures.height", contextFields = { "details.item",
		    "details.quantity.measures", "details.quantity.measureQty",
		    "details.quantity.quantity.primeQty.uom" })
	    })
    public static ListOfGenericValues postBomDetailsMeasures(ActionContext actionContext,
	    EntityReferenceData itemRef, FlatObject flatMeasures, BigDecimal qty, EntityReferenceData uom) {
	ListOfGenericValues values = new ListOfGenericValues();
	BigDecimal totalMeasuresQty = BasicSCDocumentPostActions.calcTotalMeasuresQty(itemRef, flatMeasures, qty, uom,
		null, actionContext.getEntityType());
	// The computed total overwrites the prime quantity value, so a value typed directly there is
	// replaced whenever a measure changes.
	values.addValue("details.quantity.quantity.primeQty.value", totalMeasuresQty);
	return values;
    }


    /**
     * Co-product counterpart of postBomDetailsMeasures. The calculation is the same, and the
     * result goes to the co-product prime quantity.
     */
    @PostActors({ @PostActor(value = "coProducts.quantity.measureQty", contextFields = {
	"coProducts.item",
	    "coProducts.quantity.measures", 
	    "coProducts.quantity.measureQty", 
	    "coProducts.quantity.quantity.primeQty.uom" }
    ),
    	@PostActor(value = "coProducts.quantity.measures.length", contextFields = { "coProducts.item",
		"coProducts.quantity.measures", "coProducts.quantity.measureQty",
		"coProducts.quantity.quantity.primeQty.uom" }),
	@PostActor(value = "coProducts.quantity.measures.width", contextFields = { "coProducts.item",
		"coProducts.quantity.measures", "coProducts.quantity.measureQty",
		"coProducts.quantity.quantity.primeQty.uom" }),
	@PostActor(value = "coProducts.quantity.measures.height", contextFields = { "coProducts.item",
		"coProducts.quantity.measures", "coProducts.quantity.measureQty",
		"coProducts.quantity.quantity.primeQty.uom" }) })
    public static ListOfGenericValues postBomCoProductsMeasures(ActionContext actionContext,
	    EntityReferenceData itemRef, FlatObject flatMeasures, BigDecimal qty, EntityReferenceData uom) {
	ListOfGenericValues values = new ListOfGenericValues();
	BigDecimal totalMeasuresQty = BasicSCDocumentPostActions.calcTotalMeasuresQty(itemRef, flatMeasures, qty, uom,
		null, actionContext.getEntityType());
	values.addValue("coProducts.quantity.quantity.primeQty.value", totalMeasuresQty);
	return values;
    }

    /**
     * Limits routing search to routings for the header item or routings with no item. When the
     * header has no item, no criteria are returned.
     */
    @SearcherContext(fieldId = "routing", contextFields = { "invItem" })
    public DTOCriteria filterRouting(ActionContext actionContext, EntityReferenceData invItem) {
	if(isEmptyOrNull(invItem))
	    return null;
	//@formatter:off 
	return DTOCriteriaBuilder.create()
		.field("invItem").equal(invItem.getId())
		.or()
		.field("invItem").isNull()
		.build();
	//@formatter:on
    }

    /**
     * Item search on a material line is narrowed by the line's component class. It starts from a
     * dummy expression, which filter either builds as is or extends with an and-condition.
     */
    @SearcherContext(fieldId = "details.item", contextFields = { "details.componentClass" })
    public DTOCriteria filterItems(ActionContext actionContext, EntityReferenceData componentClass) {
	DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
	return filter(builder, componentClass);

    }

    /**
     * Item code suggestions for BOM lines and production order components. When a component class
     * is set, its criterion is stored as a special parameter on the context before suggestItemCode
     * runs.
     */
    @SuggestionProviders({
	    @SuggestionProvider(entityTypes = "BOM", fieldId = "details.itemCode", contextFields = { "details.componentClass" }),
	    @SuggestionProvider(entityTypes = "ProductionOrder", fieldId = "components.itemCode", contextFields = { "components.componentClass" })
    })
    public SuggestionList suggestDetailsItemCode(ActionContext actionContext, EntityReferenceData componentClass) {
	if (isNotEmptyOrNull(componentClass))
	{
	    // The "item." prefix places the class condition on the item's fields, because the
	    // suggestions here are item codes rather than items. It must be set before the call below
	    // so the suggestion search can read it.
	    actionContext.setSpecialParameter(filter(DTOCriteriaBuilder.create().dummy(), "item.", componentClass));
	}
	return InvTransCommon.suggestItemCode(actionContext, null, null, null, null);
    }

    /**
     * Builds the class filter with no field prefix, for searches made directly over items.
     */
    public static DTOCriteria filter(DTOCriteriaBuilder.DTOExpressionBuilder builder, EntityReferenceData componentClass) {
	return filter(builder, "", componentClass);
    }

    /**
     * Maps a component class reference to the item field it constrains and adds an and-condition
     * on that field's id. When no field applies, the builder is returned unchanged.
     */
    public static DTOCriteria filter(DTOCriteriaBuilder.DTOExpressionBuilder builder, String fieldPrefix, EntityReferenceData componentClass) {
	if (isEmptyOrNull(componentClass))
	    return builder.build();
	String fieldId;

	// An entity type starting with "ItemClass", passed through StringUtils.firstLetterLower, is
	// used as the field name. "ItemSection" maps to the section field. Any other type gives no
	// field.
	if (componentClass.getEntityType().startsWith("ItemClass")) {
	    fieldId = StringUtils.firstLetterLower(componentClass.getEntityType());
	} else if (areEqual(componentClass.getEntityType(), "ItemSection")) {
	    fieldId = "section";
	} else {
	    fieldId = null;
	}
	// An unmatched entity type builds the expression without a class condition, so the search is
	// not narrowed.
	if (isEmptyOrNull(fieldId))
	    return builder.build();

	return builder.and().field(fieldPrefix + fieldId).equal(componentClass.getId()).build();
    }

}
