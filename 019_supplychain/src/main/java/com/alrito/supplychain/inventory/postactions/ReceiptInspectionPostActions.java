/*
 * Keeps the accepted and rejected quantities on receipt inspection lines consistent with each
 * other, with the line quantity and with the inspection decision. When a decision or a line
 * quantity changes, handlers write the implied accepted/rejected values. When either quantity is
 * edited, the other is set to the remainder. All changes are returned as field/value lists, and
 * the quantity-splitting arithmetic is shared through postQty. A prevalidator lets users edit the
 * primary accepted/rejected fields only for a partial rejection.
 */
package com.alrito.supplychain.inventory.postactions;

import static com.alrito.common.utilities.ObjectChecker.areEqual;

import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.supplychain.enums.InspectionDecsion;

import java.math.BigDecimal;
import java.util.Date;

@ActionsClass(entityTypes = "ReceiptInspection")
public class ReceiptInspectionPostActions {

	@PostActor(value = "details.decision", contextFields = {
			"details.quantity.quantity.primeQty.value" }, fieldsToPrevalidate = {
					"details.rejectedQty", "details.acceptedQty","details.secondRejectedQty", "details.secondAcceptedQty" })
	@SuppressWarnings("rawtypes")
	public ListOfGenericValues postDecsision(ActionContext context, BigDecimal qty) {
		ListOfGenericValues list = new ListOfGenericValues();
		String decision = (String) context.fieldValue();
		// Rejected puts the full quantity on the rejected side, so quantity 10 gives rejected 10
		// and accepted 0; decisions matched by neither branch return an empty list and leave both
		// fields unchanged.
		if (areEqual(decision, InspectionDecsion.Rejected)) {
			list.addValue("details.rejectedQty", qty);
			list.addValue("details.acceptedQty", BigDecimal.ZERO);
		}
		if (areEqual(decision, InspectionDecsion.Accepted)
				|| areEqual(decision, InspectionDecsion.AcceptedWithCondition)) {
			list.addValue("details.rejectedQty", BigDecimal.ZERO);
			list.addValue("details.acceptedQty", qty);
		}
		return list;

	}

	@PostActors({
			@PostActor(value = "details.acceptedQty", contextFields = { "details.quantity.quantity.primeQty.value",
					"details.decision" }),
			@PostActor(value = "details.rejectedQty", contextFields = { "details.quantity.quantity.primeQty.value",
					"details.decision" }),
			@PostActor(value = "details.secondAcceptedQty", contextFields = { "details.quantity.quantity.secondQty.value",
					"details.decision" }),
			@PostActor(value = "details.secondRejectedQty", contextFields = { "details.quantity.quantity.secondQty.value",
					"details.decision" })})
	@SuppressWarnings("rawtypes")
	public ListOfGenericValues postAcceptedRejectQty(ActionContext context, BigDecimal primeQty, String decision) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The edited field's value, together with its id, tells postQty which counterpart to fill;
		// the second-unit fields receive the secondary quantity as primeQty through their context
		// fields.
		BigDecimal filedValue = (BigDecimal) context.fieldValue();
		String fielId = context.getFieldId();
		return postQty(values, decision, primeQty, filedValue, fielId);
	}

	@SuppressWarnings("rawtypes")
	private ListOfGenericValues postQty(ListOfGenericValues values, String decision, BigDecimal primeQty,
			BigDecimal filedValue, String fieldToUpdateId) {

		// Pairs each of the four quantity fields with its counterpart in the same unit, so a
		// primary edit never touches the second-unit fields.
		String otherID = null;
		if(areEqual(fieldToUpdateId, "details.acceptedQty")) {
			otherID = "details.rejectedQty";
		} else if(areEqual(fieldToUpdateId, "details.rejectedQty")) {
			otherID = "details.acceptedQty";
		}else if(areEqual(fieldToUpdateId, "details.secondAcceptedQty")) {
			otherID = "details.secondRejectedQty";
		}else if(areEqual(fieldToUpdateId, "details.secondRejectedQty")) {
			otherID = "details.secondAcceptedQty";
		}
		
		// A missing quantity is treated as zero, so clearing a field makes its counterpart equal
		// the full quantity.
		if (primeQty == null) {
			primeQty = BigDecimal.ZERO;
		}
		if (filedValue == null) {
			filedValue = BigDecimal.ZERO;
		}
		BigDecimal difference = primeQty.subtract(filedValue);
		// The counterpart is written only when the edited value does not exceed the total; with
		// total 10, accepted 7 gives rejected 3, while accepted 12 gives -2 and nothing is
		// written.
		if (!ObjectChecker.isNegative(difference)) {
			values.addValue(otherID, difference);
		}
		return values;
	}

	@PostActors({

			@PostActor(value = "details.quantity.quantity.primeQty.value", contextFields = { "details.rejectedQty",
					"details.decision", "valueDate", "____ALL_LINE___details" }) })
	@SuppressWarnings("rawtypes")
	public ListOfGenericValues postPrimeQty(ActionContext context, BigDecimal rejectedQty, String decision,
			Date valueDate, FlatObject line) {
		// Starts from the generic primary-quantity results, and the inspection-specific values are
		// appended to the same list.
		ListOfGenericValues values = BasicSCDocumentPostActions.postPrimeQtyValue(context, valueDate, line);
		BigDecimal filedValue = (BigDecimal) context.fieldValue();
		String otheField = areEqual("details.quantity.quantity.primeQty.value", context.getFieldId()) ? "details.rejectedQty" : "details.secondRejectedQty";
		// Under a Rejected decision the whole new quantity becomes rejected; using it as
		// rejectedQty makes postQty set accepted to zero.
		if (areEqual(decision, InspectionDecsion.Rejected)) {
			values.addValue(otheField, filedValue);
			rejectedQty = filedValue;
		}
		// The rejected field is passed as the edited field, so its counterpart, accepted, receives
		// quantity minus rejected; new quantity 20 with rejected 5 gives accepted 15.
		return postQty(values, decision, filedValue, rejectedQty, otheField);
	}

	@PreValidators({ @PreValidator(value = "details.acceptedQty", contextFields = "details.decision"),
			@PreValidator(value = "details.rejectedQty", contextFields = "details.decision") })
	public WidgetState prevalidateRejectedAndAcceptedQty(ActionContext context, String decision) {
		// The quantities can be edited by hand only under a partial rejection; every other
		// decision fills them automatically.
		if (areEqual(decision, InspectionDecsion.PartiallyRejected)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

}
