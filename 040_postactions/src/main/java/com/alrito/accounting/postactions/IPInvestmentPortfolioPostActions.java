/*
 * Drives the form for investment portfolios: it filters the bank account search, fills in fields
 * after a selection, and recomputes line totals. Each post actor returns a ListOfGenericValues
 * keyed by field path, such as "bank" or "details.total". Picking a bank account sets its bank,
 * and the bank in turn narrows the account search. Picking a detail investment routes on its
 * entity type to one helper per kind, which copies the quantity, price, currency and status onto
 * the line. Editing quantity, unit price or rate recomputes total and local total from those three
 * values.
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
import com.alrito.modules.accounting.contracts.BankAccountWS;
import com.alrito.modules.accounting.contracts.IPCashDepositWS;
import com.alrito.modules.accounting.contracts.IPInvestmentFundWS;
import com.alrito.modules.accounting.contracts.IPShareWS;
import com.alrito.modules.accounting.contracts.IPStakeWS;
import com.alrito.modules.accounting.contracts.entities.DTOBankAccount;
import com.alrito.modules.accounting.contracts.entities.DTOIPCashDeposit;
import com.alrito.modules.accounting.contracts.entities.DTOIPInvestmentFund;
import com.alrito.modules.accounting.contracts.entities.DTOIPShare;
import com.alrito.modules.accounting.contracts.entities.DTOIPStake;

import java.math.BigDecimal;

@ActionsClass(entityTypes = "IPInvestmentPortfolio")
public class IPInvestmentPortfolioPostActions {

	/**
	 * Bank accounts are searched using the bank currently on the form. When a bank is set, only
	 * accounts whose bank.id equals its id match; when none is set, the built criteria carry no
	 * condition.
	 */
	@SearcherContext(fieldId = "bankAccount", contextFields = "bank")
	public DTOCriteria filterBankAccounts(ActionContext context, EntityReferenceData bank) {
		DTOCriteriaBuilder createCriteriaBuilder = DTOCriteriaBuilder.create();
		if (ObjectChecker.isNotEmptyOrNull(bank)) {
			createCriteriaBuilder.field("bank.id").equal(bank.getId());
		}
		return createCriteriaBuilder.build();
	}

	/**
	 * Loads the picked account through BankAccountWS and posts its bank, so the bank field agrees
	 * with the account. When the field is cleared, the result is empty and no bank value is
	 * posted.
	 */
	@PostActor(value = "bankAccount")
	public ListOfGenericValues postBankAccount(ActionContext context) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData bankAccountRef = (EntityReferenceData) context.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(bankAccountRef)) {
			DTOBankAccount bankAccount = (DTOBankAccount) ActionContextUtils.getReference(bankAccountRef, BankAccountWS.class);
			listOfGenericValues.addValue("bank", bankAccount.getBank());
		}
		return listOfGenericValues;
	}

	/**
	 * Fills the detail line from whichever investment was picked. An empty selection, or an entity
	 * type matching none of the four names, returns an empty result and posts nothing.
	 */
	@PostActor(value = "details.investment")
	public ListOfGenericValues postInvestmentSelection(ActionContext context) {
		ListOfGenericValues result = new ListOfGenericValues();
		EntityReferenceData investmentRef = (EntityReferenceData) context.fieldValue();

		if (ObjectChecker.isEmptyOrNull(investmentRef))
			return result;

		String entityType = investmentRef.getEntityType();

		// Entity types are matched by exact string, so supporting a new investment kind needs a
		// new branch here and its own helper.
		if ("IPShare".equals(entityType)) {
			postFromShare(result, investmentRef);
		} else if ("IPStake".equals(entityType)) {
			postFromStake(result, investmentRef);
		} else if ("IPCashDeposit".equals(entityType)) {
			postFromCashDeposit(result, investmentRef);
		} else if ("IPInvestmentFund".equals(entityType)) {
			postFromFund(result, investmentRef);
		}

		return result;
	}

	/**
	 * The share count becomes the quantity and the purchase price the unit price. The currency is
	 * read from the subsidiary accounts, so a share without them would throw a
	 * NullPointerException.
	 */
	private void postFromShare(ListOfGenericValues result, EntityReferenceData investmentRef) {
		DTOIPShare share = (DTOIPShare) ActionContextUtils.getReference(investmentRef, IPShareWS.class);

		result.addValue("details.quantityOrValue", share.getShareCount());
		result.addValue("details.unitPrice", share.getPurchasePrice());
		result.addValue("details.total", share.getTotalPurchaseValue());
		result.addValue("details.currency", share.getSubsidiaryAccounts().getCurrency());
		result.addValue("details.currencyRate", share.getCurrencyRate());
		result.addValue("details.purchaseDate", share.getPurchaseDate());
		result.addValue("details.currentPrice", share.getCurrentSharePrice());
		result.addValue("details.currentTotal", share.getCurrentMarketValue());
		result.addValue("details.status", share.getInvestmentDocStatus());
	}

	/**
	 * Mirrors postFromShare field by field, using the stake count and current stake price in place
	 * of the share values.
	 */
	private void postFromStake(ListOfGenericValues result, EntityReferenceData investmentRef) {
		DTOIPStake stake = (DTOIPStake) ActionContextUtils.getReference(investmentRef, IPStakeWS.class);

		result.addValue("details.quantityOrValue", stake.getStakeCount());
		result.addValue("details.unitPrice", stake.getPurchasePrice());
		result.addValue("details.total", stake.getTotalPurchaseValue());
		result.addValue("details.currency", stake.getSubsidiaryAccounts().getCurrency());
		result.addValue("details.currencyRate", stake.getCurrencyRate());
		result.addValue("details.purchaseDate", stake.getPurchaseDate());
		result.addValue("details.currentPrice", stake.getCurrentStakePrice());
		result.addValue("details.currentTotal", stake.getCurrentMarketValue());
		result.addValue("details.status", stake.getInvestmentDocStatus());
	}

	/**
	 * A deposit has no unit count, so the quantity is ONE and both the unit price and the total
	 * are its value in currency, which keeps 1 × price equal to the total. No current price or
	 * current total is posted.
	 */
	private void postFromCashDeposit(ListOfGenericValues result, EntityReferenceData investmentRef) {
		DTOIPCashDeposit deposit = (DTOIPCashDeposit) ActionContextUtils.getReference(investmentRef, IPCashDepositWS.class);

		result.addValue("details.quantityOrValue", BigDecimal.ONE);
		result.addValue("details.unitPrice", deposit.getValueInCurrency());
		result.addValue("details.total", deposit.getValueInCurrency());
		result.addValue("details.currency", deposit.getSubsidiaryAccounts().getCurrency());
		result.addValue("details.currencyRate", deposit.getCurrencyRate());
		result.addValue("details.purchaseDate", deposit.getPurchaseDate());
		result.addValue("details.status", deposit.getInvestmentDocStatus());
	}

	/**
	 * Same pattern as deposits: one unit priced at the fund's total in its own currency, with no
	 * current price or current total. The fund keeps only its local total, so that is divided by
	 * the fund's rate (one when it has none): 3750 at 3.75 gives 1000, which the rate turns back
	 * into 3750 in postTotalAndLocalTotal.
	 */
	private void postFromFund(ListOfGenericValues result, EntityReferenceData investmentRef) {
		DTOIPInvestmentFund fund = (DTOIPInvestmentFund) ActionContextUtils.getReference(investmentRef, IPInvestmentFundWS.class);
		BigDecimal fundTotal = NaMaMath.divide(fund.getTotalFundInlocalTotal(), NaMaMath.oneIfEmptyOrZero(fund.getCurrencyRate()));

		result.addValue("details.quantityOrValue", BigDecimal.ONE);
		result.addValue("details.unitPrice", fundTotal);
		result.addValue("details.total", fundTotal);
		result.addValue("details.currency", fund.getSubsidiaryAccounts().getCurrency());
		// Posts the fund's stored rate unchanged, not the one substituted for the division above.
		result.addValue("details.currencyRate", fund.getCurrencyRate());
		result.addValue("details.purchaseDate", fund.getPurchaseDate());
		result.addValue("details.status", fund.getInvestmentDocStatus());
	}

	/**
	 * One method serves all three fields. A change to any of them recomputes from the current
	 * quantity, unit price and rate, which arrive as parameters in contextFields order.
	 */
	@PostActors({
			@PostActor(value = "details.quantityOrValue", contextFields = { "details.quantityOrValue",
					"details.unitPrice", "details.currencyRate" }),
			@PostActor(value = "details.unitPrice", contextFields = { "details.quantityOrValue", "details.unitPrice",
					"details.currencyRate" }),
			@PostActor(value = "details.currencyRate", contextFields = { "details.quantityOrValue",
					"details.unitPrice", "details.currencyRate" }), })
	public ListOfGenericValues postTotalAndLocalTotal(ActionContext context, BigDecimal quantityOrValue,
			BigDecimal unitPrice, BigDecimal currencyRate) {
		ListOfGenericValues result = new ListOfGenericValues();

		// Each value is multiplied in turn: 10 units at 25.5 give a total of 255, and at a rate of
		// 3.75 that gives a local total of 956.25.
		BigDecimal total = NaMaMath.multiply(quantityOrValue, unitPrice);
		result.addValue("details.total", total);

		// The local total is built from the total just computed, not from the form's
		// details.total, so both results come from the same inputs in one pass.
		BigDecimal localTotal = NaMaMath.multiply(total, currencyRate);
		result.addValue("details.localTotal", localTotal);

		return result;
	}

}
