/*
 * Post-actors for receipt additional cost and LC expense forms. They fill currency and exchange
 * rate from a chosen subsidiary or currency, and keep a schedule line's payment percent and
 * payment value in step with the document's total after taxes. Choosing a subsidiary sets the
 * currency and its rate and, for suppliers, the payment template. Choosing a currency only
 * refreshes the rate. Each actor returns a list of field values to set.
 */
package com.alrito.supplychain.inventory.postactions.util;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.GUICurrencyUtils;
import com.alrito.modules.commonbasic.contracts.entities.DTOSupplier;

import java.math.BigDecimal;

@ActionsClass(entityTypes = { "ReceiptAdditionalCost", "LcExpenseDocument", "FALcExpenseDocument" })
public class ReceiptAdditionalCostPostAction {

	@PostActor("subsidiary")
	public ListOfGenericValues postSubsidiary(ActionContext context) {
		ListOfGenericValues listOfGenericValue = new ListOfGenericValues();
		EntityReferenceData subsidiaryRef = (EntityReferenceData) context.fieldValue();
		if (subsidiaryRef == null) {
			return listOfGenericValue;
		}
		// The full entity is loaded so its type can be tested. The subsidiary can be any entity,
		// so the currency and payment template are read only when its type provides them.
		BaseEntityDTO subsidiary = ActionContextUtils.getReference(context, subsidiaryRef);
		EntityReferenceData currency = fetchSubsidiaryCurrency(subsidiary);
		if (currency == null) {
			// If the subsidiary has no accounts currency, either because its type lacks accounts
			// or because the currency is unset, the legal entity's currency is used instead.
			currency = GUICurrencyUtils.getCurrencyOfLegalEntity(context.getLegalEntity());
		}
		// The rate is looked up for the form's legal entity, fiscal year, fiscal period and value
		// date, so the same currency can yield different rates on different documents.
		BigDecimal currencyRate = GUICurrencyUtils.getCurrencyRate(currency, context.getLegalEntity(),
				context.getFiscalYear(), context.getFiscalPeriod(), context.getValueDate());
		listOfGenericValue.addValue("currency", currency);
		listOfGenericValue.addValue("currencyRate", currencyRate);
		// The payment template is set only when found; otherwise the form keeps its current
		// template.
		EntityReferenceData paymentTemplate = fetchSubsidiaryPaymentTemplate(subsidiary);
		if (paymentTemplate != null) {
			listOfGenericValue.addValue("paymentTemplate", paymentTemplate);
		}
		return listOfGenericValue;
	}

	private EntityReferenceData fetchSubsidiaryCurrency(BaseEntityDTO subsidiary) {
		// Only entities that implement DTOHasSubsidiaryAccounts carry a currency here; any other
		// type returns null and triggers the fallback.
		if (subsidiary instanceof DTOHasSubsidiaryAccounts hasAccounts) {
			return hasAccounts.getSubsidiaryAccounts().getCurrency();
		}
		return null;
	}

	private EntityReferenceData fetchSubsidiaryPaymentTemplate(BaseEntityDTO subsidiary) {
		// Only suppliers carry a payment template; any other subsidiary type returns null.
		if (subsidiary instanceof DTOSupplier supplier) {
			return supplier.getPaymentTemplate();
		}
		return null;
	}

	@PostActor("currency")
	public ListOfGenericValues postCurrency(ActionContext context) {
		ListOfGenericValues listOfGenericValue = new ListOfGenericValues();
		EntityReferenceData currency = (EntityReferenceData) context.fieldValue();
		if (currency == null) {
			return listOfGenericValue;
		}
		// Unlike postSubsidiary, a cleared currency returns no values, so the existing rate stays.
		BigDecimal currencyRate = GUICurrencyUtils.getCurrencyRate(currency, context.getLegalEntity(),
				context.getFiscalYear(), context.getFiscalPeriod(), context.getValueDate());
		listOfGenericValue.addValue("currencyRate", currencyRate);
		return listOfGenericValue;
	}

	@PostActor(value = ("scheduleLines.paymentPercent"), contextFields = { "totalAfterTaxes" })
	public ListOfGenericValues postSchedulePaymentPercent(ActionContext context, BigDecimal totalAfterTaxes) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal paymentPercent = (BigDecimal) context.fieldValue();
		// A missing total counts as zero. Example: total 1200 × percent 25 = 30000, and 30000 /
		// 100 = 300.
		if (ObjectChecker.isNotEmptyOrZero(paymentPercent)) {
			values.addValue("scheduleLines.paymentValue", NaMaMath
					.divide(ObjectChecker.toZeroIfNull(totalAfterTaxes).multiply(paymentPercent),
							BigDecimal.valueOf(100), ActionContextUtils.getPercentageSacle()));
		} else {
			// A zero or empty percent clears the line's payment value to zero.
			values.addValue("scheduleLines.paymentValue", BigDecimal.ZERO);
		}
		return values;
	}

	@PostActor(value = ("scheduleLines.paymentValue"), contextFields = { "totalAfterTaxes" })
	public ListOfGenericValues postSchedulePaymentValue(ActionContext context, BigDecimal totalAfterTaxes) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal paymentValue = (BigDecimal) context.fieldValue();
		// Both values must be non-zero, and the total check keeps it out of the divisor.
		if (ObjectChecker.isNotEmptyOrZero(paymentValue) && ObjectChecker.isNotEmptyOrZero(totalAfterTaxes)) {
			// Example: value 300 × 100 = 30000, and 30000 / total 1200 = 25, at the percentage
			// scale.
			values.addValue("scheduleLines.paymentPercent", NaMaMath
					.divide(paymentValue.multiply(BigDecimal.valueOf(100)), totalAfterTaxes,
							ActionContextUtils.getPercentageSacle()));
		} else {
			// If either value is missing or zero, the percent is set to zero rather than left
			// unchanged.
			values.addValue("scheduleLines.paymentPercent", BigDecimal.ZERO);
		}
		return values;
	}

}
