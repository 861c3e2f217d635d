/*
 * Builds the soldEstate picker criteria for sales offers through the filter that
 * RESalesDocPostActions shares. It passes the "sold" key, no land status and NotChecked.
 */
package com.alrito.realestate.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = "RESalesOffer")
public class RESalesOfferPostActions {

	/**
	 * The land value is requested as a context field but is not passed on, so the criteria narrow
	 * only by project, square, block, building and floor.
	 */
	@SearcherContext(fieldId = "soldEstate", contextFields = { "project", "square", "block", "land", "building",
			"floor" }, entityTypes = "RESalesOffer")
	public DTOCriteria listEstates(ActionContext actionContext, EntityReferenceData project,
			EntityReferenceData square, EntityReferenceData block, 
			EntityReferenceData land, EntityReferenceData building,
			EntityReferenceData floor) {
		return RESalesDocPostActions.filterSalesDoc(actionContext, project, square, block, building, floor, "sold",
				null, RESalesDocPostActions.CheckedOrNot.NotChecked);
	}
}
