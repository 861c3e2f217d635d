/*
 * Works out the field values of a paper-agio form on the server. Each method is stateless: it
 * reads the changed field and its listed context fields and returns a ListOfGenericValues of field
 * ids and values for the form to apply. When a paper is picked in a line, its details are loaded
 * through FinancialPaperWS and copied into that line. The agio and three deduction amounts are
 * kept in step with their percentages of the paper amount. Bank-account lookups reuse
 * BankPortfolioPostActions, and the paper lookup can be narrowed by the chosen bank account.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.InvoicesCommonUtilsPostActions;
import com.alrito.modules.accounting.contracts.FinancialPaperWS;
import com.alrito.modules.accounting.contracts.entities.DTOFinancialPaper;
import com.alrito.modules.accounting.enums.FPStatus;
import com.alrito.modules.accounting.enums.PaperDirection;

import java.math.BigDecimal;

/**
 * Both entity types share these actions, except the paper searcher at the end, which names only
 * FinancialPaperAgio.
 */
@ActionsClass(entityTypes = { "FinancialPaperAgio", "FinancialPaperAgioReturn" })
public class FinancialPaperAgioPostActions {

	// Narrows the bank account lookup by the bank chosen on the form, using the same criteria as
	// the bank portfolio screen.
	@SearcherContext(fieldId = "bankAccount", contextFields = { "bank" })
	public DTOCriteria filterBankAccounts(ActionContext actionContext, EntityReferenceData bankRef) {
		return BankPortfolioPostActions.filterBankAccount(bankRef);
	}

	// Runs after a bank account is picked; the fields it fills come entirely from
	// BankPortfolioPostActions.postBankAccount.
	@PostActor(value = "bankAccount")
	public ListOfGenericValues postBankAccountAction(ActionContext actionContext) {
		return BankPortfolioPostActions.postBankAccount(actionContext);
	}

	// Runs when a line's paper changes; the current agio percentage and value arrive as the second
	// and third arguments, in the order of contextFields.
	@PostActor(value = "lines.paper", contextFields = { "lines.agioPercentage", "lines.agioValue" })
	public ListOfGenericValues postFinancialPaperAction(ActionContext actionContext, BigDecimal agioPercent,
			BigDecimal agioValue) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// The changed field is lines.paper, so its value is a reference to the paper, or empty
		// when the user cleared it.
		EntityReferenceData financialPaperRef = (EntityReferenceData) actionContext.fieldValue();
		BigDecimal afterChargesValue = BigDecimal.ZERO;
		BigDecimal paperValue = BigDecimal.ZERO;
		// Empty inputs become zero so the compareTo calls below cannot fail and zero is written
		// back instead of an empty value.
		if (ObjectChecker.isEmptyOrNull(agioValue))
			agioValue = BigDecimal.ZERO;
		if (ObjectChecker.isEmptyOrNull(agioPercent))
			agioPercent = BigDecimal.ZERO;
		if (ObjectChecker.isNotEmptyOrNull(financialPaperRef)) {
			DTOFinancialPaper financialPaper = (DTOFinancialPaper) ActionContextUtils.getReference(financialPaperRef,
					FinancialPaperWS.class);
			listOfGenericValues.addValue("lines.dueDate", financialPaper.getDueDate());
			// A missing rate is sent to the form as 1; only the loaded copy is changed.
			if (ObjectChecker.isEmptyOrNull(financialPaper.getRate()))
				financialPaper.setRate(BigDecimal.ONE);
			listOfGenericValues.addValue("lines.rate", financialPaper.getRate());
			if (ObjectChecker.isNotEmptyOrNull(financialPaper.getValue().getCurrency()))
				listOfGenericValues.addValue("lines.currency", financialPaper.getValue().getCurrency());

			// A positive agio value wins: the percentage is recomputed from it and any entered
			// percentage is replaced. Only when the value is not positive does a positive
			// percentage produce the value, rounded to the currency's fractionDecimalPlaces. If
			// neither is positive, both stay as given.
			paperValue = financialPaper.getValue().getAmount();
			// to fetch agioPercent or agioValue depending on which one is changed
			if (agioValue.compareTo(BigDecimal.ZERO) > 0)
				agioPercent = InvoicesCommonUtilsPostActions.getPercentageFromValue(paperValue, agioValue);
			else if (agioPercent.compareTo(BigDecimal.ZERO) > 0)
				agioValue = InvoicesCommonUtilsPostActions.getValueFromPercentage(paperValue, agioPercent,
						(Integer) financialPaper.getValue().getCurrency().get("fractionDecimalPlaces"));

			// Example: paper amount 1000 with agio value 50 gives an after-charges value of 950.
			afterChargesValue = paperValue.subtract(agioValue);

			listOfGenericValues.addValue("lines.concernedParty", financialPaper.getConcernedParty());
			listOfGenericValues.addValue("lines.relatedSubsidiary", financialPaper.getSubsidiary());

			// When the paper has a subsidiary, its entity type is sent as a separate field along
			// with the reference.
			if (ObjectChecker.isNotEmptyOrNull(financialPaper.getSubsidiary())) {
				listOfGenericValues.addValue("lines.relatedSubsidiary.entityType",
						financialPaper.getSubsidiary().getEntityType());
				listOfGenericValues.addValue("lines.relatedSubsidiary", financialPaper.getSubsidiary());
			}

		} else {
			// With no paper, the due date is cleared; the value and after-charges fields below are
			// still written, both as zero.
			listOfGenericValues.addValue("lines.dueDate", null);
		}
		// These four fields are written in both branches, so clearing the paper also resets the
		// amounts.
		listOfGenericValues.addValue("lines.value", paperValue);
		listOfGenericValues.addValue("lines.agioPercentage", agioPercent);
		listOfGenericValues.addValue("lines.agioValue", agioValue);
		listOfGenericValues.addValue("lines.afterChargesValue", afterChargesValue);

