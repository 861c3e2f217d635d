/*
 * Restricts the pickers on an accounting distribution. The distribution field lists only Normal
 * distributions, and every criteria field, including the seven other-side ones, lists only
 * criteria defined for LedgerTransReq.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.accounting.enums.AccDistribType;

@ActionsClass(entityTypes = { "AccDistribution" })
public class AccDistributionPostActions {

	@SearcherContext(fieldId = "criteriaBasedDistributions.distribution")
	public DTOCriteria filterCriteriaDistribution(ActionContext actionContext) {
		// Compares against the enum constant's name, so the stored distributionType must hold the
		// text Normal.
		return DTOCriteriaBuilder.create().field("distributionType")
				.equal(AccDistribType.Normal.name()).build();
	}

	@SearcherContext(fieldId = "criteriaBasedDistributions.criteria")
	public DTOCriteria filterCriteriaDistributionCriteria(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("forType")
				.equal("LedgerTransReq").build();
	}

	// One method serves all seven other-side criteria fields through the repeated annotation, so
	// changing its filter changes every one of them at once.
	@SearcherContexts({ @SearcherContext(fieldId = "otherSideAnalysisSetCriteria"),
			@SearcherContext(fieldId = "otherSideBranchCriteria"),
			@SearcherContext(fieldId = "otherSideSectorCriteria"),
			@SearcherContext(fieldId = "otherSideEntityDimCriteria"),
			@SearcherContext(fieldId = "otherSideRef1Criteria"),
			@SearcherContext(fieldId = "otherSideRef2Criteria"),
			@SearcherContext(fieldId = "otherSideDepartmentCriteria") })
	public DTOCriteria filterOtherSideCriteria(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("forType")
				.equal("LedgerTransReq").build();
	}
}
