/*
 * Limits the region searcher in POS delivery cost details to regions flagged as used in POS.
 */
package com.alrito.namapos.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = {"NamaPOSDeliveryCost"})
public class PosDeliveryCostPostActions {
	@SearcherContext(fieldId = "details.region")
	public DTOCriteria filterDeliveryRegion(ActionContext context) {
		// The usedInPOS flag is compared with the string "true", produced by
		// Boolean.TRUE.toString().
		return DTOCriteriaBuilder.create().field("usedInPOS").equal(Boolean.TRUE.toString()).build();
	}

}
