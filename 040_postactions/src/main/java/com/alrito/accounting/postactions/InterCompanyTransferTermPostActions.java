/*
 * Restricts both the book and term searchers of transfer book term lines on document terms to
 * records whose documentType is JournalEntry. No context fields are read, so the filter is the
 * same whatever else is filled in.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = "DocumentTerm")
public class InterCompanyTransferTermPostActions {

	@SearcherContexts({ @SearcherContext(fieldId = "termConfig.transferBookTermLines.book"),
			@SearcherContext(fieldId = "termConfig.transferBookTermLines.term") })
	public DTOCriteria filterAccounts(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("documentType").equal("JournalEntry").build();
	}
}
