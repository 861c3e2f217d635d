/*
 * Restricts the account picker on a CPAProjectExpenseItem form to accounts of type Detail,
 * whatever else the form holds.
 */
package com.alrito.ecpa.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = "CPAProjectExpenseItem")
public class CPAProjExpenseItemPostActions {
	
	@SearcherContext(fieldId = "accountRef")
	public DTOCriteria filterAccount(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("type").equal(AccountType.Detail.toString()).build();
	}
	
	
	
}
