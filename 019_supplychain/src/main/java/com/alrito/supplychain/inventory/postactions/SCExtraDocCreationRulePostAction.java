/*
 * Supports editing extra document creation rules. The book and term pickers are limited to records
 * whose document type matches the rule's created type. The target and source columns suggest field
 * identifiers of that created type.
 */
package com.alrito.supplychain.inventory.postactions;

import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;

@ActionsClass(entityTypes = "SCExtraDocCreationRule")
public class SCExtraDocCreationRulePostAction {

	@SearcherContext(fieldId = "book", contextFields = "createdType")
	public DTOCriteria filterBook(ActionContext context, String entityType) {
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		// When no created type is chosen, the condition still compares documentType with an empty
		// string instead of being dropped, so the search does not go unrestricted.
		if (isNotEmptyOrNull(entityType)) {
			criteria.and().field("documentType").equal(entityType);
		} else {
			criteria.and().field("documentType").equal("");
		}

		return criteria.build();
	}

	@SearcherContext(fieldId = "term", contextFields = "createdType")
	public DTOCriteria filterTerm(ActionContext context, String entityType) {
		// Applies the same document-type filter as for books, here to the term picker.
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		if (isNotEmptyOrNull(entityType)) {
			criteria.and().field("documentType").equal(entityType);
		} else {
			criteria.and().field("documentType").equal("");
		}

		return criteria.build();

	}

	@SuggestionProviders({
			@SuggestionProvider(fieldId = "details.targetField", contextFields = { "createdType" }),
			@SuggestionProvider(fieldId = "details.sourceField", contextFields = { "createdType" }) })
	public SuggestionList suggestTargetFields(ActionContext actionContext, String entityType) {
		return EntityFieldIdsSuggestionUtil.suggestListOfFieldsId(entityType, null, actionContext, new FieldType[0]);
	}

}
