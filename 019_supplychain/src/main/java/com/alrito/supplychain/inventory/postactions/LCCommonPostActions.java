/*
 * Keeps a letter-of-credit action's letter of credit and shipment consistent with each other. The
 * lookup for `lcShipment` is narrowed to shipments of the chosen letter of credit. When a shipment
 * is picked, its own letter of credit is written back into the form.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.supplychain.contracts.entities.DTOLCShipment;

@ActionsClass(entityTypes = { "LcExpenseDocument", "LCAction", "LCCostDoc" })
public class LCCommonPostActions {
	
	// This filter is registered only for `LCAction` documents, even though the class also serves
	// the other two entity types. An empty or null letter of credit yields unfiltered criteria.
	@SearcherContext(entityTypes = "LCAction", fieldId = "lcShipment", contextFields = "letterOfCredit")
	public DTOCriteria filterLCShipment(ActionContext actionContext, EntityReferenceData letterOfCredit) {
		if (ObjectChecker.isNotEmptyOrNull(letterOfCredit))
			return DTOCriteriaBuilder.create().field("letterOfCredit").equal(letterOfCredit.getId().toString())
					.build();
		else
			return new DTOCriteria();
	}

	@PostActor(value = "lcShipment", contextFields = "letterOfCredit")
	public ListOfGenericValues postShipmentAction(ActionContext context, EntityReferenceData letterOfCredit) {
		ListOfGenericValues values = new ListOfGenericValues();
		// When the shipment is cleared, nothing is sent, and the letter of credit keeps its value.
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue())) {
			EntityReferenceData shipmentRef = (EntityReferenceData) context.fieldValue();
			// The reference only carries an id, so the full shipment is loaded to read which
			// letter of credit it belongs to.
			DTOLCShipment shipment=(DTOLCShipment) ActionContextUtils.getReference(context, shipmentRef);
			values.addValue("letterOfCredit", shipment.getLetterOfCredit());
		}
		return values;
	}

}