		return listOfGenericValues;
	}

	// Four triggers share one context list, so the arguments always arrive in the same order:
	// paper, agio value, then deduction 1, 2 and 3 values.
	@PostActors(value = { @PostActor(value = "lines.agioValue", contextFields = { "lines.paper", "lines.agioValue",
			"lines.deduction1.value", "lines.deduction2.value", "lines.deduction3.value" }),
			@PostActor(value = "lines.deduction1.value", contextFields = { "lines.paper", "lines.agioValue",
					"lines.deduction1.value", "lines.deduction2.value", "lines.deduction3.value" }),
			@PostActor(value = "lines.deduction2.value", contextFields = { "lines.paper", "lines.agioValue",
					"lines.deduction1.value", "lines.deduction2.value", "lines.deduction3.value" }),
			@PostActor(value = "lines.deduction3.value", contextFields = { "lines.paper", "lines.agioValue",
					"lines.deduction1.value", "lines.deduction2.value", "lines.deduction3.value" }) })
	public ListOfGenericValues postAgioValueAction(ActionContext actionContext, EntityReferenceData financialPaperRef,
			BigDecimal agioValue, BigDecimal subtract1Val, BigDecimal subtract2Val, BigDecimal subtract3Val) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		BigDecimal afterChargesValue = BigDecimal.ZERO;
		BigDecimal agioPercent = BigDecimal.ZERO;
		BigDecimal subtract1Percent = BigDecimal.ZERO;
		BigDecimal subtract2Percent = BigDecimal.ZERO;
		BigDecimal subtract3Percent = BigDecimal.ZERO;
		BigDecimal paperValue = BigDecimal.ZERO;
		// Without a paper, the paper amount stays zero and every percentage stays zero.
		if (ObjectChecker.isNotEmptyOrNull(financialPaperRef)) {
			DTOFinancialPaper financialPaper = (DTOFinancialPaper) ActionContextUtils.getReference(financialPaperRef,
					FinancialPaperWS.class);
			paperValue = financialPaper.getValue().getAmount();

			// Only positive amounts are turned into percentages; a zero, negative or empty amount
			// leaves its percentage at zero.
			if (ObjectChecker.isNotEmptyOrZero(agioValue) && agioValue.compareTo(BigDecimal.ZERO) > 0)
				agioPercent = InvoicesCommonUtilsPostActions.getPercentageFromValue(paperValue, agioValue);

			if (ObjectChecker.isNotEmptyOrZero(subtract1Val) && subtract1Val.compareTo(BigDecimal.ZERO) > 0)
				subtract1Percent = InvoicesCommonUtilsPostActions.getPercentageFromValue(paperValue, subtract1Val);

			if (ObjectChecker.isNotEmptyOrZero(subtract2Val) && subtract2Val.compareTo(BigDecimal.ZERO) > 0)
				subtract2Percent = InvoicesCommonUtilsPostActions.getPercentageFromValue(paperValue, subtract2Val);

			if (ObjectChecker.isNotEmptyOrZero(subtract3Val) && subtract3Val.compareTo(BigDecimal.ZERO) > 0)
				subtract3Percent = InvoicesCommonUtilsPostActions.getPercentageFromValue(paperValue, subtract3Val);
		}
		// Empty amounts count as zero and are subtracted whether or not a paper is set. Example:
		// paper 1000, agio 50, deduction 1 20, the others empty, gives 930. With no paper, agio 20
		// and deduction 1 10 give -30.
		afterChargesValue = paperValue.subtract(ObjectChecker.toZeroIfNull(agioValue))
				.subtract(ObjectChecker.toZeroIfNull(subtract1Val)).subtract(ObjectChecker.toZeroIfNull(subtract2Val))
				.subtract(ObjectChecker.toZeroIfNull(subtract3Val));
		// Only percentages and the after-charges value are written back, so the amount fields the
		// user is editing keep what was typed.
		listOfGenericValues.addValue("lines.agioPercentage", agioPercent);
		listOfGenericValues.addValue("lines.deduction1.percent", subtract1Percent);
		listOfGenericValues.addValue("lines.deduction2.percent", subtract2Percent);
		listOfGenericValues.addValue("lines.deduction3.percent", subtract3Percent);
		listOfGenericValues.addValue("lines.afterChargesValue", afterChargesValue);
		return listOfGenericValues;
	}

	// The same pattern in reverse: any of the four percentage fields triggers it, and the
	// arguments come in the order paper, agio percentage, deduction 1, 2 and 3 percentages.
	@PostActors(value = { @PostActor(value = "lines.agioPercentage", contextFields = { "lines.paper",
			"lines.agioPercentage", "lines.deduction1.percent", "lines.deduction2.percent", "lines.deduction3.percent" }),
			@PostActor(value = "lines.deduction1.percent", contextFields = { "lines.paper", "lines.agioPercentage",
					"lines.deduction1.percent", "lines.deduction2.percent", "lines.deduction3.percent" }),
			@PostActor(value = "lines.deduction2.percent", contextFields = { "lines.paper", "lines.agioPercentage",
					"lines.deduction1.percent", "lines.deduction2.percent", "lines.deduction3.percent" }),
			@PostActor(value = "lines.deduction3.percent", contextFields = { "lines.paper", "lines.agioPercentage",
					"lines.deduction1.percent", "lines.deduction2.percent", "lines.deduction3.percent" }) })
	public ListOfGenericValues postAgioPercetAction(ActionContext actionContext, EntityReferenceData financialPaperRef,
			BigDecimal agioPercent, BigDecimal subtract1Percent, BigDecimal subtract2Percent,
			BigDecimal subtract3Percent) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		BigDecimal afterChargesValue = BigDecimal.ZERO;
		BigDecimal agioValue = BigDecimal.ZERO;
		BigDecimal subtract1Value = BigDecimal.ZERO;
		BigDecimal subtract2Value = BigDecimal.ZERO;
		BigDecimal subtract3Value = BigDecimal.ZERO;
		BigDecimal paperValue = BigDecimal.ZERO;
		// Without a paper, every computed amount and the after-charges value stay zero.
		if (ObjectChecker.isNotEmptyOrNull(financialPaperRef)) {
			DTOFinancialPaper financialPaper = (DTOFinancialPaper) ActionContextUtils.getReference(financialPaperRef,
					FinancialPaperWS.class);
			paperValue = financialPaper.getValue().getAmount();

			// Each positive percentage becomes an amount rounded to the paper currency's
			// fractionDecimalPlaces; non-positive or empty percentages give zero.
			if (ObjectChecker.isNotEmptyOrZero(agioPercent) && agioPercent.compareTo(BigDecimal.ZERO) > 0)
				agioValue = InvoicesCommonUtilsPostActions.getValueFromPercentage(paperValue, agioPercent,
						(Integer) financialPaper.getValue().getCurrency().get("fractionDecimalPlaces"));

			if (ObjectChecker.isNotEmptyOrZero(subtract1Percent) && subtract1Percent.compareTo(BigDecimal.ZERO) > 0)
				subtract1Value = InvoicesCommonUtilsPostActions.getValueFromPercentage(paperValue, subtract1Percent,
						(Integer) financialPaper.getValue().getCurrency().get("fractionDecimalPlaces"));

			if (ObjectChecker.isNotEmptyOrZero(subtract2Percent) && subtract2Percent.compareTo(BigDecimal.ZERO) > 0)
				subtract2Value = InvoicesCommonUtilsPostActions.getValueFromPercentage(paperValue, subtract2Percent,
						(Integer) financialPaper.getValue().getCurrency().get("fractionDecimalPlaces"));

			if (ObjectChecker.isNotEmptyOrZero(subtract3Percent) && subtract3Percent.compareTo(BigDecimal.ZERO) > 0)
				subtract3Value = InvoicesCommonUtilsPostActions.getValueFromPercentage(paperValue, subtract3Percent,
						(Integer) financialPaper.getValue().getCurrency().get("fractionDecimalPlaces"));
		}
		// The after-charges value uses the computed amounts, not the old amounts on the form, so a
		// percentage left at zero deducts nothing.
		afterChargesValue = paperValue.subtract(agioValue).subtract(subtract1Value).subtract(subtract2Value)
				.subtract(subtract3Value);
		// Only amounts and the after-charges value are written back, leaving the percentage fields
		// as typed.
		listOfGenericValues.addValue("lines.agioValue", agioValue);
		listOfGenericValues.addValue("lines.deduction1.value", subtract1Value);
		listOfGenericValues.addValue("lines.deduction2.value", subtract2Value);
		listOfGenericValues.addValue("lines.deduction3.value", subtract3Value);
		listOfGenericValues.addValue("lines.afterChargesValue", afterChargesValue);
		return listOfGenericValues;
	}

	// Limits the papers offered in a line's paper lookup for FinancialPaperAgio; the bank account
	// is read from the form header.
	@SearcherContext(entityTypes = "FinancialPaperAgio", fieldId = "lines.paper", contextFields = { "bankAccount" })
	public DTOCriteria filterPortfolioFinancialPapers(ActionContext actionContext, EntityReferenceData bankAccountRef) {
		// Only received papers whose status is Received, Portfolioed or TemporaryBounced can be
		// picked.
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("paperDirection")
				.equal(PaperDirection.Received.toString()).and().field("status")
				.in(FPStatus.Received, FPStatus.Portfolioed, FPStatus.TemporaryBounced);
		// With a bank account chosen, the lookup shows papers on that account or papers not yet
		// tied to any account. Without one, bank account is not filtered at all.
		if (ObjectChecker.isNotEmptyOrNull(bankAccountRef))
			criteria = criteria.and().openBraket().field("bankAccount").equal(bankAccountRef.getId()).or()
					.field("bankAccount").isNull().closeBraket();
		return criteria.build();
	}

}
