package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.supplychain.contracts.entities.DTOSeason;

/**
 * When a season is chosen on a price list, points price or offer document, its from and to dates
 * are copied into the header's fromDate and toDate fields.
 */
@ActionsClass(entityTypes = { "SalesPriceList", "SalesPriceInPoints" , "SalesOffers"})
public class SeasonsInOffersPostActions {
	
	@PostActor("season")
	public ListOfGenericValues PostSeasonsAction(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// The season is resolved from the field's reference through the action context. When the
		// lookup yields null, the returned list is empty and both dates keep their current values.
		DTOSeason dtoSeason = (DTOSeason) ActionContextUtils.getReference(actionContext,
				(EntityReferenceData) actionContext.fieldValue());
		if (dtoSeason != null) {
			listOfGenericValues.addValue("fromDate", dtoSeason.getFromDate());
			listOfGenericValues.addValue("toDate", dtoSeason.getToDate());
		}
		return listOfGenericValues;
	}

}
