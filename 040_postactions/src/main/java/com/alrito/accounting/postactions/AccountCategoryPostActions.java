/*
 * Filters the parent picker of an account category to categories whose isLeaf field equals the
 * text false, which leaves leaf categories out of the choice.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = { "AccountCategory" })
public class AccountCategoryPostActions {

	@SearcherContext(fieldId = "parent")
	public DTOCriteria filterAcountCategory(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("isLeaf").equal(Boolean.toString(false)).build();
	}
}
