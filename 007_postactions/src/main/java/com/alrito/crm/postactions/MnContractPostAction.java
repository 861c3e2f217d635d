/*
 * Fills customer, salesMan and contact on a MnContract when its fromDoc reference changes, by
 * loading the referenced document and copying whichever of these fields its type offers. The type
 * checks are independent of each other, so one document can contribute values through several
 * branches. When the reference does not resolve to a document, an empty value list is returned and
 * nothing is filled.
 */
package com.alrito.crm.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOHasCustomer;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.crm.contracts.entities.IDTOMaintenanceDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesDocument;

@ActionsClass(entityTypes = "MnContract")
public class MnContractPostAction {

	@PostActor("fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext context) {
		BaseEntityDTO dtoFromDoc = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		if (dtoFromDoc == null)
			return new ListOfGenericValues();
		ListOfGenericValues values = new ListOfGenericValues();
		if (dtoFromDoc instanceof IDTOHasCustomer)
			values.addValue("customer", ((IDTOHasCustomer) dtoFromDoc).getCustomer());
		if (dtoFromDoc instanceof DTOSalesDocument)
			values.addValue("salesMan", ((DTOSalesDocument) dtoFromDoc).getSalesMan());
		// Maintenance documents supply their values through fetch methods and are checked last, so
		// their customer and salesMan are added after any values set by the earlier checks.
		if (dtoFromDoc instanceof IDTOMaintenanceDocument) {
			IDTOMaintenanceDocument doc = (IDTOMaintenanceDocument) dtoFromDoc;
			values.addValue("customer", doc.fetchCustomer());
			values.addValue("salesMan", doc.fetchSalesMan());
			values.addValue("contact", doc.fetchContact());
		}
		return values;
	}
}
