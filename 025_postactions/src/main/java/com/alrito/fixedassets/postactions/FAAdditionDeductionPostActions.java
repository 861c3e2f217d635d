/*
 * Recomputes the money, discount and tax fields of an addition/deduction form whenever one of them
 * is edited, returning the changed fields as name/value pairs. Currency, amount and rate edits are
 * handed to the shared money post-actions together with a field prefix, while discount and tax
 * edits are worked out here from the current amount. Each tax has a percentage and a value that
 * are kept in step: editing one rewrites the other, and editing the local amount rewrites all four
 * tax values from the resulting amount.
 */
package com.alrito.fixedassets.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.common.actions.CommonMoneyPostActions;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;

import java.math.BigDecimal;
import java.util.Date;

@ActionsClass(entityTypes = "FAAdditionDeduction")
public class FAAdditionDeductionPostActions {

	@PostActor(value = "money.value.currency",
			contextFields = { "money.value.amount", "legalEntity", "fiscalYear", "fiscalPeriod", "valueDate" })
	public ListOfGenericValues postCurrency(ActionContext actionContext, BigDecimal moneyValue,
			EntityReferenceData legalEntity, EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod,
			Date valueDate) {
		EntityReferenceData currency = (EntityReferenceData) actionContext.fieldValue();
		// The prefix is whatever precedes the fixed suffix in the edited field's id, so
		// "lines.money.value.currency" gives "lines." and the bare id gives an empty prefix; it is
		// passed to the shared helper along with the context values.
		String prefix = actionContext.getFieldId()
				.substring(0, actionContext.getFieldId().length() - "money.value.currency".length());
		return CommonMoneyPostActions.postCurrency(currency, moneyValue, legalEntity, fiscalYear, fiscalPeriod,
				valueDate, prefix);
	}

	@PostActor(value = "money.value.amount", contextFields = { "money.rate" })
	public ListOfGenericValues postMoneyAmount(ActionContext actionContext, BigDecimal rate) {
		BigDecimal moneyValue = (BigDecimal) actionContext.fieldValue();
		// Same prefix derivation as for currency, here stripping "money.value.amount"; the rate
		// from the context is handed over unchanged.
		String prefix = actionContext.getFieldId()
				.substring(0, actionContext.getFieldId().length() - "money.value.amount".length());
		return CommonMoneyPostActions.postMoneyAmount(moneyValue, rate, prefix);
	}

	@PostActor(value = "discountPercentage", contextFields = { "money.value.amount" })
	public ListOfGenericValues postDiscountPercentage(ActionContext actionContext, BigDecimal amount) {
		ListOfGenericValues values = new ListOfGenericValues();
		// With no amount, or a zero amount, nothing is returned, so the discount value and net
		// value keep whatever they held.
		if (ObjectChecker.isEmptyOrZero(amount)) {
			return values;
		}
		BigDecimal discountPercentage = (BigDecimal) actionContext.fieldValue();
		BigDecimal discountValue = NaMaMath.calcPercentageValue(amount, discountPercentage);
		values.addValue("discountValue", discountValue);
		// Net value is the amount less the discount value; for an amount of 200 and a percentage
		// giving a discount of 30, netValue becomes 170.
		values.addValue("netValue", amount.subtract(discountValue));
		return values;
	}

