/*
 * Limits fixed-asset lookups to assets that are in Running status and countable.
 */
package com.alrito.fixedassets.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.fixedassets.enums.FAStatus;

@ActionsClass(entityTypes = "FAPartialDisposalDoc")
public class FAPartialDisposalPostActions {

	/**
	 * One filter serves two contexts: the fixedAsset field of partial disposal documents, and the
	 * line asset field of movement-in and movement-out documents.
	 */
	@SearcherContexts({@SearcherContext(entityTypes = "FAPartialDisposalDoc", fieldId = "fixedAsset"),
			@SearcherContext(entityTypes = {"FAMovementInDoc", "FAMovementOutDoc"}, fieldId = "details.fixedAsset")})
	public DTOCriteria filterFixedAssets(ActionContext context) {
		return DTOCriteriaBuilder.create().field("status").equal(FAStatus.Running).and().field("countable").equal(true).build();
	}
}
