/*
 * Converts an amount into a target currency by a rate and rounds the result to that currency's
 * precision. The overloads nest. The first creates a list and delegates. The second adds the
 * result under the given field id only when a result exists. The third does the arithmetic and
 * returns null when no result can be computed.
 */
package com.alrito.accounting.postactions;

import com.alrito.accounting.postactions.util.AccountingUtilities;
import com.alrito.common.constants.CommonConstants;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.server.GUICurrencyUtils;

import java.math.BigDecimal;

public class PostActionsCommon {

	public static ListOfGenericValues ammountPostActions(BigDecimal amount, BigDecimal rate,
			EntityReferenceData targetCurrency, String ammountToUpdateId, boolean inverse,
			EntityReferenceData account, EntityReferenceData legalEntity) {
		ListOfGenericValues fieldGenericValueList = new ListOfGenericValues();
		ammountPostActions(amount, rate, targetCurrency, ammountToUpdateId, inverse, fieldGenericValueList, account,
				legalEntity);
		return fieldGenericValueList;
	}

	public static BigDecimal ammountPostActions(BigDecimal amount, BigDecimal rate,
			EntityReferenceData targetCurrency, String ammountToUpdateId, boolean inverse,
			ListOfGenericValues fieldGenericValueList, EntityReferenceData account, EntityReferenceData legalEntity) {
		BigDecimal newValue = ammountPostActions(amount, rate, targetCurrency, inverse, account, legalEntity);
		if (newValue != null)
			fieldGenericValueList.addValue(ammountToUpdateId, newValue);
		return newValue;
	}

	public static BigDecimal ammountPostActions(BigDecimal amount, BigDecimal rate,
			EntityReferenceData targetCurrency, boolean inverse, EntityReferenceData account,
			EntityReferenceData legalEntity) {
		BigDecimal newValue = null;
		EntityReferenceData accountCurrency = AccountingUtilities.getAccountCurrency(account, legalEntity);
		EntityReferenceData currencyOfLegalEntity = GUICurrencyUtils.getCurrencyOfLegalEntity(legalEntity);
		// When the target currency differs from the account's currency but equals the legal
		// entity's currency, the rate is forced to one. The amount then passes through unchanged
		// apart from rounding.
		if (ObjectChecker.areNotEqual(targetCurrency, accountCurrency)
				&& ObjectChecker.areEqual(currencyOfLegalEntity, targetCurrency)) {
			rate = BigDecimal.ONE;
		}
		// A missing amount, a missing rate or a zero rate produces null. The zero check also keeps
		// the division below from dividing by zero.
		if (ObjectChecker.areAllNotEmptyOrNull(amount, rate) && ObjectChecker.isNotZero(rate)) {
			Integer currencyPrecision = GUICurrencyUtils.getCurrencyPrecision(targetCurrency);
			// A currency with no known precision is rounded to whole units.
			if (currencyPrecision == null)
				currencyPrecision = 0;
			// Inverse divides and otherwise multiplies. For example, amount 100 at rate 4 with
			// precision 2 gives 25.00 inverse and 400.00 otherwise.
			if (inverse) {
				newValue = amount.divide(rate, currencyPrecision, CommonConstants.DEFAULT_ROUNDING_MODE);
			} else {
				newValue = rate.multiply(amount);
			}
			// The product from multiply keeps the combined scale of its operands, so both branches
			// are set to the currency precision here.
			newValue = newValue.setScale(currencyPrecision, CommonConstants.DEFAULT_ROUNDING_MODE);
		}
		return newValue;
	}

}
