/*
 * Fills a bank loan changing document from the chosen bank loan and keeps the exchange rate in
 * step with the chosen currency. Picking a loan copies its value, interest percent, dates and bank
 * account, then adds the currency and its rate through fetchCurrencyAndRate. Clearing the pick
 * resets the amounts to zero and the dates and account to null. Both static helpers look up the
 * rate for the context's legal entity, fiscal year, fiscal period and value date, and add nothing
 * when the currency is empty.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.CurrencyUtils;
import com.alrito.modules.accounting.contracts.entities.DTOBankLoan;

import java.math.BigDecimal;

@ActionsClass(entityTypes = { "BankLoanChangingDoc" })
public class BankLoanChangingPostActions {

	@PostActor("bankLoan")
	public ListOfGenericValues postLoan(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData loanRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(loanRef)) {
			DTOBankLoan dtoBankLoan = ActionContextUtils.getReference(actionContext, loanRef);
			values.addValue("loanValue", dtoBankLoan.getLoanValue());
			values.addValue("interestsPercent", dtoBankLoan.getInterestsPercent());
			values.addValue("fromDate", dtoBankLoan.getFromDate());
			values.addValue("toDate", dtoBankLoan.getToDate());
			values.addValue("bankAccount", dtoBankLoan.getBankAccount());
			// The currency comes from the loan's subsidiary accounts, not from the loan itself.
			EntityReferenceData currency = dtoBankLoan.getSubsidiaryAccounts().getCurrency();
			fetchCurrencyAndRate(actionContext, values, currency);
		} else {
			// This branch adds no currency or rate entries; only the loan's own fields are reset.
			values.addValue("loanValue", BigDecimal.ZERO);
			values.addValue("interestsPercent", BigDecimal.ZERO);
			values.addValue("fromDate", null);
			values.addValue("toDate", null);
			values.addValue("bankAccount", null);
		}
		return values;
	}

	public static void fetchCurrencyAndRate(ActionContext actionContext, ListOfGenericValues values,
			EntityReferenceData currency) {
		if (ObjectChecker.isNotEmptyOrNull(currency)) {
			values.addValue("currency", currency);
			values.addValue("rate",
					CurrencyUtils.getCurrencyRate(currency, actionContext.getLegalEntity(), actionContext.getFiscalYear(),
							actionContext.getFiscalPeriod(), actionContext.getValueDate()));
		}
	}

	@PostActor("currency")
	public ListOfGenericValues postCurrency(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		updateCurrencyAndRate(context, values);
		return values;
	}

	// Unlike fetchCurrencyAndRate, this reads the currency from the edited field and writes only
	// the rate, because the currency field itself is the one that changed.
	public static void updateCurrencyAndRate(ActionContext context, ListOfGenericValues values) {
		EntityReferenceData currency = (EntityReferenceData) context.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(currency)) {
			values.addValue("rate",
					CurrencyUtils.getCurrencyRate(currency, context.getLegalEntity(), context.getFiscalYear(),
							context.getFiscalPeriod(), context.getValueDate()));

		}
	}

}
