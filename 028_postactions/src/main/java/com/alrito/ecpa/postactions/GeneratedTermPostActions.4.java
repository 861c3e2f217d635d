package com.alrito.ecpa.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;

/**
 * Registers these actions for both DocumentTerm and AccountingSideConfig, so every searcher
 * context below is offered on either entity type. The list mixes a bare accountRef with many paths
 * under termConfig, so it covers fields at more than one level.
 */
@ActionsClass(entityTypes = { "DocumentTerm", "AccountingSideConfig" }) 
public class GeneratedTermPostActions {
 
	// Each entry is a dotted field path ending in accountRef, and all of them share this single
	// method. Debit, credit, tax, discount, fees and other account fields get exactly the same
	// criteria, so the method name does not limit it to credit sides. To give a new account field
	// this filter, add its full path here, spelled exactly as the field is named, odd spellings
	// such as addtionalCost included. Keep each path listed once.
	@SearcherContexts({ @SearcherContext(fieldId = "termConfig.primeConfig.debit.accountRef"),
			@SearcherContext(fieldId = "termConfig.postponedBankPortfolioCredit.accountRef"),
			@SearcherContext(fieldId = "termConfig.endorsedCredit.accountRef"),
			@SearcherContext(fieldId = "termConfig.collectDebit2.accountRef"),
			@SearcherContext(fieldId = "accountRef"), @SearcherContext(fieldId = "termConfig.feesDebit.accountRef"),
			@SearcherContext(fieldId = "termConfig.interestValCredit.accountRef"),
			@SearcherContext(fieldId = "termConfig.fourthDiscountAcc.accountRef"),
			@SearcherContext(fieldId = "termConfig.tempBounCredit2.accountRef"),
			@SearcherContext(fieldId = "termConfig.receivedCredit.accountRef"),
			@SearcherContext(fieldId = "termConfig.internalConfig.credit.accountRef"),
			@SearcherContext(fieldId = "termConfig.finBounCredit1.accountRef"),
			@SearcherContext(fieldId = "termConfig.materialConfig.credit.accountRef"),
			@SearcherContext(fieldId = "termConfig.tempBounDebit1.accountRef"),
			@SearcherContext(fieldId = "termConfig.tax.accountRef"),
			@SearcherContext(fieldId = "termConfig.feesTax2Credit.accountRef"),
			@SearcherContext(fieldId = "termConfig.secondDiscountAcc.accountRef"),
			@SearcherContext(fieldId = "termConfig.collectCredit2.accountRef"),
			@SearcherContext(fieldId = "termConfig.postponedBankPortfolioDebit.accountRef"),
			@SearcherContext(fieldId = "termConfig.sixthDiscountAcc.accountRef"),
			@SearcherContext(fieldId = "termConfig.custodyLinesConfig.credit.accountRef"),
			@SearcherContext(fieldId = "termConfig.maintenanceCredit.accountRef"),
			@SearcherContext(fieldId = "termConfig.additionalCostConfig.accountRef"),
			@SearcherContext(fieldId = "termConfig.approximationDiscount.accountRef"),
			@SearcherContext(fieldId = "termConfig.closedDebit.accountRef"),
			@SearcherContext(fieldId = "termConfig.firstDiscountAcc.accountRef"),
			@SearcherContext(fieldId = "termConfig.externalConfig.credit.accountRef"),
			@SearcherContext(fieldId = "termConfig.closedCredit.accountRef"),
			@SearcherContext(fieldId = "termConfig.agioCredit.accountRef"),
			@SearcherContext(fieldId = "termConfig.feesTax2Debit.accountRef"),
			@SearcherContext(fieldId = "termConfig.endorsedDebit.accountRef"),
			@SearcherContext(fieldId = "termConfig.lineDiscount.accountRef"),
			@SearcherContext(fieldId = "termConfig.primeConfig.credit.accountRef"),
			@SearcherContext(fieldId = "termConfig.resTimeConfig.debit.accountRef"),
			@SearcherContext(fieldId = "termConfig.issuedCredit.accountRef"),
			@SearcherContext(fieldId = "termConfig.invoiceDiscount.accountRef"),
			@SearcherContext(fieldId = "termConfig.discountValueCredit.accountRef"),
			@SearcherContext(fieldId = "termConfig.interestValDebit.accountRef"),
			@SearcherContext(fieldId = "termConfig.tempBounDebit2.accountRef"),
			@SearcherContext(fieldId = "termConfig.paidValueDebit.accountRef"),
			@SearcherContext(fieldId = "termConfig.collectCredit1.accountRef"),
			@SearcherContext(fieldId = "termConfig.config.debit.accountRef"),
			@SearcherContext(fieldId = "termConfig.thirdDiscountAcc.accountRef"),
			@SearcherContext(fieldId = "termConfig.warehouseDebit.accountRef"),
			@SearcherContext(fieldId = "termConfig.tax2.accountRef"),
			@SearcherContext(fieldId = "termConfig.feesCredit.accountRef"),
			@SearcherContext(fieldId = "termConfig.receivedDebit.accountRef"),
			@SearcherContext(fieldId = "termConfig.feesValDebit.accountRef"),
			@SearcherContext(fieldId = "termConfig.htax2.accountRef"),
			@SearcherContext(fieldId = "termConfig.resValueConfig.debit.accountRef"),
			@SearcherContext(fieldId = "termConfig.discountConfig.debit.accountRef"),
			@SearcherContext(fieldId = "termConfig.feesTax1Credit.accountRef"),
			@SearcherContext(fieldId = "termConfig.cancelCredit.accountRef"),
			@SearcherContext(fieldId = "termConfig.seventhDiscountAcc.accountRef"),
			@SearcherContext(fieldId = "termConfig.htax.accountRef"),
			@SearcherContext(fieldId = "termConfig.finBounDebit2.accountRef"),
			@SearcherContext(fieldId = "termConfig.coveringCredit.accountRef"),
			@SearcherContext(fieldId = "termConfig.commissionDebit.accountRef"),
			@SearcherContext(fieldId = "termConfig.loanValCredit.accountRef"),
			@SearcherContext(fieldId = "termConfig.tempBouncedCredit.accountRef"),
			@SearcherContext(fieldId = "termConfig.liquidCredit.accountRef"),
			@SearcherContext(fieldId = "termConfig.finBounDebit1.accountRef"),
			@SearcherContext(fieldId = "termConfig.resValueConfig.credit.accountRef"),
			@SearcherContext(fieldId = "termConfig.warehouseCredit.accountRef"),
			@SearcherContext(fieldId = "termConfig.credOrDebitSide.accountRef"),
			@SearcherContext(fieldId = "termConfig.fifthDiscountAcc.accountRef"),
			@SearcherContext(fieldId = "termConfig.tempBouncedDebit.accountRef"),
			@SearcherContext(fieldId = "termConfig.materialConfig.debit.accountRef"),
			@SearcherContext(fieldId = "termConfig.feesTax1Debit.accountRef"),
			@SearcherContext(fieldId = "termConfig.credit1.accountRef"),
			@SearcherContext(fieldId = "termConfig.debit.accountRef"),
			@SearcherContext(fieldId = "termConfig.cancelDebit.accountRef"),
			@SearcherContext(fieldId = "termConfig.commissionCredit.accountRef"),
			@SearcherContext(fieldId = "termConfig.addtionalCost.accountRef"),
			@SearcherContext(fieldId = "termConfig.currentLinesConfig.credit.accountRef"),
			@SearcherContext(fieldId = "termConfig.tempBounCredit1.accountRef"),
			@SearcherContext(fieldId = "termConfig.profitConfig.accountRef"),
			@SearcherContext(fieldId = "termConfig.credit2.accountRef"),
			@SearcherContext(fieldId = "termConfig.maintenanceDebit.accountRef"),
			@SearcherContext(fieldId = "termConfig.collectDebit1.accountRef"),
			@SearcherContext(fieldId = "termConfig.currentLinesConfig.debit.accountRef"),
			@SearcherContext(fieldId = "termConfig.lgtAmountCredit.accountRef"),
			@SearcherContext(fieldId = "termConfig.loanValDebit.accountRef"),
			@SearcherContext(fieldId = "termConfig.paidValueCredit.accountRef"),
			@SearcherContext(fieldId = "termConfig.feesValCredit.accountRef"),
			@SearcherContext(fieldId = "termConfig.internalConfig.debit.accountRef"),
			@SearcherContext(fieldId = "termConfig.discountValueDebit.accountRef"),
			@SearcherContext(fieldId = "termConfig.cash.accountRef"),
			@SearcherContext(fieldId = "termConfig.agioDebit.accountRef"),
			@SearcherContext(fieldId = "termConfig.waterExpenseDebit.accountRef"),
			@SearcherContext(fieldId = "termConfig.issuedDebit.accountRef"),
			@SearcherContext(fieldId = "termConfig.lossConfig.accountRef"),
			@SearcherContext(fieldId = "termConfig.finBounCredit2.accountRef"),
			@SearcherContext(fieldId = "termConfig.coveringDebit.accountRef"),
			@SearcherContext(fieldId = "termConfig.externalConfig.debit.accountRef"),
			@SearcherContext(fieldId = "termConfig.resTimeConfig.credit.accountRef"),
			@SearcherContext(fieldId = "termConfig.disposalConfig.credit.accountRef"),
			@SearcherContext(fieldId = "termConfig.liquidDebit.accountRef"),
			@SearcherContext(fieldId = "termConfig.disposalConfig.debit.accountRef"),
			@SearcherContext(fieldId = "termConfig.portfolioedCredit.accountRef"),
			@SearcherContext(fieldId = "termConfig.lgtAmountDebit.accountRef"),
			@SearcherContext(fieldId = "termConfig.discountConfig.credit.accountRef"),
			@SearcherContext(fieldId = "termConfig.debit1.accountRef"),
			@SearcherContext(fieldId = "termConfig.credit.accountRef"),
			@SearcherContext(fieldId = "termConfig.portfolioedDebit.accountRef"),
			@SearcherContext(fieldId = "termConfig.custodyLinesConfig.debit.accountRef"),
			@SearcherContext(fieldId = "termConfig.config.credit.accountRef"),
			@SearcherContext(fieldId = "termConfig.debit2.accountRef"),
			@SearcherContext(fieldId = "termConfig.waterExpenseCredit.accountRef") })
	public DTOCriteria filterCreditAccount(ActionContext actionContext) {
		// The filtering rule lives entirely in the static helper, and its criteria are returned
		// unchanged. A change to the helper therefore reaches every field listed above and any
		// other caller of that helper.
		return TermsPostActions.filterCreditAccount(actionContext);
	}

}
