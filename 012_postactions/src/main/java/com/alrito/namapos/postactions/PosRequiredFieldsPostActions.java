/*
 * Offers field-id suggestions for the details grid of the required-fields entity. The row's
 * entityType selects the list that POSClassFields.fetchFieldsFor returns, and the shared utility
 * turns that list into suggestions for the typed text.
 */
package com.alrito.namapos.postactions;

import com.alrito.common.layout.metadata.FieldType;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;

@ActionsClass(entityTypes = { "NamaPosRequiredFields" })
public class PosRequiredFieldsPostActions {
    @SuggestionProvider(fieldId = "details.fieldID", contextFields = { "details.entityType"})
    public SuggestionList suggestSource(ActionContext context, String entityType) {
        return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(entityType, null, context, POSClassFields.fetchFieldsFor(entityType), new FieldType[0]);
    }

}
