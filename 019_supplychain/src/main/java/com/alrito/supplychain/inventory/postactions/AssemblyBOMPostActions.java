/*
 * Server-side field handlers for the AssemblyBOM form. Post actors return values to fill in after
 * a field changes. Pre-validators enable or disable widgets based on the chosen component,
 * suggestion providers build dropdown lists, and searcher contexts build filter criteria for
 * lookups. Each handler gets the ActionContext plus the values of the fields named in its
 * annotation's contextFields, in that order. Line logic centres on details.comp: a typed item code
 * resolves into details.comp and its dimensions, and changing details.comp clears or refills the
 * dependent line fields. The class has no fields, so handlers share no state between calls.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.PagedListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.supplychain.contracts.InvItemWS;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.dtos.DTOListItemUnits;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeResult;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemCode;
import com.alrito.modules.supplychain.enums.ItemUnitType;

import java.math.BigDecimal;

/**
 * Every annotated method below is bound to the AssemblyBOM entity type, so the field ids in the
 * annotations refer to that form's fields.
 */
@ActionsClass(entityTypes = { "AssemblyBOM" })
public class AssemblyBOMPostActions {

    // The three String parameters receive name1, name2 and code in that order. Each field is
    // filled from the selected item only when its current value is empty, so text the user already
    // typed is kept. If invItem is cleared, an empty list is returned and the three fields are
    // left unchanged.
    @PostActor(value = "invItem", contextFields = { "name1", "name2", "code" })
    public ListOfGenericValues postItem(ActionContext actionContext, String currentN1, String currentN2, String currentCode) {
        ListOfGenericValues values = new ListOfGenericValues();
        // fieldValue holds the new value of the posted field, here invItem, which is expected to
        // be an entity reference.
        EntityReferenceData invItemReferenceData = (EntityReferenceData) actionContext.fieldValue();
        if (ObjectChecker.isNotEmptyOrNull(invItemReferenceData)) {
            // Loads the full item behind the reference so its names and code can be copied.
            DTOInvItem invItem = ActionContextUtils.getReference(actionContext, invItemReferenceData);
            if (ObjectChecker.isEmptyOrNull(currentN1)) {
                values.addValue("name1", invItem.getName1());
            }
            if (ObjectChecker.isEmptyOrNull(currentN2)) {
                values.addValue("name2", invItem.getName2());
            }

            if (ObjectChecker.isEmptyOrNull(currentCode)) {
                values.addValue("code", invItem.getCode());
            }

        }
        return values;
    }

