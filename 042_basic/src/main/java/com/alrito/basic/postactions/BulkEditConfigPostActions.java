/*
 * Supplies two lookup helpers for the BulkEditConfig form: a filter on the applicableFor picker in
 * the security lines, and field-id suggestions for the fields grid based on the type in forType.
 */
package com.alrito.basic.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;

@ActionsClass(entityTypes = "BulkEditConfig")
public class BulkEditConfigPostActions {
	
	@SearcherContext(fieldId = "securityLines.applicableFor")
	public DTOCriteria filterApplicableFor(ActionContext context) {
		// The filter applies only when the picker is searching MasterGroup records; for any other
		// type null is returned and no criteria are added.
		if (ObjectChecker.areNotEqual(context.getFilteredTypeForSearcherContext(), "MasterGroup"))
			return null;
		return DTOCriteriaBuilder.create().field("forType").equal("User").build();
	}
	
	@SuggestionProvider(fieldId = "fields.fieldId", contextFields = "forType")
	public SuggestionList suggestBulkEditConfigFields(ActionContext context, String entityType) {
		// Suggestions come from the entity type chosen in forType, limited to header fields and to
		// every field type except Binary.
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(EntityFieldIdsSuggestionUtil.FieldSuggestionParamaters.create().context(context)
				.entityType(entityType).headerOnlyFields(true).allFieldTypesExcept(FieldType.Binary));
	}
}
