/*
 * Supplies a search criterion for the account field of AdditionalCost entities, limiting choices
 * to entries whose type equals Detail.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;

import static com.alrito.common.criteria.DTOCriteriaBuilder.create;

@ActionsClass(entityTypes = "AdditionalCost")
public class ExpenseItemPostActions {

	@SearcherContext(fieldId = "account")
	public DTOCriteria filterAccount(ActionContext context) {
		// The context is never read, so every call builds the same criterion.
		return create().field("type").equal("Detail").build();
	}

}
