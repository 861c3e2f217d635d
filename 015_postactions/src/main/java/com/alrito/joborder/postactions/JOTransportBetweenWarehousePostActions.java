/*
 * Handles document selection for a warehouse transfer by reusing the customer delivery helpers:
 * the fromDoc search gets the same criteria, and choosing a document copies its header and details
 * into the form.
 */
package com.alrito.joborder.postactions;

import static com.alrito.erp.gui.server.ActionContextUtils.getReference;
import static com.alrito.joborder.postactions.JOCustomerDeliveryPostAction.filterFromDocAppearance;
import static com.alrito.joborder.postactions.JOCustomerDeliveryPostAction.postFromDocAndCopyDetails;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.joborder.contracts.entities.DTOAbsJOSalesQuotation;

@ActionsClass(entityTypes = "JOTransportBetwenWarehouse")
public class JOTransportBetweenWarehousePostActions {
	
	@SearcherContext(fieldId = "fromDoc")
	public DTOCriteria filterFromDoc(ActionContext actionContext) {		
		// The criteria come entirely from filterFromDocAppearance, so any change there also
		// changes this search.
		return filterFromDocAppearance(actionContext);		
	}
	
	@PostActor("fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The selected value is cast to EntityReferenceData and resolved into the full document
		// before it is copied.
		DTOAbsJOSalesQuotation fromDoc = getReference(context, (EntityReferenceData) context.fieldValue());
		postFromDocAndCopyDetails(context, values, fromDoc);
		return values;
	}

}
