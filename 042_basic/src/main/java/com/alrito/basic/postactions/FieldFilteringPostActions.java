/*
 * Suggests field ids for a FieldFiltering detail line by passing the line's entity type, entity
 * type list and action context to a shared utility, limited to reference-type fields.
 */
package com.alrito.basic.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;

/**
 * The post actions of a FieldFiltering entity type.
 */
@ActionsClass(entityTypes = "FieldFiltering")
public class FieldFilteringPostActions {

    /**
     * The FieldType array restricts suggestions to generic reference and reference fields; both
     * context values are handed over as received, with no check for empty values here.
     */
    @SuggestionProvider(fieldId = "details.fieldId", contextFields = { "details.entityType", "details.entityTypeList" })
    public SuggestionList suggestFieldIds(ActionContext context, String forType, EntityReferenceData entityList) {
	return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(forType, entityList, context,
		new FieldType[] { FieldType.Genericreference, FieldType.Reference });
    }

}
