/*
 * Lets a payment schedule template hold its down payment as a fixed value or as a percent, never
 * both. It also decides, per detail line, whether the fixed-value or the percent field applies,
 * based on the line's payment type. Changing the payment type sets no values; it only makes the
 * prevalidator run again for both amount fields.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.basic.enums.PaymentType;

import java.math.BigDecimal;

@ActionsClass(entityTypes = { "PaymentScheduleTemplate" })
public class PaymentScheduleTempPostActions {

	@PostActor(value = "downPaymentVal")
	public ListOfGenericValues postDownVal(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal downVal = (BigDecimal) actionContext.fieldValue();
		// A null or zero entry leaves the percent alone; any other value, for example 500, resets
		// the percent to zero.
		if (ObjectChecker.isNotEmptyOrZero(downVal)) {
			values.addValue("downPaymentPercent", BigDecimal.ZERO);
		}
		return values;
	}

	@PostActor(value = "downPaymentPercent")
	public ListOfGenericValues postDownPercent(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal downPercent = (BigDecimal) actionContext.fieldValue();
		// Works like postDownVal: a non-zero percent such as 10 sets the fixed down payment value
		// to zero.
		if (ObjectChecker.isNotEmptyOrZero(downPercent)) {
			values.addValue("downPaymentVal", BigDecimal.ZERO);
		}
		return values;
	}

	@PostActor(value = "details.paymentType", fieldsToPrevalidate = { "details.fixedValue", "details.paymentPercent" })
	public ListOfGenericValues postPaymentType(ActionContext actionContext) {
		// Returns no values; its only effect is the re-prevalidation declared in the annotation.
		return new ListOfGenericValues();
	}

	@PreValidators({
			@PreValidator(value = "details.fixedValue", contextFields = { "details.paymentType" }),
			@PreValidator(value = "details.paymentPercent", contextFields = { "details.paymentType" }) })
	public WidgetState prevalidateFixedValueOrPercent(ActionContext actionContext, String paymentType) {
		String fielId = actionContext.getFieldId();
		if (ObjectChecker.areEqual(fielId, "details.fixedValue")) {
			return WidgetState
					.fromBoolean(ObjectChecker.areEqual(paymentType, PaymentType.FixedValue.name()));
		}
		// Reached for details.paymentPercent, which gets true when no type is chosen yet or the
		// type is Percentage. A blank type therefore favours the percent, while fixedValue gets
		// true only for the exact FixedValue name.
		return WidgetState.fromBoolean(ObjectChecker.isEmptyOrNull(paymentType) || ObjectChecker.areEqual(paymentType, PaymentType.Percentage.name()));
	}

}
