/*
 * Holds field rules shared by the InvestmentDoc and InvestmentDocPurchase forms. The investment
 * company field can be edited only while no bank is set. The post actors for bank, bank account
 * and company return no values. They exist so that each change re-runs the prevalidation of the
 * related fields. The bank-account picker is limited to accounts of the chosen bank.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = "InvestmentDoc")
public class InvestmentDocPostActions {

	/**
	 * This guards the investmentCompany field; its single context field "bank" arrives as
	 * investmentSide, so choosing any bank disables the company field.
	 */
	@PreValidator(entityTypes = { "InvestmentDoc", "InvestmentDocPurchase" }, value = "investmentCompany", contextFields = "bank")
	public WidgetState prevalidateBankAccount(ActionContext context, EntityReferenceData investmentSide) {
		if (ObjectChecker.isNotEmptyOrNull(investmentSide)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

	/**
	 * Returns nothing; the annotation re-checks investmentCompany whenever the bank changes.
	 */
	@PostActor(entityTypes = { "InvestmentDoc",
			"InvestmentDocPurchase" }, value = "bank", fieldsToPrevalidate = "investmentCompany")
	public ListOfGenericValues postBank(ActionContext context) {
		return new ListOfGenericValues();
	}

	@PostActor(entityTypes = { "InvestmentDoc",
			"InvestmentDocPurchase" }, value = "bankAccount", fieldsToPrevalidate = "investmentCompany")
	public ListOfGenericValues postBankAccount(ActionContext context) {
		return new ListOfGenericValues();
	}

	/**
	 * A company change re-runs the prevalidators of both bankAccount and bank.
	 */
	@PostActor(entityTypes = { "InvestmentDoc",
			"InvestmentDocPurchase" }, value = "investmentCompany", fieldsToPrevalidate = { "bankAccount", "bank" })
	public ListOfGenericValues postCompany(ActionContext context) {
		return new ListOfGenericValues();
	}

	@SearcherContext(entityTypes = { "InvestmentDoc",
			"InvestmentDocPurchase" }, fieldId = "bankAccount", contextFields = "bank")
	public DTOCriteria filterBankAccounts(ActionContext context, EntityReferenceData bank) {
		// When a bank is chosen, filtering is delegated to BankPortfolioPostActions so both forms
		// apply the same bank-account criteria.
		if (ObjectChecker.isNotEmptyOrNull(bank)) {
			return BankPortfolioPostActions.filterBankAccount(bank);
		}
		return DTOCriteriaBuilder.create().field("bank.id").equal("").build();
	}
}