	@PostActor(value = "discountValue", contextFields = { "money.value.amount" })
	public ListOfGenericValues postDiscountValue(ActionContext actionContext, BigDecimal amount) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Same guard as above; it also keeps a zero amount from being used as the base when the
		// percentage is derived from the value.
		if (ObjectChecker.isEmptyOrZero(amount)) {
			return values;
		}
		BigDecimal discountValue = (BigDecimal) actionContext.fieldValue();
		BigDecimal discountPercentage = NaMaMath.calcPercentage(amount, discountValue);
		values.addValue("discountPercentage", discountPercentage);
		values.addValue("netValue", amount.subtract(discountValue));
		return values;
	}

	@PostActor(value = "money.rate", contextFields = { "money.value.amount" })
	public ListOfGenericValues postRate(ActionContext actionContext, BigDecimal amount) {
		BigDecimal rate = (BigDecimal) actionContext.fieldValue();
		String prefix = actionContext.getFieldId()
				.substring(0, actionContext.getFieldId().length() - "money.rate".length());
		return CommonMoneyPostActions.postRate(rate, amount, prefix);
	}

	@PostActor(value = "money.localAmount", contextFields = { "money.rate", "money.value.currency",
			"additionTax1.percentage", "additionTax2.percentage", "discountTax1.percentage",
			"discountTax2.percentage" })
	public ListOfGenericValues postLocalAmount(ActionContext actionContext, BigDecimal rate,
			EntityReferenceData currency, BigDecimal additionTax1Percentage, BigDecimal additionTax2Percentage,
			BigDecimal discountTax1Percentage, BigDecimal discountTax2Percentage) {
		BigDecimal localAmount = (BigDecimal) actionContext.fieldValue();
		// An empty prefix means this action always works on the top-level money fields, unlike the
		// actions above, which follow the edited field's id.
		String prefix = "";
		ListOfGenericValues values = CommonMoneyPostActions.postLocalAmount(localAmount, rate, currency, prefix);
		// The currency must be present here, since its fractionDecimalPlaces is read directly and
		// passed as the decimal places for every tax value below.
		Integer fractionDecimalPlaces = (Integer) currency.get("fractionDecimalPlaces");
		// The amount is read back from the values the shared helper just produced, so the four tax
		// values follow the amount derived from the new local amount rather than the one still on
		// the form.
		BigDecimal amount = (BigDecimal) values.findValue("money.value.amount");
		values.addValue("additionTax1.value",
				NaMaMath.calcPercentageValue(amount, additionTax1Percentage, fractionDecimalPlaces));
		values.addValue("additionTax2.value",
				NaMaMath.calcPercentageValue(amount, additionTax2Percentage, fractionDecimalPlaces));
		values.addValue("discountTax1.value",
				NaMaMath.calcPercentageValue(amount, discountTax1Percentage, fractionDecimalPlaces));
		values.addValue("discountTax2.value",
				NaMaMath.calcPercentageValue(amount, discountTax2Percentage, fractionDecimalPlaces));
		return values;
	}

	@PostActors({
			@PostActor(value = { "additionTax1.percentage" }, contextFields = { "money.value.amount",
					"money.value.currency", }),
			@PostActor(value = { "additionTax2.percentage" }, contextFields = { "money.value.amount",
					"money.value.currency", }),
			@PostActor(value = { "discountTax1.percentage" }, contextFields = { "money.value.amount",
					"money.value.currency", }),
			@PostActor(value = { "discountTax2.percentage" }, contextFields = { "money.value.amount",
					"money.value.currency", }) })
	public ListOfGenericValues postPercentageAction(ActionContext actionContext, BigDecimal amount,
			EntityReferenceData currency) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		BigDecimal percentage = (BigDecimal) actionContext.fieldValue();
		// Uses the same decimal places as postLocalAmount, so a tax value computed here matches
		// one computed after a local-amount edit.
		Integer fractionDecimalPlaces = (Integer) currency.get("fractionDecimalPlaces");
		BigDecimal value = NaMaMath.calcPercentageValue(amount, percentage, fractionDecimalPlaces);
		// The target field is named by swapping the suffix, e.g. "discountTax2.percentage" writes
		// "discountTax2.value".
		listOfGenericValues.addValue(actionContext.getFieldId().replace(".percentage", ".value"), value);
		return listOfGenericValues;
	}

	@PostActors({
			@PostActor(value = { "additionTax1.value" }, contextFields = { "money.value.amount" }),
			@PostActor(value = { "additionTax2.value" }, contextFields = { "money.value.amount" }),
			@PostActor(value = { "discountTax1.value" }, contextFields = { "money.value.amount" }),
			@PostActor(value = { "discountTax2.value" }, contextFields = { "money.value.amount" }) })
	public ListOfGenericValues postTaxValueAction(ActionContext actionContext, BigDecimal amount) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		BigDecimal taxValue = (BigDecimal) actionContext.fieldValue();
		// Inverse of the percentage action: percentage = value × 100 / amount at the configured
		// percentage scale; a value of 15 on an amount of 200 gives 1500 / 200 = 7.5.
		BigDecimal taxPercentage = NaMaMath.divide(taxValue.multiply(BigDecimal.valueOf(100L)), amount,
				ActionContextUtils.getPercentageSacle());
		// "additionTax1.value" becomes "additionTax1.percentage", so each tax row's percentage is
		// updated from its own value.
		listOfGenericValues.addValue(actionContext.getFieldId().replace(".value", ".percentage"), taxPercentage);
		return listOfGenericValues;
	}

}
