/*
 * Suggests field ids for the lines of a UserFieldFilter record. The work is handed to
 * EntityFieldIdsSuggestionUtil, together with the record's entity type, its entity type list and
 * the Reference and Genericreference field types.
 */
package com.alrito.basic.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;

@ActionsClass(entityTypes = { "UserFieldFilter" })
public class UserFieldFilterPostActions {

	// contextFields are matched to parameters in order: forType goes to entityType and
	// entityTypeList goes to list.
	@SuggestionProvider(fieldId = "lines.fieldId", contextFields = { "forType", "entityTypeList" })
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public SuggestionList suggestDisabledFieldIds(ActionContext context, String entityType, EntityReferenceData list) {
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(entityType, list, context,
				new FieldType[] { FieldType.Reference, FieldType.Genericreference });
	}
}
