/*
 * Filters the parent picker of an account tax category to categories whose isLeaf field equals the
 * text false, which leaves leaf categories out of the choice.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = "AccountTaxCategory")
public class AccountTaxCategoryPostActions {

	@SearcherContext(fieldId = "parent")
	public DTOCriteria filterAccountTaxCategory(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("isLeaf").equal(Boolean.toString(false)).build();
	}
}
