/*
 * Limits the custody picker on a custody disposal to custodies whose status is Initial, Delivered
 * or Purchased, joining the three equality checks with or.
 */
package com.alrito.fixedassets.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.fixedassets.enums.CustodyStatus;

@ActionsClass(entityTypes = { "FACustodyDisposal" })
public class FACustodyDisposalPostActions {
	@SearcherContext(fieldId = "custody")
	public DTOCriteria filterCustody(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("custodyStatus").equal(CustodyStatus.Initial.toString()).or()
				.field("custodyStatus").equal(CustodyStatus.Delivered.toString()).or().field("custodyStatus")
				.equal(CustodyStatus.Purchased.toString()).build();
	}
}
