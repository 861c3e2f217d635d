/*
 * Supports the proforma invoice forms of a letter of credit or an LC shipment. Picking the letter
 * copies its supplier into the invoice, the supplier field itself is always disabled, and the
 * shipment searches are narrowed to the picked letter.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.basic.enums.ShipmentState;
import com.alrito.modules.supplychain.contracts.entities.DTOLetterOfCredit;

@ActionsClass(entityTypes = { "LCProformaInvoice", "LCShipmentProformaInvoice" })
public class LCProformaInvPostActions {

	@PostActor(value = "letterOfCredit")
	public ListOfGenericValues postLetterOfCredit(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The letter is loaded from the picked reference, and supplier is set only when the load
		// returns a letter.
		DTOLetterOfCredit letterOfCredit = (DTOLetterOfCredit) ActionContextUtils.getReference(actionContext,
				(EntityReferenceData) actionContext.fieldValue());
		if (ObjectChecker.isNotEmptyOrNull(letterOfCredit)) {
			values.addValue("supplier", letterOfCredit.getSupplier());
		}
		return values;
	}

	@PreValidator("supplier")
	public WidgetState prevalidateSupplier(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	@SearcherContext(fieldId = { "details.shipment",
			"shipment" }, contextFields = { "letterOfCredit" })
	public DTOCriteria filterLCShipment(ActionContext actionContext, EntityReferenceData lc) {
		// With a letter chosen, both shipment searches list only that letter's shipments that are
		// not Closed; without one, the criteria carry no conditions.
		if (ObjectChecker.isNotEmptyOrNull(lc)) {
			return DTOCriteriaBuilder.create().field("state").notEqual(ShipmentState.Closed.toString()).and()
					.field("letterOfCredit").equal(lc.getId()).build();
		} else {
			return DTOCriteriaBuilder.create().build();
		}
	}

}
