/*
 * Fills LoanIssue form fields as the user edits them. Choosing a bank loan copies its loan value,
 * summed interest, fees, bank account and currency data into the form, and clearing the loan
 * zeroes or clears those fields. Fee tax fields stay consistent in both directions: editing the
 * fee or the percent recomputes the tax value, and editing the tax value recomputes the percent.
 * Each handler returns a ListOfGenericValues that maps field ids to new values, and the currency
 * steps are shared with BankLoanChangingPostActions. The bank loan searcher offers only loans
 * whose status equals FixedDepositState.Initial.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.accounting.contracts.details.DTOBankLoanInterestLine;
import com.alrito.modules.accounting.contracts.entities.DTOBankLoan;
import com.alrito.modules.accounting.enums.FixedDepositState;

import java.math.BigDecimal;

@ActionsClass(entityTypes = "LoanIssue")
public class LoanIssuePostActions {

	@PostActor("bankLoan")
	public ListOfGenericValues postLoan(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		// fieldValue() is the new value of the bankLoan field that fired this action, and the cast
		// means it has to be an entity reference.
		EntityReferenceData loan = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(loan)) {
			DTOBankLoan bankLoan = (DTOBankLoan) ActionContextUtils.getReference(actionContext, loan);
			values.addValue("loanValue", bankLoan.getLoanValue());
			values.addValue("interestValue", calcLoanInterestValue(bankLoan));
			values.addValue("feesValue", bankLoan.getFeesValue());
			values.addValue("bankAccount", bankLoan.getBankAccount());
			// The currency comes from the loan's subsidiary accounts and goes to the shared helper
			// together with this same values list.
			EntityReferenceData currency = bankLoan.getSubsidiaryAccounts().getCurrency();
			BankLoanChangingPostActions.fetchCurrencyAndRate(actionContext, values, currency);
		} else {
			values.addValue("loanValue", BigDecimal.ZERO);
			values.addValue("interestValue", BigDecimal.ZERO);
			values.addValue("feesValue", BigDecimal.ZERO);
			values.addValue("account", null);
			values.addValue("bankAccount", null);
		}
		return values;
	}

	/**
	 * Adds getInterestValue of every interest line, starting from zero, so a loan with no lines
	 * gives 0; lines of 100 and 50 give 150.
	 */
	private BigDecimal calcLoanInterestValue(DTOBankLoan bankLoan) {
		BigDecimal loanInterest = BigDecimal.ZERO;
		for (DTOBankLoanInterestLine line : bankLoan.getInterests()) {
			loanInterest = loanInterest.add(line.getInterestValue());
		}
		return loanInterest;
	}

	@SearcherContext(fieldId = "bankLoan")
	public DTOCriteria filterBabkLoans(ActionContext actionContext) {
		return DTOCriteriaBuilder.create()
				.field("status").equal(FixedDepositState.Initial.toString()).build();
	}

	/**
	 * Both triggers read the same three context fields and write only feesTaxValue, so neither
	 * overwrites the field the user just edited.
	 */
	@PostActors({
			@PostActor(value = "feesValue",

					contextFields = { "feesValue", "feesTaxPercent",
							"feesTaxValue" }),
			@PostActor(value = "feesTaxPercent",

					contextFields = { "feesValue", "feesTaxPercent",
							"feesTaxValue" }) })
	public ListOfGenericValues postFeesTaxValueAndPercent(ActionContext actionContext, BigDecimal feesValue,
			BigDecimal feesTaxPercent, BigDecimal feesTaxValue) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("feesTaxValue", NaMaMath.calcPercentageValue(feesValue, feesTaxPercent));
		return values;
	}

	/**
	 * This is the reverse direction: an edited tax amount is turned back into feesTaxPercent using
	 * feesValue, and the tax value itself is left unchanged.
	 */
	@PostActor(value = "feesTaxValue",

			contextFields = { "feesValue", "feesTaxPercent", "feesTaxValue" })
	public ListOfGenericValues postFeesValue(ActionContext actionContext, BigDecimal feesValue,
			BigDecimal feesTaxPercent, BigDecimal feesTaxValue) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("feesTaxPercent", NaMaMath.calcPercentage(feesValue, feesTaxValue));
		return values;
	}

	@PostActor("currency")
	public ListOfGenericValues postCurrency(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		BankLoanChangingPostActions.updateCurrencyAndRate(context, values);
		return values;
	}
}
