/*
 * Supplies field-id suggestions for the field-id column of two grids on the required-fields
 * screen. The entity type written on the same line determines which field ids are offered.
 */
package com.alrito.basic.postactions;

import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;

import java.util.ArrayList;

@ActionsClass(entityTypes = "RequiredFields")
public class RequiredFieldsPostActions {


    @SuggestionProviders(value = {
            @SuggestionProvider(fieldId = "details.fieldId", contextFields = "details.entityType"),
            @SuggestionProvider(fieldId = "criteriaBasedLines.fieldId", contextFields = "criteriaBasedLines.entityType")
    })
    public SuggestionList suggestRequiredFieldIds(ActionContext context, String entityType) {
        EntityFieldIdsSuggestionUtil.FieldSuggestionParamaters params = new EntityFieldIdsSuggestionUtil.FieldSuggestionParamaters(entityType, null, context, new ArrayList<>(), null);
        // Discussion fields are added to the suggestions only for the details grid. The
        // criteria-based grid gets the base list.
        if (!context.getFieldId().startsWith("criteriaBasedLines")) {
            params.setAddDiscussionFields(true);
        }
        return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(params);
    }

}
