/*
 * Reacts to edits on VendorDiscount detail lines and narrows their category searches. Setting
 * valueOrPercent to DiscountType.Value clears applyType, and the matching prevalidator keeps
 * applyType disabled while that choice holds. Picking an item clears the five category fields, and
 * picking any category clears the item. Both of these paths also set affectOnCost to true.
 * Category lookups for both details and freeItems rows are limited by the row's department through
 * InvItemPostActions.
 */
package com.alrito.supplychain.purchases.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.supplychain.enums.DiscountType;
import com.alrito.supplychain.inventory.postactions.InvItemPostActions;

import java.math.BigDecimal;

@ActionsClass(entityTypes = { //
        "VendorDiscount" //
})
public class VendorDiscountPostActions {


    // Declaring applyType in fieldsToPrevalidate has its enabled state checked again after this
    // change, so it follows prevalidateApplyType.
    @PostActor(value = "details.valueOrPercent", fieldsToPrevalidate = "details.applyType")
    public ListOfGenericValues postValueOrPercent(ActionContext actionContext) {
        ListOfGenericValues genericValues = new ListOfGenericValues();
        String valueOrDisc = (String) actionContext.fieldValue();
        // Only the Value choice clears applyType; any other choice returns an empty list and
        // leaves applyType as it was.
        if (ObjectChecker.areEqual(valueOrDisc, DiscountType.Value)) {
            genericValues.addValue("details.applyType", null);
        }
        return genericValues;
    }

    // applyType is disabled only while valueOrPercent equals DiscountType.Value; any other value
    // leaves it enabled.
    @PreValidator(value = "details.applyType", contextFields = "details.valueOrPercent")
    public WidgetState prevalidateApplyType(ActionContext context, String valueOrDisc) {
        if (ObjectChecker.areEqual(valueOrDisc, DiscountType.Value)) {
            return WidgetState.Disabled;
        }

        return WidgetState.Enabled;
    }


    // Fires when a detail line's item changes and returns the field updates for that line.
    @PostActor(value = "details.item", contextFields = {"details.minValue"})
    public ListOfGenericValues postItem(ActionContext actionContext, BigDecimal minValue) {
        ListOfGenericValues genericValues = new ListOfGenericValues();
        EntityReferenceData itemRef = (EntityReferenceData) actionContext.fieldValue();
        // Categories are cleared only when an item was chosen; clearing the item leaves any
        // categories in place.
        if (ObjectChecker.isNotEmptyOrNull(itemRef)) {
            genericValues.addValue("details.category1", null);
            genericValues.addValue("details.category2", null);
            genericValues.addValue("details.category3", null);
            genericValues.addValue("details.category4", null);
            genericValues.addValue("details.category5", null);
        }
        // Runs on every item change, including clearing the item, so affectOnCost ends up true
        // either way.
        updateApplyOnCost(genericValues);
        return genericValues;
    }

    // One handler serves all five category fields, with the field that changed read from the
    // action context.
    @PostActors({@PostActor(value = "details.category1", contextFields = {"details.minValue"}),
            @PostActor(value = "details.category2", contextFields = {"details.minValue"}),
            @PostActor(value = "details.category3", contextFields = {"details.minValue"}),
            @PostActor(value = "details.category4", contextFields = {"details.minValue"}),
            @PostActor(value = "details.category5", contextFields = {"details.minValue"})})
    public ListOfGenericValues postCategory(ActionContext actionContext, BigDecimal minValue) {
        ListOfGenericValues genericValues = new ListOfGenericValues();
        EntityReferenceData itemRef = (EntityReferenceData) actionContext.fieldValue();
        // Choosing any category clears the item, but the other category fields are left untouched,
        // so several categories may stay set together.
        if (ObjectChecker.isNotEmptyOrNull(itemRef)) {
            genericValues.addValue("details.item", null);
        }
        updateApplyOnCost(genericValues);
        return genericValues;
    }

    // One criteria builder serves ten category fields across details and freeItems, each taking
    // the department from its own row's dimensions.
    @SearcherContexts({
            @SearcherContext(fieldId = "details.category1", contextFields = {"details.dimensions.department"}),
            @SearcherContext(fieldId = "details.category2", contextFields = {"details.dimensions.department"}),
            @SearcherContext(fieldId = "details.category3", contextFields = {"details.dimensions.department"}),
            @SearcherContext(fieldId = "details.category4", contextFields = {"details.dimensions.department"}),
            @SearcherContext(fieldId = "details.category5", contextFields = {"details.dimensions.department"}),
            @SearcherContext(fieldId = "freeItems.category1", contextFields = {"freeItems.dimensions.department"}),
            @SearcherContext(fieldId = "freeItems.category2", contextFields = {"freeItems.dimensions.department"}),
            @SearcherContext(fieldId = "freeItems.category3", contextFields = {"freeItems.dimensions.department"}),
            @SearcherContext(fieldId = "freeItems.category4", contextFields = {"freeItems.dimensions.department"}),
            @SearcherContext(fieldId = "freeItems.category5", contextFields = {"freeItems.dimensions.department"})})
    public DTOCriteria categoriesSearchContext(ActionContext context, EntityReferenceData department) {
        // The triggering field id is passed along with the department, so the helper can build
        // criteria for that field's category level.
        return InvItemPostActions.createCategoryLevelCriteriaForDepartment(department, context.getFieldId());
    }

    // Only ever sets affectOnCost to true; nothing in this class sets it back to false.
    private void updateApplyOnCost(ListOfGenericValues genericValues) {
        genericValues.addValue("details.affectOnCost", true);

    }
}
