/*
 * Limits the criteria-definition lookup, on the component itself and on each of its formula rows,
 * to definitions whose forType is Employee. One method serves both fields through the two searcher
 * contexts.
 */
package com.alrito.hr.postactions.gulf;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = { "DuesLiquidationComponent" })
public class DuesLiquidationComponentPostActions {

	@SearcherContexts({@SearcherContext(fieldId = "criteriaDefinition"), @SearcherContext(fieldId = "formulas.criteriaDefinition")})
	public DTOCriteria filterCriteriaDefinition(ActionContext ctx) {
		return DTOCriteriaBuilder.create().field("forType").in("Employee").build();
	}

}
