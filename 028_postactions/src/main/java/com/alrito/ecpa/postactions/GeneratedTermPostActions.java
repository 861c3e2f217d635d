package com.alrito.ecpa.postactions;
import com.alrito.common.layout.WidgetState;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;

/**
 * Pre-validates the entity type of account sources across many term configurations,
 * and delegates the actual check to the terms post-actions class.
 */
@ActionsClass(entityTypes = { "DocumentTerm", "AccountingSideConfig" })
public class GeneratedTermPostActions {

	// One method serves every account source field listed in this container, so adding a new
	// account source to a term configuration means adding another entry here; without one, that
	// field's entityType never reaches this method. Every entry follows the same shape: the
	// entityType path under some prefix as the value, then the type path under that same prefix,
	// then documentType. documentType is a field at the entity root and is shared by all entries;
	// it is not repeated under each prefix. The annotation strings are not checked by the compiler
	// against the entity, so each path has to match the real field path character for character,
	// including spellings such as addtionalCost as they stand. The entries follow no particular
	// order, and a new one can go anywhere in the list.
	@PreValidators({

			@PreValidator(value = "termConfig.receivedCredit.accountSource.entityType", contextFields = {
					"termConfig.receivedCredit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.feesValDebit.accountSource.entityType", contextFields = {
					"termConfig.feesValDebit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.feesCredit.accountSource.entityType", contextFields = {
					"termConfig.feesCredit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.secondDiscountAcc.accountSource.entityType", contextFields = {
					"termConfig.secondDiscountAcc.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.warehouseCredit.accountSource.entityType", contextFields = {
					"termConfig.warehouseCredit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.credOrDebitSide.accountSource.entityType", contextFields = {
					"termConfig.credOrDebitSide.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.internalConfig.debit.accountSource.entityType", contextFields = {
					"termConfig.internalConfig.debit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.tempBouncedDebit.accountSource.entityType", contextFields = {
					"termConfig.tempBouncedDebit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.finBounCredit2.accountSource.entityType", contextFields = {
					"termConfig.finBounCredit2.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.lgtAmountCredit.accountSource.entityType", contextFields = {
					"termConfig.lgtAmountCredit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.additionalCostConfig.accountSource.entityType", contextFields = {
					"termConfig.additionalCostConfig.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.cash.accountSource.entityType", contextFields = {
					"termConfig.cash.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.loanValCredit.accountSource.entityType", contextFields = {
					"termConfig.loanValCredit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.coveringDebit.accountSource.entityType", contextFields = {
					"termConfig.coveringDebit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.collectCredit1.accountSource.entityType", contextFields = {
					"termConfig.collectCredit1.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.interestValDebit.accountSource.entityType", contextFields = {
					"termConfig.interestValDebit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.internalConfig.credit.accountSource.entityType", contextFields = {
					"termConfig.internalConfig.credit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.commissionDebit.accountSource.entityType", contextFields = {
					"termConfig.commissionDebit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.approximationDiscount.accountSource.entityType", contextFields = {
					"termConfig.approximationDiscount.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.materialConfig.credit.accountSource.entityType", contextFields = {
					"termConfig.materialConfig.credit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.externalConfig.credit.accountSource.entityType", contextFields = {
					"termConfig.externalConfig.credit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.postponedBankPortfolioDebit.accountSource.entityType", contextFields = {
					"termConfig.postponedBankPortfolioDebit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.thirdDiscountAcc.accountSource.entityType", contextFields = {
					"termConfig.thirdDiscountAcc.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.tempBounDebit1.accountSource.entityType", contextFields = {
					"termConfig.tempBounDebit1.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.resTimeConfig.credit.accountSource.entityType", contextFields = {
					"termConfig.resTimeConfig.credit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.config.credit.accountSource.entityType", contextFields = {
					"termConfig.config.credit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.profitConfig.accountSource.entityType", contextFields = {
					"termConfig.profitConfig.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.issuedDebit.accountSource.entityType", contextFields = {
					"termConfig.issuedDebit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.warehouseDebit.accountSource.entityType", contextFields = {
					"termConfig.warehouseDebit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.currentLinesConfig.credit.accountSource.entityType", contextFields = {
					"termConfig.currentLinesConfig.credit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.cancelCredit.accountSource.entityType", contextFields = {
					"termConfig.cancelCredit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.finBounDebit1.accountSource.entityType", contextFields = {
					"termConfig.finBounDebit1.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.disposalConfig.debit.accountSource.entityType", contextFields = {
					"termConfig.disposalConfig.debit.accountSource.type", "documentType" }),

			@PreValidator(value = "accountSource.entityType", contextFields = { "accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.postponedBankPortfolioCredit.accountSource.entityType", contextFields = {
					"termConfig.postponedBankPortfolioCredit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.discountConfig.debit.accountSource.entityType", contextFields = {
					"termConfig.discountConfig.debit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.feesDebit.accountSource.entityType", contextFields = {
					"termConfig.feesDebit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.tempBouncedCredit.accountSource.entityType", contextFields = {
					"termConfig.tempBouncedCredit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.primeConfig.debit.accountSource.entityType", contextFields = {
					"termConfig.primeConfig.debit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.endorsedDebit.accountSource.entityType", contextFields = {
					"termConfig.endorsedDebit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.finBounCredit1.accountSource.entityType", contextFields = {
					"termConfig.finBounCredit1.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.cancelDebit.accountSource.entityType", contextFields = {
					"termConfig.cancelDebit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.invoiceDiscount.accountSource.entityType", contextFields = {
					"termConfig.invoiceDiscount.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.sixthDiscountAcc.accountSource.entityType", contextFields = {
					"termConfig.sixthDiscountAcc.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.materialConfig.debit.accountSource.entityType", contextFields = {
					"termConfig.materialConfig.debit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.htax.accountSource.entityType", contextFields = {
					"termConfig.htax.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.credit2.accountSource.entityType", contextFields = {
					"termConfig.credit2.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.closedCredit.accountSource.entityType", contextFields = {
					"termConfig.closedCredit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.addtionalCost.accountSource.entityType", contextFields = {
					"termConfig.addtionalCost.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.feesValCredit.accountSource.entityType", contextFields = {
					"termConfig.feesValCredit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.closedDebit.accountSource.entityType", contextFields = {
					"termConfig.closedDebit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.coveringCredit.accountSource.entityType", contextFields = {
					"termConfig.coveringCredit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.discountValueDebit.accountSource.entityType", contextFields = {
					"termConfig.discountValueDebit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.debit.accountSource.entityType", contextFields = {
					"termConfig.debit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.resValueConfig.debit.accountSource.entityType", contextFields = {
					"termConfig.resValueConfig.debit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.issuedCredit.accountSource.entityType", contextFields = {
					"termConfig.issuedCredit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.credit1.accountSource.entityType", contextFields = {
					"termConfig.credit1.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.seventhDiscountAcc.accountSource.entityType", contextFields = {
					"termConfig.seventhDiscountAcc.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.lgtAmountDebit.accountSource.entityType", contextFields = {
					"termConfig.lgtAmountDebit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.tax2.accountSource.entityType", contextFields = {
					"termConfig.tax2.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.commissionCredit.accountSource.entityType", contextFields = {
					"termConfig.commissionCredit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.discountConfig.credit.accountSource.entityType", contextFields = {
					"termConfig.discountConfig.credit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.maintenanceDebit.accountSource.entityType", contextFields = {
					"termConfig.maintenanceDebit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.feesTax2Debit.accountSource.entityType", contextFields = {
					"termConfig.feesTax2Debit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.custodyLinesConfig.debit.accountSource.entityType", contextFields = {
					"termConfig.custodyLinesConfig.debit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.lossConfig.accountSource.entityType", contextFields = {
					"termConfig.lossConfig.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.finBounDebit2.accountSource.entityType", contextFields = {
					"termConfig.finBounDebit2.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.tempBounDebit2.accountSource.entityType", contextFields = {
					"termConfig.tempBounDebit2.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.resTimeConfig.debit.accountSource.entityType", contextFields = {
					"termConfig.resTimeConfig.debit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.resValueConfig.credit.accountSource.entityType", contextFields = {
					"termConfig.resValueConfig.credit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.receivedDebit.accountSource.entityType", contextFields = {
					"termConfig.receivedDebit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.portfolioedCredit.accountSource.entityType", contextFields = {
					"termConfig.portfolioedCredit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.config.debit.accountSource.entityType", contextFields = {
					"termConfig.config.debit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.fifthDiscountAcc.accountSource.entityType", contextFields = {
					"termConfig.fifthDiscountAcc.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.collectDebit2.accountSource.entityType", contextFields = {
					"termConfig.collectDebit2.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.primeConfig.credit.accountSource.entityType", contextFields = {
					"termConfig.primeConfig.credit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.debit1.accountSource.entityType", contextFields = {
					"termConfig.debit1.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.waterExpenseDebit.accountSource.entityType", contextFields = {
					"termConfig.waterExpenseDebit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.tax.accountSource.entityType", contextFields = {
					"termConfig.tax.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.debit2.accountSource.entityType", contextFields = {
					"termConfig.debit2.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.lineDiscount.accountSource.entityType", contextFields = {
					"termConfig.lineDiscount.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.credit.accountSource.entityType", contextFields = {
					"termConfig.credit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.tempBounCredit1.accountSource.entityType", contextFields = {
					"termConfig.tempBounCredit1.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.firstDiscountAcc.accountSource.entityType", contextFields = {
					"termConfig.firstDiscountAcc.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.tempBounCredit2.accountSource.entityType", contextFields = {
					"termConfig.tempBounCredit2.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.collectCredit2.accountSource.entityType", contextFields = {
					"termConfig.collectCredit2.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.portfolioedDebit.accountSource.entityType", contextFields = {
					"termConfig.portfolioedDebit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.liquidDebit.accountSource.entityType", contextFields = {
					"termConfig.liquidDebit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.loanValDebit.accountSource.entityType", contextFields = {
					"termConfig.loanValDebit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.fourthDiscountAcc.accountSource.entityType", contextFields = {
					"termConfig.fourthDiscountAcc.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.agioCredit.accountSource.entityType", contextFields = {
					"termConfig.agioCredit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.maintenanceCredit.accountSource.entityType", contextFields = {
					"termConfig.maintenanceCredit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.disposalConfig.credit.accountSource.entityType", contextFields = {
					"termConfig.disposalConfig.credit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.custodyLinesConfig.credit.accountSource.entityType", contextFields = {
					"termConfig.custodyLinesConfig.credit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.feesTax1Debit.accountSource.entityType", contextFields = {
					"termConfig.feesTax1Debit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.agioDebit.accountSource.entityType", contextFields = {
					"termConfig.agioDebit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.collectDebit1.accountSource.entityType", contextFields = {
					"termConfig.collectDebit1.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.discountValueCredit.accountSource.entityType", contextFields = {
					"termConfig.discountValueCredit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.paidValueDebit.accountSource.entityType", contextFields = {
					"termConfig.paidValueDebit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.waterExpenseCredit.accountSource.entityType", contextFields = {
					"termConfig.waterExpenseCredit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.liquidCredit.accountSource.entityType", contextFields = {
					"termConfig.liquidCredit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.feesTax2Credit.accountSource.entityType", contextFields = {
					"termConfig.feesTax2Credit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.paidValueCredit.accountSource.entityType", contextFields = {
					"termConfig.paidValueCredit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.externalConfig.debit.accountSource.entityType", contextFields = {
					"termConfig.externalConfig.debit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.interestValCredit.accountSource.entityType", contextFields = {
					"termConfig.interestValCredit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.feesTax1Credit.accountSource.entityType", contextFields = {
					"termConfig.feesTax1Credit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.htax2.accountSource.entityType", contextFields = {
					"termConfig.htax2.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.currentLinesConfig.debit.accountSource.entityType", contextFields = {
					"termConfig.currentLinesConfig.debit.accountSource.type", "documentType" }),

			@PreValidator(value = "termConfig.endorsedCredit.accountSource.entityType", contextFields = {
					"termConfig.endorsedCredit.accountSource.type", "documentType" }), })
	public WidgetState prevalidateAccSourceType(ActionContext actionContext, String sourceType, String docType) {
		// All the logic lives in TermsPostActions. This class adds nothing but the list of
		// annotated paths, and it returns whatever WidgetState that call produces without change.
		// The same static method is therefore the single place that decides the result for every
		// listed field. It also decides what happens when sourceType or docType comes in null or
		// empty, since nothing here inspects or defaults them first. The ActionContext is passed
		// through as received, so any field the validator reads beyond the two strings comes from
		// that context and not from this class.
		return TermsPostActions.prevalidateAccSourceType(actionContext, sourceType, docType);
	}

}
