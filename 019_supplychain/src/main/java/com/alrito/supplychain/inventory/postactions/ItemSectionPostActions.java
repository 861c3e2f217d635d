/*
 * Drives the item-section screen's form behaviour. Setting preventAutoCoding makes the post-actor
 * blank the six coding-formula fields, and the pre-validators disable those same fields. The field
 * list is repeated in both annotations, so they must change together. Searcher contexts narrow
 * lookups for the five default-category fields, the criteria detail and the default group. The
 * category filters come from the public static createCategoryLevelCriteria.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes= {"ItemSection"})
public class ItemSectionPostActions {

    @PostActor(value = { "preventAutoCoding" },  fieldsToPrevalidate = { "itemCodingFormula.codeCalculationFormula","itemCodingFormula.codeSuffixLength","itemCodingFormula.name1CalculationFormula","itemCodingFormula.name2CalculationFormula","itemCodingFormula.revCodeCalculationFormula","itemCodingFormula.sizeAndColorCodeCalculationFormula"})
    public ListOfGenericValues hasCalculationFormulaPostActor (ActionContext context) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();

        // The changed field's value is cast directly, so a non-Boolean value would throw
        // ClassCastException.
        Boolean preventAutoCode = (Boolean)context.fieldValue();
        // When the flag is not true the returned list stays empty, so no field changes and earlier
        // formulas are not restored.
        if(ObjectChecker.isTrue(preventAutoCode)) {
            listOfGenericValues.addValue("itemCodingFormula.codeCalculationFormula", "");
            listOfGenericValues.addValue("itemCodingFormula.codeSuffixLength", 0);
            listOfGenericValues.addValue("itemCodingFormula.name1CalculationFormula", "");
            listOfGenericValues.addValue("itemCodingFormula.name2CalculationFormula", "");
            listOfGenericValues.addValue("itemCodingFormula.revCodeCalculationFormula","");
            listOfGenericValues.addValue("itemCodingFormula.sizeAndColorCodeCalculationFormula", "");
        }

        return listOfGenericValues;
    }
    @PreValidators(value = {
            @PreValidator(value = "itemCodingFormula.codeCalculationFormula", contextFields = {"preventAutoCoding"} ),
            @PreValidator(value = "itemCodingFormula.codeSuffixLength", contextFields = {"preventAutoCoding"}),
            @PreValidator(value = "itemCodingFormula.name1CalculationFormula", contextFields = {"preventAutoCoding"}),
            @PreValidator(value = "itemCodingFormula.name2CalculationFormula", contextFields = {"preventAutoCoding"}),
            @PreValidator(value = "itemCodingFormula.revCodeCalculationFormula", contextFields = {"preventAutoCoding"}),
            @PreValidator(value = "itemCodingFormula.sizeAndColorCodeCalculationFormula", contextFields = {"preventAutoCoding"}),
    })
    public WidgetState prevalideItemCodingGroup(ActionContext context,Boolean preventAutoCode) {
        // This parameter is filled from the preventAutoCoding context field named in each
        // PreValidator.
        if (ObjectChecker.isTrue(preventAutoCode)) {
            return WidgetState.Disabled;
        }
        return WidgetState.Enabled;
    }

    @SearcherContexts(value = { @SearcherContext(fieldId = "defaultCategory1", contextFields = "id"),
                @SearcherContext(fieldId = "defaultCategory2", contextFields = "id"),
                @SearcherContext(fieldId = "defaultCategory3", contextFields = "id"),
                @SearcherContext(fieldId = "defaultCategory4", contextFields = "id"),
            @SearcherContext(fieldId = "defaultCategory5", contextFields = "id") })
    public DTOCriteria categoriesSearchContext(ActionContext context, String sectionId) {
        // The field id is one of defaultCategory1 to defaultCategory5, and sectionId is this
        // section's own id taken from the "id" context field.
        return createCategoryLevelCriteria(sectionId, context.getFieldId());
    }

    @SearcherContext(fieldId = "details.criteria")
    public DTOCriteria filterCriteria(ActionContext context) {
        // Only criteria whose owner type is InvItem are offered for the details.criteria field.
        return DTOCriteriaBuilder.create().field("criteria.ownerType").equal("InvItem").build();
    }

    public static DTOCriteria createCategoryLevelCriteria(String itemSection, String level) {
        // Only the prefix's length of 8 matters, not its letters: for example
        // "defaultCategory3".substring(8) is "ategory3", so the level compared is "category3". A
        // field id shorter than 8 characters would throw StringIndexOutOfBoundsException.
        DTOCriteriaBuilder.DTOExpressionBuilder expressionBuilder = DTOCriteriaBuilder.create().field("categoryLevel").equal("c" + level.substring("defaultc".length()));
        // Without a section id, such as on a new unsaved section, only the level filter applies.
        if (ObjectChecker.isNotEmptyOrNull(itemSection)) {
            // Categories tied to this section, or to no section at all, are both allowed; the
            // braces keep the OR from escaping the AND.
            expressionBuilder = expressionBuilder.and().openBraket().field("section").equal(itemSection).or().field("section").isNull().closeBraket();
        }
        return expressionBuilder.build();
    }

    @SearcherContext(fieldId = "defaultGroup")
    public DTOCriteria filterDefaultGroup(ActionContext context) {
        // Only groups whose forType is InvItem are offered for defaultGroup.
        return DTOCriteriaBuilder.create().field("forType").equal("InvItem").build();
    }
}
