/*
 * Limits the criteria lookup for quick filter criteria details to entries whose forType matches
 * the filter's own forType.
 */
package com.alrito.basic.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = "QuickFilterCriteria")
public class QuickFilterPostActions {

	@SearcherContext(fieldId = "details.criteria", contextFields = "forType")
	public DTOCriteria filterCriterias(ActionContext context, String forType) {
		// With no forType there is nothing to match, so null is returned; otherwise the criteria
		// require forType to equal the given value.
		if (ObjectChecker.isEmptyOrNull(forType)) {
			return null;
		}
		return DTOCriteriaBuilder.create().field("forType").equal(forType).build();
	}

}
