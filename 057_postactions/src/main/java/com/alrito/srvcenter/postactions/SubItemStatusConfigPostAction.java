/*
 * Supplies lookup filters for the SubItemStatusConfigurations entity, all built by
 * buildCriteriaFor as an equality on one type field. The book and term lookups match documentType
 * to the line's entity type. The document criteria definition lookup matches forType to that
 * entity type. Both sub-item criteria lookups match forType to the fixed value "SubItem".
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = "SubItemStatusConfigurations")
public class SubItemStatusConfigPostAction {

	@SearcherContexts(value = {
			@SearcherContext(fieldId = {"statusUpdaterLines.bookCriteria", "statusUpdaterLines.termCriteria"},
					contextFields = "statusUpdaterLines.entityType"),
			@SearcherContext(fieldId = {"subItemFiltersLines.term", "subItemFiltersLines.book"},
					contextFields = "subItemFiltersLines.entityType")
	})
	public DTOCriteria filterBookAndTerm(ActionContext ctx, String entityType) {
		return buildCriteriaFor("documentType", entityType);
	}

	private DTOCriteria buildCriteriaFor(String fieldId, String entityType) {
		// A dummy expression is the base, and the equality is joined with and() only when an
		// entity type is present. A null or empty entity type therefore gives criteria with no
		// type filter.
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isNotEmptyOrNull(entityType))
			builder = builder.and().field(fieldId).equal(entityType);
		return builder.build();
	}

	@SearcherContext(fieldId = "statusUpdaterLines.docCriteriaDefinition",
			contextFields = "statusUpdaterLines.entityType")
	public DTOCriteria filterDocCriteriaDefinition(ActionContext ctx, String entityType) {
		return buildCriteriaFor("forType", entityType);
	}

	@SearcherContexts(value = {
			@SearcherContext(fieldId = "statusUpdaterLines.subItemCritera"),
			@SearcherContext(fieldId = "statusMovements.subItemCritera")
	})
	public DTOCriteria filterSubitemCriteriaDefinition(ActionContext ctx) {
		// No context fields are read here; the filter is always forType equal to "SubItem".
		return buildCriteriaFor("forType", "SubItem");
	}
}
