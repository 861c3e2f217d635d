/*
 * Prefills a sales or purchase invoice or return from the document chosen in its fromDoc field.
 * postFromDoc loads that document and copies its payment template, subsidiary and money. It then
 * rebuilds the document's detail lines as lines of the current entity's own line type and returns
 * everything as flattened values keyed by field name. Only the five line fields set in the loop
 * are carried over; the others stay as the creator leaves them.
 */
package com.alrito.travel.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.modules.travel.contracts.details.DTOAbsTRInvoiceLine;
import com.alrito.modules.travel.contracts.entities.DTOAbsTRInvoice;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = { "TRSalesInvoice", "TRSalesReturn", "TRPurchaseInvoice",
		"TRPurchaseReturn" })
public class TRInvoicePostAction {

	@PostActor(value = "fromDoc", contextFields = "details")
	public <T extends DTOAbsTRInvoiceLine> ListOfGenericValues postFromDoc(ActionContext context, List<T> details) {
		BaseEntityDTO fromDocDTO = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		// The pattern also rejects null, so a cleared or unresolved fromDoc, or one that is not an
		// invoice, returns no values.
		if (!(fromDocDTO instanceof DTOAbsTRInvoice fromDoc)) {
			return new ListOfGenericValues();
		}
		var values = new ListOfGenericValues();
		values.addValue("paymentTemplate", fromDoc.getPaymentTemplate());
		values.addValue("subsidiary", fromDoc.getSubsidiary());
		values.addValue("money",
				FlatObjectUtilies.createFlatObject(fromDoc.getMoney()));
		// A fresh instance of the current entity's DTO class is built only for its detail line
		// creator, which removeFirstOrCreateNewCreator weighs against the current details to pick
		// the creator for new lines.
		DTOAbsTRInvoice currentEntity = (DTOAbsTRInvoice) ObjectCreatorUtil
				.creator(DTOClassCalculator.getDTOClassFor(context.getEntityType())).create();
		ObjectCreator<T> creator = CollectionsUtility.removeFirstOrCreateNewCreator(details,
				currentEntity.fetchDetailLineCreator());
		List<T> newDetails = new ArrayList<T>();
		// One new line is made per source line, in source order, so a source with 3 lines yields a
		// details value of exactly 3 lines.
		for (DTOAbsTRInvoiceLine detail : fromDoc.fetchDetails()) {
			T line = creator.create();
			line.setTourService(detail.getTourService());
			line.setQuantity(detail.getQuantity());
			line.setLineSubsidiary(detail.getLineSubsidiary());
			line.setPrice(detail.getPrice());
			line.setRemarks(detail.getRemarks());
			newDetails.add(line);
		}
		values.addValue("details",
				FlatObjectUtilies.processCollection(newDetails, "details"));
		return values;
	}

}
