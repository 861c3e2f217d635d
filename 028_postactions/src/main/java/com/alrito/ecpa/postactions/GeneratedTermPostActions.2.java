package com.alrito.ecpa.postactions;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;

/**
 * One actor list serves both DocumentTerm and AccountingSideConfig, so each path in the list is
 * read against whichever of these entities the action runs on. Adding a type here means the
 * termConfig paths and the root-level path are also read against that type. Removing a type drops
 * every entry for it at once.
 */
@ActionsClass(entityTypes = {"DocumentTerm", "AccountingSideConfig"})
public class GeneratedTermPostActions {

    //@formatter:off
	@PostActors({
		@PostActor(value = "termConfig.receivedCredit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.receivedCredit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.feesValDebit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.feesValDebit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.feesCredit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.feesCredit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.secondDiscountAcc.accountSource.entityType", fieldsToPrevalidate = {"termConfig.secondDiscountAcc.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.warehouseCredit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.warehouseCredit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.credOrDebitSide.accountSource.entityType", fieldsToPrevalidate = {"termConfig.credOrDebitSide.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.internalConfig.debit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.internalConfig.debit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.tempBouncedDebit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.tempBouncedDebit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.finBounCredit2.accountSource.entityType", fieldsToPrevalidate = {"termConfig.finBounCredit2.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.lgtAmountCredit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.lgtAmountCredit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.additionalCostConfig.accountSource.entityType", fieldsToPrevalidate = {"termConfig.additionalCostConfig.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.cash.accountSource.entityType", fieldsToPrevalidate = {"termConfig.cash.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.loanValCredit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.loanValCredit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.coveringDebit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.coveringDebit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.collectCredit1.accountSource.entityType", fieldsToPrevalidate = {"termConfig.collectCredit1.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.interestValDebit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.interestValDebit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.internalConfig.credit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.internalConfig.credit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.commissionDebit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.commissionDebit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.approximationDiscount.accountSource.entityType", fieldsToPrevalidate = {"termConfig.approximationDiscount.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.materialConfig.credit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.materialConfig.credit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.externalConfig.credit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.externalConfig.credit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.postponedBankPortfolioDebit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.postponedBankPortfolioDebit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.thirdDiscountAcc.accountSource.entityType", fieldsToPrevalidate = {"termConfig.thirdDiscountAcc.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.tempBounDebit1.accountSource.entityType", fieldsToPrevalidate = {"termConfig.tempBounDebit1.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.resTimeConfig.credit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.resTimeConfig.credit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.config.credit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.config.credit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.profitConfig.accountSource.entityType", fieldsToPrevalidate = {"termConfig.profitConfig.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.issuedDebit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.issuedDebit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.warehouseDebit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.warehouseDebit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.currentLinesConfig.credit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.currentLinesConfig.credit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.cancelCredit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.cancelCredit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.finBounDebit1.accountSource.entityType", fieldsToPrevalidate = {"termConfig.finBounDebit1.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.disposalConfig.debit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.disposalConfig.debit.subsidiaryAccountType"}),
		@PostActor(value = "accountSource.entityType", fieldsToPrevalidate = { "subsidiaryAccountType"}),
		@PostActor(value = "termConfig.postponedBankPortfolioCredit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.postponedBankPortfolioCredit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.discountConfig.debit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.discountConfig.debit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.feesDebit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.feesDebit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.tempBouncedCredit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.tempBouncedCredit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.primeConfig.debit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.primeConfig.debit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.endorsedDebit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.endorsedDebit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.finBounCredit1.accountSource.entityType", fieldsToPrevalidate = {"termConfig.finBounCredit1.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.cancelDebit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.cancelDebit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.invoiceDiscount.accountSource.entityType", fieldsToPrevalidate = {"termConfig.invoiceDiscount.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.sixthDiscountAcc.accountSource.entityType", fieldsToPrevalidate = {"termConfig.sixthDiscountAcc.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.materialConfig.debit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.materialConfig.debit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.htax.accountSource.entityType", fieldsToPrevalidate = {"termConfig.htax.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.credit2.accountSource.entityType", fieldsToPrevalidate = {"termConfig.credit2.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.closedCredit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.closedCredit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.addtionalCost.accountSource.entityType", fieldsToPrevalidate = {"termConfig.addtionalCost.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.feesValCredit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.feesValCredit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.closedDebit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.closedDebit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.coveringCredit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.coveringCredit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.discountValueDebit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.discountValueDebit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.debit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.debit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.resValueConfig.debit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.resValueConfig.debit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.issuedCredit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.issuedCredit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.credit1.accountSource.entityType", fieldsToPrevalidate = {"termConfig.credit1.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.seventhDiscountAcc.accountSource.entityType", fieldsToPrevalidate = {"termConfig.seventhDiscountAcc.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.lgtAmountDebit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.lgtAmountDebit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.tax2.accountSource.entityType", fieldsToPrevalidate = {"termConfig.tax2.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.commissionCredit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.commissionCredit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.discountConfig.credit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.discountConfig.credit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.maintenanceDebit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.maintenanceDebit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.feesTax2Debit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.feesTax2Debit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.custodyLinesConfig.debit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.custodyLinesConfig.debit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.lossConfig.accountSource.entityType", fieldsToPrevalidate = {"termConfig.lossConfig.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.finBounDebit2.accountSource.entityType", fieldsToPrevalidate = {"termConfig.finBounDebit2.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.tempBounDebit2.accountSource.entityType", fieldsToPrevalidate = {"termConfig.tempBounDebit2.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.resTimeConfig.debit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.resTimeConfig.debit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.resValueConfig.credit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.resValueConfig.credit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.receivedDebit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.receivedDebit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.portfolioedCredit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.portfolioedCredit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.config.debit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.config.debit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.fifthDiscountAcc.accountSource.entityType", fieldsToPrevalidate = {"termConfig.fifthDiscountAcc.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.collectDebit2.accountSource.entityType", fieldsToPrevalidate = {"termConfig.collectDebit2.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.primeConfig.credit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.primeConfig.credit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.debit1.accountSource.entityType", fieldsToPrevalidate = {"termConfig.debit1.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.waterExpenseDebit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.waterExpenseDebit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.tax.accountSource.entityType", fieldsToPrevalidate = {"termConfig.tax.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.debit2.accountSource.entityType", fieldsToPrevalidate = {"termConfig.debit2.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.lineDiscount.accountSource.entityType", fieldsToPrevalidate = {"termConfig.lineDiscount.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.credit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.credit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.tempBounCredit1.accountSource.entityType", fieldsToPrevalidate = {"termConfig.tempBounCredit1.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.firstDiscountAcc.accountSource.entityType", fieldsToPrevalidate = {"termConfig.firstDiscountAcc.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.tempBounCredit2.accountSource.entityType", fieldsToPrevalidate = {"termConfig.tempBounCredit2.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.collectCredit2.accountSource.entityType", fieldsToPrevalidate = {"termConfig.collectCredit2.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.portfolioedDebit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.portfolioedDebit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.liquidDebit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.liquidDebit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.loanValDebit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.loanValDebit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.fourthDiscountAcc.accountSource.entityType", fieldsToPrevalidate = {"termConfig.fourthDiscountAcc.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.agioCredit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.agioCredit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.maintenanceCredit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.maintenanceCredit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.disposalConfig.credit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.disposalConfig.credit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.custodyLinesConfig.credit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.custodyLinesConfig.credit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.feesTax1Debit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.feesTax1Debit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.agioDebit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.agioDebit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.collectDebit1.accountSource.entityType", fieldsToPrevalidate = {"termConfig.collectDebit1.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.discountValueCredit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.discountValueCredit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.paidValueDebit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.paidValueDebit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.waterExpenseCredit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.waterExpenseCredit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.liquidCredit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.liquidCredit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.feesTax2Credit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.feesTax2Credit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.paidValueCredit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.paidValueCredit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.externalConfig.debit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.externalConfig.debit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.interestValCredit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.interestValCredit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.feesTax1Credit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.feesTax1Credit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.htax2.accountSource.entityType", fieldsToPrevalidate = {"termConfig.htax2.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.currentLinesConfig.debit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.currentLinesConfig.debit.subsidiaryAccountType"}),
		@PostActor(value = "termConfig.endorsedCredit.accountSource.entityType", fieldsToPrevalidate = {"termConfig.endorsedCredit.subsidiaryAccountType"}),
	})
	//@formatter:on
	public ListOfGenericValues postAccountRefType(ActionContext context) {
		// Every path listed above reaches this one method. It passes the context unchanged to
		// TermsPostActions.postAccountRefType and returns that result as is. Nothing in this
		// method tells one accounting side from another, so any difference in behaviour between
		// sides has to come from the context the shared handler receives. Adding or removing a
		// side is done only in the annotation list above, never here.
		return TermsPostActions.postAccountRefType(context);
	}
}
