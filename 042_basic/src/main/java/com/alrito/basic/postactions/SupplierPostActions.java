/*
 * Keeps a supplier's credit and replacement/return terms consistent with the payment strategy and
 * checkboxes that govern them. Post actors reset dependent fields when their controlling value
 * switches away, and prevalidators enable or disable the same fields based on that controlling
 * value.
 */
package com.alrito.basic.postactions;

import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.commonbasic.enums.PaymentStarategy;

import java.math.BigDecimal;

@ActionsClass(entityTypes = "Supplier")
public class SupplierPostActions {

	@PostActor(value = "paymentStarategy", fieldsToPrevalidate = {
			"maxCreditLimitFromSupplier", "paymentPeriod.value",
			"paymentPeriod.uom", })
	public ListOfGenericValues postCashPaymentAction(ActionContext ctx) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();

		// Any strategy other than DebitPay resets the credit limit and payment period to zero with
		// an empty unit, while prevalideCreditAndPeriods disables them only for CashPay, so the
		// two checks are not mirror images.
		if (ObjectChecker.areNotEqual(ctx.fieldValue(), PaymentStarategy.DebitPay)) {

			listOfGenericValues.addValue("maxCreditLimitFromSupplier", BigDecimal.ZERO);
			listOfGenericValues.addValue("paymentPeriod.value", BigDecimal.ZERO);
			listOfGenericValues.addValue("paymentPeriod.uom", "");

		}

		return listOfGenericValues;

	}

	@PreValidators({ @PreValidator(value = "maxCreditLimitFromSupplier", contextFields = {
			"paymentStarategy" }),
			@PreValidator(value = "paymentPeriod.value", contextFields = {
					"paymentStarategy" }),
			@PreValidator(value = "paymentPeriod.uom", contextFields = {
					"paymentStarategy" })
	})
	public WidgetState prevalideCreditAndPeriods(ActionContext ctx, String newValue) {
		if (ObjectChecker.areEqual(newValue, PaymentStarategy.CashPay)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}
	
/**
 * Shared by both checkboxes; the id of the field that fired picks which period pair to reset.
 */
@PostActors({ 
		@PostActor(value = "canBeRaplaced", fieldsToPrevalidate = {
				"replacingPeriod.uom", "replacingPeriod.value", }),
			@PostActor(value = "canBeReturned", fieldsToPrevalidate = {
					"returnPeriod.uom", "returnPeriod.value" })
	
					})
public ListOfGenericValues postReplacingAction(ActionContext ctx) {
		
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	
		if (ObjectChecker.isFalse((Boolean)ctx.fieldValue())) {
			// Any field id other than canBeRaplaced takes the return period branch, which covers
			// the two ids this method is annotated for.
			if(ObjectChecker.areEqual(ctx.getFieldId(), "canBeRaplaced")) {
				listOfGenericValues.addValue("replacingPeriod.value", BigDecimal.ZERO);
				listOfGenericValues.addValue("replacingPeriod.uom", "");
			} else {
				listOfGenericValues.addValue("returnPeriod.value", BigDecimal.ZERO);
				listOfGenericValues.addValue("returnPeriod.uom", "");
			}
			
		}
		return listOfGenericValues;
	
	}

@PreValidators({ @PreValidator(value = "replacingPeriod.uom", contextFields = {
		"canBeRaplaced" }	),
		@PreValidator(value = "replacingPeriod.value", contextFields = {
				"canBeRaplaced"
		}),
		@PreValidator(value = "returnPeriod.uom", contextFields = {
				"canBeReturned"
		}),
		@PreValidator(value = "returnPeriod.value", contextFields = {
				"canBeReturned"
		})
})
public WidgetState prevalideReplacingPeriods(ActionContext ctx, Boolean newValue) {
	// Period fields are enabled only when their checkbox is ticked, the same state in which
	// postReplacingAction leaves them untouched.
	if (ObjectChecker.isTrue(newValue)) {
		return WidgetState.Enabled;
	}
	return WidgetState.Disabled;
}

}
