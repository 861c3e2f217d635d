/*
 * Builds field-value updates for money fields whose ids all start with a caller-given prefix. One
 * method derives the exchange rate and local amount from a currency. Two compute the local amount
 * as value times rate. One goes back from local amount to value by dividing by the rate. Each call
 * returns a new ListOfGenericValues, keyed prefix + "money.…", for the screen to apply.
 */
package com.alrito.erp.gui.common.actions;

import com.alrito.common.constants.CommonConstants;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.SafeBigDecimal;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.utils.CurrencyUtils;

import java.math.BigDecimal;
import java.util.Date;

public class CommonMoneyPostActions {

	/**
	 * With no currency, the rate and local amount are both reset to zero. Otherwise the rate is
	 * looked up for the legal entity, fiscal year, period and value date, and the local amount is
	 * value times rate: 100 at 3.75 gives 375. The value is wrapped in SafeBigDecimal before
	 * multiplying.
	 */
	public static ListOfGenericValues postCurrency(EntityReferenceData currency, BigDecimal moneyValue, EntityReferenceData legalEntity, EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate, String prefix) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isEmptyOrNull(currency)) {
			values.addValue(prefix + "money.rate", BigDecimal.ZERO);
			values.addValue(prefix + "money.localAmount", BigDecimal.ZERO);
		} else {
			BigDecimal rate = CurrencyUtils.getCurrencyRate(currency, legalEntity, fiscalYear, fiscalPeriod, valueDate);
			values.addValue(prefix + "money.rate", rate);
			values.addValue(prefix + "money.localAmount", SafeBigDecimal.n(moneyValue).multiply(rate).v());
		}
		
		return values;
	}

	/**
	 * Sets the local amount to value times rate, or to zero when either is empty; postRate gives
	 * the same result with the operands swapped.
	 */
	public static ListOfGenericValues postMoneyAmount(BigDecimal moneyValue, BigDecimal rate, String prefix) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isEmptyOrNull(moneyValue) || ObjectChecker.isEmptyOrNull(rate)) {
			values.addValue(prefix + "money.localAmount", BigDecimal.ZERO);
		} else {

			values.addValue(prefix + "money.localAmount", moneyValue.multiply(rate));
		}
		return values;
	}

	public static ListOfGenericValues postRate(BigDecimal rate, BigDecimal amount, String prefix) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isEmptyOrNull(rate) || ObjectChecker.isEmptyOrNull(amount)) {
			values.addValue(prefix + "money.localAmount", BigDecimal.ZERO);
		} else {

			values.addValue(prefix + "money.localAmount", rate.multiply(amount));
		}
		return values;
	}

	
	/**
	 * Inverse of the local-amount calculation: 375 at rate 3.75 gives 100, rounded to the
	 * currency's precision with the default rounding mode. An empty local amount or a zero rate
	 * adds no entry, so the value field is left as it is.
	 */
	public static ListOfGenericValues postLocalAmount(BigDecimal localAmount,BigDecimal rate,EntityReferenceData currency, String prefix) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(localAmount)&&ObjectChecker.isNotZero(rate)) {
            Integer currencyPrecision = CurrencyUtils.getCurrencyPrecision(currency);
            values.addValue(prefix + "money.value.amount", localAmount.divide(rate, currencyPrecision, CommonConstants.DEFAULT_ROUNDING_MODE));
		}
		return values;
	}
}