    // Offers the header item's primary units and passes the text currently in the field along. It
    // returns null when no item is set or the reference is not an InvItem.
    @SuggestionProvider(fieldId = "itemUom", contextFields = { "invItem" })
    public SuggestionList suggestHeaderUOM(ActionContext context, EntityReferenceData itemRef) {
        if (ObjectChecker.isNotEmptyOrNull(itemRef) && ObjectChecker.areEqual(itemRef.getEntityType(), "InvItem")) {
            return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), itemRef, (String) context.getFieldValue(),
                    ItemUnitType.Primary.toString(), context);
        }
        return null;
    }

    // One method serves four UOM lookups, and each one maps a different field to itemRef: the
    // header invItem, the line component, or the co-product item. All four restrict to the Primary
    // unit type.
    @SearcherContexts({ @SearcherContext(fieldId = "itemUom", contextFields = { "invItem" }),
            @SearcherContext(fieldId = "details.quantities.uom", contextFields = { "details.comp" }),
            @SearcherContext(fieldId = "details.assembledUOM", contextFields = { "invItem" }),
            @SearcherContext(fieldId = "coProds.quantity.quantity.primeQty.uom", contextFields = { "coProds.item.item" }) })
    public DTOCriteria filterUOM(ActionContext context, EntityReferenceData itemRef) {
        return staticFilterUOM(context, itemRef, ItemUnitType.Primary);
    }

    // Builds the criteria on a dummy expression so that and() can be chained onto it. With no
    // item, or when the supplychain service returns no unit ids, the criteria carries no id
    // restriction at all. Otherwise it limits the lookup to units whose id is in the returned
    // page.
    public static DTOCriteria staticFilterUOM(ActionContext context, EntityReferenceData itemRef, ItemUnitType unitType) {
        DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
        if (ObjectChecker.isEmptyOrNull(itemRef)) {
            return criteria.build();
        }
        SupplyChainUtilityWS scUtilWS = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
        // The request carries the item reference and the unit type's enum name, for example
        // "Primary" from staticFilterUOM's caller filterUOM.
        DTOListItemUnits request = new DTOListItemUnits(itemRef, unitType.name());
        PagedListResult<String> result = scUtilWS.listItemUnitsIds(new SendRequest<DTOListItemUnits>(request));
        // Both the result and its page must be non-empty, otherwise the criteria keeps only the
        // dummy expression.
        if (ObjectChecker.isNotEmptyOrNull(result) && ObjectChecker.isNotEmptyOrNull(result.getPage())) {
            criteria = criteria.and().field("id").in(result.getPage());
        }
        return criteria.build();
    }

    // Runs when a line's item code is typed. It looks the code up through
    // BasicSCDocumentPostActions.getInvItemByCode and writes the resolved item into details.comp,
    // along with the unit, color, size and revision the code carries. The currentCompRef parameter
    // receives the line's current details.comp.
    @PostActor(value = "details.compItemCode", contextFields = "details.comp", fieldsToPrevalidate = { "details.quantities.uom",
            "details.size", "details.revisionId", "details.color", "details.quantities.defaultQty", "details.quantities.minQty",
            "details.quantities.maxQty", "details.measures.text", "details.measures.height", "details.measures.length",
            "details.measures.width", "details.measureQty" })
    public ListOfGenericValues postCompItemCode(ActionContext context, EntityReferenceData currentCompRef) {
        String itemCode = (String) context.getFieldValue();
        ListOfGenericValues values = new ListOfGenericValues();
        FindInvItemByCodeResult response = BasicSCDocumentPostActions.getInvItemByCode(context, itemCode, null);
        // An unknown code yields an empty list, so the line keeps its current values.
        if (response == null) {
            return values;
        }
        DTOInvItemCode invItemCodeData = response.getInvItemCode();
        if (invItemCodeData == null) {
            return values;
        }
        EntityReferenceData itemRef = invItemCodeData.getItem();
        // If the code resolves to the component already on the line, nothing is returned, so the
        // user's unit or dimension choices survive. For example, if the current component has id
        // 42 and the code resolves to id 42, the list stays empty.
        if (currentCompRef != null && ObjectChecker.areEqual(itemRef.getId(), currentCompRef.getId())) {
            return values;
        }
        values.addValue("details.comp", itemRef);
        // Properties are written only when the code defines them, so a code with no color leaves
        // the line's existing color in place.
        if (ObjectChecker.isNotEmptyOrNull(invItemCodeData.getUnit())) {
            values.addValue("details.quantities.uom", invItemCodeData.getUnit());
        }
        if (ObjectChecker.isNotEmptyOrNull(invItemCodeData.getColor())) {
            values.addValue("details.color", invItemCodeData.getColor());
        }
        if (ObjectChecker.isNotEmptyOrNull(invItemCodeData.getSize())) {
            values.addValue("details.size", invItemCodeData.getSize());
        }
        if (ObjectChecker.isNotEmptyOrNull(invItemCodeData.getRevisionId())) {
            values.addValue("details.revisionId", invItemCodeData.getRevisionId());
        }
        // Display names are written without any emptiness check, even when null, so they always
        // follow the resolved code.
        values.addValue("details.colorName", response.getColorName());
        values.addValue("details.sizeName", response.getSizeName());
        values.addValue("details.revisionName", response.getRevisionName());
        return values;
    }

    // Three cases apply. A cleared component blanks the item code and dimensions and zeros the
    // measures, but keeps the quantities. An AssemblyComponent reference does the same and also
    // zeros the default, min and max quantities. Any other reference copies its code into
    // details.compItemCode and hands the line to
    // AssemblyComponentPostActions.updateItemPropertiesLine to fill the item-dependent values.
    @PostActor(value = "details.comp", fieldsToPrevalidate = { "details.quantities.uom", "details.size", "details.revisionId",
            "details.color", "details.quantities.defaultQty", "details.quantities.minQty", "details.quantities.maxQty",
            "details.measures.text", "details.measures.height", "details.measures.length", "details.measures.width",
            "details.measureQty", "details.compItemCode" })
    public ListOfGenericValues postActionCompReference(ActionContext actionContext) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        EntityReferenceData compRef = (EntityReferenceData) actionContext.fieldValue();
        if (ObjectChecker.isEmptyOrNull(compRef)) {
            // Unlike the AssemblyComponent branch below, this branch leaves defaultQty, minQty and
            // maxQty untouched.
            listOfGenericValues.addValue("details.compItemCode", "");
            clearAssemblyBOMComponentDetails(listOfGenericValues);
            listOfGenericValues.addValue("details.measureQty", BigDecimal.ZERO);
            listOfGenericValues.addValue("details.measures.text", "");
            listOfGenericValues.addValue("details.measures.length", BigDecimal.ZERO);
            listOfGenericValues.addValue("details.measures.width", BigDecimal.ZERO);
            listOfGenericValues.addValue("details.measures.height", BigDecimal.ZERO);
        } else if (ObjectChecker.areEqual(compRef.getEntityType(), "AssemblyComponent")) {
            listOfGenericValues.addValue("details.compItemCode", "");
            listOfGenericValues.addValue("details.quantities.defaultQty", BigDecimal.ZERO);
            listOfGenericValues.addValue("details.quantities.minQty", BigDecimal.ZERO);
            listOfGenericValues.addValue("details.quantities.maxQty", BigDecimal.ZERO);
            clearAssemblyBOMComponentDetails(listOfGenericValues);
            listOfGenericValues.addValue("details.measureQty", BigDecimal.ZERO);
            listOfGenericValues.addValue("details.measures.text", "");
            listOfGenericValues.addValue("details.measures.length", BigDecimal.ZERO);
            listOfGenericValues.addValue("details.measures.width", BigDecimal.ZERO);
            listOfGenericValues.addValue("details.measures.height", BigDecimal.ZERO);
        } else {
            // Writing the code here keeps details.compItemCode in step with a component picked
            // directly from the reference field.
            listOfGenericValues.addValue("details.compItemCode", compRef.getCode());
            AssemblyComponentPostActions.updateItemPropertiesLine(actionContext, listOfGenericValues,compRef.getCode(), null);
        }
        return listOfGenericValues;
    }

    // Shared by both clearing branches. The unit, being a reference, is set to null, while the
    // text dimensions and their display names are set to empty strings.
    private static void clearAssemblyBOMComponentDetails(ListOfGenericValues listOfGenericValues) {
        listOfGenericValues.addValue("details.quantities.uom", null);
        listOfGenericValues.addValue("details.revisionId", "");
        listOfGenericValues.addValue("details.size", "");
        listOfGenericValues.addValue("details.color", "");
        listOfGenericValues.addValue("details.colorName", "");
        listOfGenericValues.addValue("details.sizeName", "");
        listOfGenericValues.addValue("details.revisionName", "");
    }

    // Recomputes the line's default quantity whenever the measure quantity changes, but only for
    // InvItem components. The new measureQty comes from the posted field value, while the measures
    // and unit come from the context fields comp, measures and uom in that order.
    @PostActor(value = "details.measureQty", contextFields = { "details.comp", "details.measures", "details.quantities.uom" }, fieldsToPrevalidate = {
            "details.quantities.defaultQty" })
    public ListOfGenericValues postMeasuresQty(ActionContext actionContext, EntityReferenceData ref, FlatObject flatMeasures,
            EntityReferenceData uom) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        if (ObjectChecker.isNotEmptyOrNull(ref) && ObjectChecker.areEqual(ref.getEntityType(), "InvItem")) {
            // The null argument and the document entity type are passed exactly as in
            // postMeasuresText, so both triggers compute defaultQty the same way.
            BigDecimal totalQty = BasicSCDocumentPostActions.calcTotalMeasuresQty(ref, flatMeasures,
                    (BigDecimal) actionContext.fieldValue(), uom, null, actionContext.getEntityType());
            listOfGenericValues.addValue("details.quantities.defaultQty", totalQty);
        }
        return listOfGenericValues;
    }

    // Works like postMeasuresQty but is triggered by the measures text. Because the posted field
    // is the text, the measure quantity arrives through the context field details.measureQty
    // instead of fieldValue.
    @PostActor(value = "details.measures.text", contextFields = { "details.comp", "details.measures", "details.measureQty", "details.quantities.uom" }, fieldsToPrevalidate = {
            "details.quantities.defaultQty" })
    public ListOfGenericValues postMeasuresText(ActionContext actionContext, EntityReferenceData ref, FlatObject flatMeasures,
            BigDecimal qty, EntityReferenceData uom) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        if (ObjectChecker.isNotEmptyOrNull(ref) && ObjectChecker.areEqual(ref.getEntityType(), "InvItem")) {
            BigDecimal totalQty = BasicSCDocumentPostActions.calcTotalMeasuresQty(ref, flatMeasures, qty, uom, null,
                    actionContext.getEntityType());
            listOfGenericValues.addValue("details.quantities.defaultQty", totalQty);
        }
        return listOfGenericValues;
    }

    // One validator serves the revision, size and color widgets. getFieldId tells which of the
    // three is asking, and the widget is enabled only when the component is an InvItem whose
    // matching flag is set.
    @PreValidators({
        @PreValidator(value = "details.revisionId", contextFields = "details.comp"),
        @PreValidator(value = "details.size", contextFields = "details.comp"),
        @PreValidator(value = "details.color", contextFields = "details.comp"),
    })
    public WidgetState prevalidateItemRelatedFields(ActionContext actionContext, EntityReferenceData ref) {
        if (ObjectChecker.isNotEmptyOrNull(ref) && ObjectChecker.areEqual(ref.getEntityType(), "InvItem")
                && isItemHasProp(ref, actionContext.getFieldId())) {
            return WidgetState.Enabled;
        } else {
            return WidgetState.Disabled;
        }
    }

    // The ref must be non-null, because its entity type is read without a check. The method loads
    // the item through InvItemWS and returns true only when the flag for fieldId is Boolean.TRUE.
    // A non-InvItem reference, a null flag or an unknown field id all give false.
    public static boolean isItemHasProp(EntityReferenceData ref, String fieldId) {
        Boolean enabled = null;
        if (ObjectChecker.areEqual(ref.getEntityType(), "InvItem")) {
            DTOInvItem item = ActionContextUtils.getReference(ref, InvItemWS.class);
            enabled = getCurrentPropState(fieldId, item);
        }

        // The null check comes before unboxing, because enabled stays null for non-items and can
        // also be null when the item's flag is unset.
        if (enabled != null && enabled)
            return true;
        return false;
    }

    // Maps each of the three line field ids to the item's matching flag, and any other id gives
    // false. The returned Boolean may be null when the item leaves a flag unset.
    private static Boolean getCurrentPropState(String fieldId, DTOInvItem item) {
        if (ObjectChecker.areEqual(fieldId, "details.revisionId")) {
            return item.getHasRevisions();
        } else if (ObjectChecker.areEqual(fieldId, "details.size")) {
            return item.getHasSize();
        } else if (ObjectChecker.areEqual(fieldId, "details.color")) {
            return item.getHasColor();
        }
        return false;
    }

    // The line unit can be edited for any InvItem component. It is disabled when the component is
    // empty or of another type, such as an AssemblyComponent.
    @PreValidator(value = "details.quantities.uom", contextFields = "details.comp")
    public WidgetState prevalidateQuantities(ActionContext actionContext, EntityReferenceData ref) {
        if (ObjectChecker.isNotEmptyOrNull(ref) && ObjectChecker.areEqual(ref.getEntityType(), "InvItem")) {
            return WidgetState.Enabled;
        }
        return WidgetState.Disabled;
    }

    // For InvItem components, the five measure widgets follow the item's "hasMeasures" property,
    // checked by BasicSCDocumentPostActions.preValidateItemNormalProp. They are disabled for every
    // other kind of component.
    @PreValidators({
        @PreValidator(value = "details.measureQty", contextFields = "details.comp"),
        @PreValidator(value = "details.measures.text", contextFields = "details.comp"),
        @PreValidator(value = "details.measures.width", contextFields = "details.comp"),
        @PreValidator(value = "details.measures.height", contextFields = "details.comp"),
        @PreValidator(value = "details.measures.length", contextFields = "details.comp"),
    })
    public WidgetState prevalidateemeasures(ActionContext context, EntityReferenceData ref) {
        if (ObjectChecker.isNotEmptyOrNull(ref) && ObjectChecker.areEqual(ref.getEntityType(), "InvItem")) {
            return BasicSCDocumentPostActions.preValidateItemNormalProp(null, ref, "hasMeasures");
        }
        return WidgetState.Disabled;
    }

    // Item code suggestions are scoped only by the header's issueWarehouse, and the other filters
    // are passed as null.
    @SuggestionProvider(fieldId = "details.compItemCode", contextFields = { "issueWarehouse" })
    public SuggestionList suggestCompItemCode(ActionContext context, EntityReferenceData warehouse) {
        return InvTransCommon.suggestItemCode(context, null, null, null, warehouse);
    }

    // This provider and the three after it share one pattern: they suggest a property list of the
    // line component, choosing by key (primary unit, "revisionId", "size", "color"). They return
    // null unless the component is an InvItem.
    @SuggestionProvider(fieldId = "details.quantities.uom", contextFields = { "details.comp" })
    public SuggestionList suggestCompPrimaryUOM(ActionContext context, EntityReferenceData compRef) {
        if (ObjectChecker.isNotEmptyOrNull(compRef) && ObjectChecker.areEqual(compRef.getEntityType(), "InvItem")) {
            return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), compRef, (String) context.getFieldValue(),
                    ItemUnitType.Primary.toString(), context);
        }
        return null;
    }

    // Suggests the line component's revisions, using the same guard as the unit suggestion above.
    @SuggestionProvider(fieldId = "details.revisionId", contextFields = { "details.comp" })
    public SuggestionList suggestCompRevision(ActionContext context, EntityReferenceData compRef) {
        if (ObjectChecker.isNotEmptyOrNull(compRef) && ObjectChecker.areEqual(compRef.getEntityType(), "InvItem")) {
            return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), compRef, (String) context.getFieldValue(),
                    "revisionId", context);
        }
        return null;
    }

    @SuggestionProvider(fieldId = "details.size", contextFields = { "details.comp" })
    public SuggestionList suggestCompSize(ActionContext context, EntityReferenceData compRef) {
        if (ObjectChecker.isNotEmptyOrNull(compRef) && ObjectChecker.areEqual(compRef.getEntityType(), "InvItem")) {
            return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), compRef, (String) context.getFieldValue(),
                    "size", context);
        }
        return null;
    }

    @SuggestionProvider(fieldId = "details.color", contextFields = { "details.comp" })
    public SuggestionList suggestCompColor(ActionContext context, EntityReferenceData compRef) {
        if (ObjectChecker.isNotEmptyOrNull(compRef) && ObjectChecker.areEqual(compRef.getEntityType(), "InvItem")) {
            return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), compRef, (String) context.getFieldValue(),
                    "color", context);
        }
        return null;
    }

    // Lists the header item's sizes for restricting a line to them. Unlike the line-component
    // providers, it checks only that an item is set, not its entity type, and reads the field text
    // through fieldValueStr.
    @SuggestionProvider(fieldId="details.useOnlyWithMainItemSizes", contextFields = "invItem")
    public SuggestionList suggestMainItemSize(ActionContext context, EntityReferenceData mainItem) {
    	if(ObjectChecker.isNotEmptyOrNull(mainItem)) {
    		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), mainItem, context.fieldValueStr(),
                    "size", context);
    	}
    	return null;
    }
    
    // Same as suggestMainItemSize, but lists the header item's colors.
    @SuggestionProvider(fieldId="details.useOnlyWithMainItemColors", contextFields = "invItem")
    public SuggestionList suggestMainItemColor(ActionContext context, EntityReferenceData mainItem) {
    	if(ObjectChecker.isNotEmptyOrNull(mainItem)) {
    		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), mainItem, context.fieldValueStr(),
                    "color", context);
    	}
    	return null;
    }

    // Same as suggestMainItemSize, but lists the header item's revision ids.
    @SuggestionProvider(fieldId="details.useOnlyWithMainItemRevisionIds", contextFields = "invItem")
    public SuggestionList suggestMainItemRevisionId(ActionContext context, EntityReferenceData mainItem) {
    	if(ObjectChecker.isNotEmptyOrNull(mainItem)) {
    		return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), mainItem, context.fieldValueStr(),
                    "revisionId", context);
    	}
    	return null;
    }


    
    // Limits the line issue locator to the line's issue warehouse. The next two methods apply the
    // same filter to the header receipt and issue locators, each using its own warehouse field.
    @SearcherContext(fieldId = "details.issueLocator", contextFields = { "details.issueWarehouse" })
    public DTOCriteria filterIssueLocator(ActionContext context, EntityReferenceData warehouse) {
        return LocatorsAndWareUtils.filterLocatorByWarehouse(warehouse, null, null, null, context);
    }
    
    @SearcherContext(fieldId = "receiptLocator", contextFields = { "receiptWarehouse" })
    public DTOCriteria filterReceiptLocator(ActionContext context, EntityReferenceData warehouse) {
        return LocatorsAndWareUtils.filterLocatorByWarehouse(warehouse, null, null, null, context);
    }
    @SearcherContext(fieldId = "issueLocator", contextFields = { "issueWarehouse" })
    public DTOCriteria filterIssueLocatorInHeader(ActionContext context, EntityReferenceData warehouse) {
        return LocatorsAndWareUtils.filterLocatorByWarehouse(warehouse, null, null, null, context);
    }

    // The header specificDimensions providers need only a non-empty invItem. They suggest its
    // revisions, colors or sizes from the current field text.
    @SuggestionProvider(fieldId = "specificDimensions.revisionId", contextFields = { "invItem" })
    public SuggestionList suggestHeaderRevision(ActionContext context, EntityReferenceData invItemRef) {
        if (ObjectChecker.isEmptyOrNull(invItemRef))
            return null;
        return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), invItemRef, (String) context.getFieldValue(),
                "revisionId", context);
    }

    // Suggests the header item's colors for specificDimensions.color, returning null when no item
    // is set.
    @SuggestionProvider(fieldId = "specificDimensions.color", contextFields = { "invItem" })
    public SuggestionList suggestHeaderColor(ActionContext context, EntityReferenceData invItemRef) {
        if (ObjectChecker.isEmptyOrNull(invItemRef))
            return null;
        return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), invItemRef, (String) context.getFieldValue(),
                "color", context);
    }

    // Suggests the header item's sizes for specificDimensions.size, returning null when no item is
    // set.
    @SuggestionProvider(fieldId = "specificDimensions.size", contextFields = { "invItem" })
    public SuggestionList suggestHeaderSize(ActionContext context, EntityReferenceData invItemRef) {
        if (ObjectChecker.isEmptyOrNull(invItemRef))
            return null;
        return InvTransCommon.suggestPropertyListOfItem(context.getEntityType(), invItemRef, (String) context.getFieldValue(),
                "size", context);
    }
    
    // Sub-assembly BOMs are filtered by the line's details.item, not details.comp. With no item,
    // the criteria has no conditions. Otherwise only BOMs whose invItem equals that item's id
    // match.
    @SearcherContext(fieldId = "details.subAssemblyBom", contextFields = "details.item")
	public DTOCriteria filterSubAssemblyBom(ActionContext actionContext, EntityReferenceData itemRef) {
		if(ObjectChecker.isEmptyOrNull(itemRef)) {
			return DTOCriteriaBuilder.create().build();
		}
		return DTOCriteriaBuilder.create().field("invItem").equal(itemRef.getId()).build();
	}

}
