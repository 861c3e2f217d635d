/*
 * Fills a reservation cancellation from the document it cancels: when fromDoc is chosen, the
 * rental asset, start and end dates and times, and customer are copied over. A reference that does
 * not resolve, or that points to any type other than RARentalInvoice or RARentalRequest, returns
 * an empty list and leaves the form unchanged.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.srvcenter.contracts.entities.DTOAbsRARentalInvoiceRequest;

@ActionsClass(entityTypes = { "RAReservationCancel" })
public class RAReservationCancelPostActions {
	@PostActor(value = "fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		BaseEntityDTO fromDoc = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		if (fromDoc == null)
			return values;
		if (ObjectChecker.NOTisAnyEqualToFirst(fromDoc.getEntityType(),"RARentalInvoice", "RARentalRequest"))
			return values;
		// The type check above guards this cast, so only rental invoices and requests are read as
		// DTOAbsRARentalInvoiceRequest.
		DTOAbsRARentalInvoiceRequest doc = (DTOAbsRARentalInvoiceRequest) fromDoc;
		values.addValue("rentalAsset", doc.getRentalAsset());
		values.addValue("fromDate", doc.getFromDate());
		values.addValue("fromTime", doc.getFromTime());
		values.addValue("toDate", doc.getToDate());
		values.addValue("toTime", doc.getToTime());
		values.addValue("customer", doc.getCustomer());
		return values;

	}

}
