/*
 * Serves the LC shipment proforma invoice screen. Choosing a shipment fills the letterOfCredit
 * field from that shipment, and letter of credit lookups show only records whose multiShipments
 * flag is true.
 */
package com.alrito.supplychain.inventory.postactions.util;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.supplychain.contracts.entities.DTOLCShipment;

@ActionsClass(entityTypes = { "LCShipmentProformaInvoice" })

public class LCShipmentProformaInvPostActions {
	
	@PostActor(value = "shipment")
	public ListOfGenericValues postShipment(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData fieldRef = (EntityReferenceData) actionContext.fieldValue();
		DTOLCShipment shipment = ActionContextUtils.getReference(actionContext, fieldRef);
		// An unresolved shipment returns no values.
		if (shipment != null) {
			values.addValue("letterOfCredit", shipment.getLetterOfCredit());
		}
		return values;
	}
	@SearcherContext(fieldId = "letterOfCredit")
	public DTOCriteria filterLetterOfCredit(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("multiShipments").equal(true).build();
	}
}
