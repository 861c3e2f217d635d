/*
 * Keeps a payment request's detail lines and total amount consistent. Choosing a transaction type
 * prices every line at that type's default price and sets the total. Editing a line amount sets
 * the total from the supplied sum of line amounts. Choosing an employee as a line's receiving
 * party fills that line's residency number and end date.
 */
package com.alrito.hr.postactions.gulf;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc;
import com.alrito.modules.humanresource.contracts.details.DTOHOPaymentRequestLine;
import com.alrito.modules.humanresource.contracts.entities.DTOHOTransactionType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.List;

@ActionsClass(entityTypes = { "HOPaymentRequest" })
public class HOPaymentRequestPostActions {

	@PostActor("details.receivingParty")
	public ListOfGenericValues postEmployee(ActionContext ctx) {
		ListOfGenericValues result = new ListOfGenericValues();
		EntityReferenceData receivingParty = (EntityReferenceData) ctx.fieldValue();
		// Receiving parties of any other entity type leave the line unchanged.
		if (ObjectChecker.isEmptyOrNull(receivingParty) || ObjectChecker.areNotEqual(receivingParty.getEntityType(),"Employee")) {
			return result;
		}
		DTOEmployee employee = ActionContextUtils.getReference(ctx, receivingParty);
		DTOLegalDoc residency = employee.getResidency();
		if (ObjectChecker.isNotEmptyOrNull(residency)) {
			// t1 and date1 on the same detail line receive the residency number and its end date.
			result.addValue("details.t1", residency.getNumber());
			result.addValue("details.date1", residency.getEnd());
		}
		return result;
	}

	@PostActor(value = "transactionType", contextFields = { "details" })
	public ListOfGenericValues postTransactionType(ActionContext ctx, List<DTOHOPaymentRequestLine> details) {
		ListOfGenericValues result = new ListOfGenericValues();
		EntityReferenceData transactionType = (EntityReferenceData) ctx.fieldValue();
		if (ObjectChecker.isEmptyOrNull(transactionType)) {
			return result;
		}
		DTOHOTransactionType loadedTransActionType = ActionContextUtils.getReference(ctx, transactionType);
		// A one-element array holds the running total so the lambda can update it. With three
		// lines and a default price of 50, each line becomes 50 and the total becomes 150.
		final BigDecimal[] totalProHeight = { BigDecimal.ZERO };
		details.forEach(e -> {
			e.setAmount(loadedTransActionType.getDefaultPrice());
			totalProHeight[0] = totalProHeight[0].add(loadedTransActionType.getDefaultPrice());
		});
		result.addValue("money.amount", totalProHeight[0]);
		// The lines were changed in place, so the whole list is flattened and returned as the
		// details value.
		result.addValue("details",
				FlatObjectUtilies.processCollection(details, "details"));
		return result;
	}
	
	@PostActor(value = "details.amount", sums = "details.amount")
	public ListOfGenericValues postAmount(ActionContext ctx, BigDecimal sum) {
		ListOfGenericValues result = new ListOfGenericValues();
		BigDecimal amount = (BigDecimal) ctx.fieldValue();
		// A zero or empty amount returns nothing. Otherwise the total is sum plus amount, so a sum
		// of 200 and an amount of 50 gives 250.
		if (ObjectChecker.isEmptyOrZero(amount)) {
			return result;
		}
		result.addValue("money.amount", sum.add(amount));
		return result;
	}
}
