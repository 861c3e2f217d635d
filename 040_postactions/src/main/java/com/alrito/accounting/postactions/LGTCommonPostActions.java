/*
 * Server-side reactions to edits on letter-of-guarantee forms. Each annotated method is bound to a
 * field id and entity types, reads the edited value from ActionContext, and receives the listed
 * context fields as its extra parameters. It returns a fresh ListOfGenericValues that maps field
 * ids to new values, and the methods share no state. A currency edit fetches an exchange rate, and
 * a bank account or lgt reference edit copies data from the referenced entity. Amount, percentage
 * and fee edits recompute their counterparts, so that the covered and facilities parts add up to
 * the amount and to 100.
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
import com.alrito.erp.gui.utils.CurrencyUtils;
import com.alrito.modules.accounting.contracts.entities.DTOBankAccount;
import com.alrito.modules.accounting.contracts.entities.DTOLetterOfGuarantee;
import com.alrito.modules.accounting.contracts.valueobjects.DTOLGTValues;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Entity types for the class as a whole; LGTReq and LGTOpeningDoc do not appear here and are named
 * only in method-level annotations.
 */
@ActionsClass(entityTypes = { "LGTReceipt", "LGTDelivery", "LGTClosing", "LetterOfGuarantee",
		"LGTChanging", "LGTIssue" })
public class LGTCommonPostActions {

	// Every binding's field id ends with "lgtValue.currency", and postCurrency relies on that
	// suffix to locate the sibling currencyRate field; a new binding must keep the same ending.
	@PostActors({
			@PostActor(entityTypes = "LetterOfGuarantee", value = "initialLGTValues.lgtValue.currency", contextFields = {
					"legalEntity", "fiscalYear", "fiscalPeriod", "valueDate" }),
			@PostActor(entityTypes = "LetterOfGuarantee", value = "values.lgtValue.currency", contextFields = {
					"legalEntity", "fiscalYear", "fiscalPeriod", "valueDate" }),
			@PostActor(entityTypes = { "LGTReceipt", "LGTIssue", "LGTChanging", "LGTClosing",
					"LGTDelivery" }, value = "values.lgtValue.currency", contextFields = { "legalEntity",
							"fiscalYear", "fiscalPeriod", "valueDate" }),
			@PostActor(entityTypes = { "LGTChanging" }, value = "toValues.lgtValue.currency", contextFields = {
					"legalEntity", "fiscalYear", "fiscalPeriod", "valueDate" }),
			@PostActor(entityTypes = { "LGTOpeningDoc" }, value = "details.values.lgtValue.currency", contextFields = {
					"legalEntity", "fiscalYear", "fiscalPeriod", "valueDate" }) })
	public ListOfGenericValues postCurrency(final ActionContext actionContext, EntityReferenceData legalEntity,
			EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate) {
		final ListOfGenericValues values = new ListOfGenericValues();
		// Strips the trailing "lgtValue.currency" to get the group prefix, e.g.
		// "toValues.lgtValue.currency" gives "toValues." and "details.values.lgtValue.currency"
		// gives "details.values.", so the rate lands in "toValues.currencyRate" or
		// "details.values.currencyRate".
		String prefix = actionContext.getFieldId().substring(0,
				actionContext.getFieldId().length() - "lgtValue.currency".length());

		final EntityReferenceData currency = (EntityReferenceData) actionContext.fieldValue();
		// A cleared currency sets the rate to zero rather than leaving a stale rate from the
		// previous currency.
		if (ObjectChecker.isEmptyOrNull(currency)) {
			values.addValue(prefix + "currencyRate", BigDecimal.ZERO);
		} else {

			// The rate depends on the legal entity, fiscal year, fiscal period and value date
			// taken from the form, so the same currency can yield different rates on different
			// documents.
			BigDecimal rate = CurrencyUtils.getCurrencyRate(currency, legalEntity, fiscalYear, fiscalPeriod, valueDate);
			values.addValue(prefix + "currencyRate", rate);
		}
		return values;
	}

	// Narrows the bankAccount lookup to accounts whose bank field matches the bank already chosen
	// on the form.
	@SearcherContext(fieldId = "bankAccount", contextFields = "bank", entityTypes = { "LGTReceipt", "LGTDelivery",
			"LGTClosing", "LetterOfGuarantee", "LGTChanging", "LGTIssue", "LGTReq" })
	public DTOCriteria filterLGT(final ActionContext actionContext, EntityReferenceData bank) {
		// With no bank selected no criteria are returned, so the lookup gets no bank restriction
		// from this method.
		if (ObjectChecker.isEmptyOrNull(bank))
			return null;
		final DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		builder.and().field("bank").equal(bank.getId());
		return builder.build();
	}

	// Keeps the bank field consistent with the chosen account by loading the full bank account and
	// copying its bank.
	@PostActor(value = "bankAccount", entityTypes = { "LGTReceipt", "LGTDelivery", "LGTClosing", "LetterOfGuarantee",
			"LGTChanging", "LGTIssue", "LGTReq" })
	public ListOfGenericValues postBankAccountAction(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Clearing the bank account writes nothing, so the bank field keeps its current value.
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue())) {
			DTOBankAccount bankAccount = ActionContextUtils.getReference(context,
					(EntityReferenceData) context.fieldValue());
			values.addValue("bank", bankAccount.getBank());
		}
		return values;
	}

	// Bound only by field id, so any form with an "lgt" field gets the letter's data copied in
	// when a letter of guarantee is picked.
	@PostActor("lgt")
	public ListOfGenericValues postLGTActions(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue())) {
			DTOLetterOfGuarantee dtoLGT = ActionContextUtils.getReference(context,
					(EntityReferenceData) context.fieldValue());
			getLGTDetails(values, dtoLGT);
		}
		return values;
	}

	// Fills the result from the loaded letter. The "values.*" fields and the "toValues.*" fields
	// receive the same current figures, so a change form starts with its target values equal to
	// the present ones.
	private void getLGTDetails(ListOfGenericValues values, DTOLetterOfGuarantee dtoLGT) {
		values.addValue("name1", dtoLGT.getName1());
		values.addValue("name2", dtoLGT.getName2());
		values.addValue("bank", dtoLGT.getBank());
		values.addValue("bankAccount", dtoLGT.getBankAccount());
		// A letter without a values object gets an empty one, so the getters below read from a
		// fresh DTOLGTValues instead of a null reference; this also modifies the loaded dtoLGT.
		if (ObjectChecker.isEmptyOrNull(dtoLGT.getValues()))
			dtoLGT.setValues(new DTOLGTValues());
		DTOLGTValues dtolgtValues = dtoLGT.getValues();
		values.addValue("values.deliveredTo", dtolgtValues.getDeliveredTo());
		values.addValue("guaranteeType", dtoLGT.getGuaranteeType());
		values.addValue("values.fromDate", dtolgtValues.getFromDate());
		// The toValues group is seeded from the same current values, giving the user a starting
		// point to edit.
		values.addValue("toValues.deliveredTo", dtolgtValues.getDeliveredTo());
		values.addValue("toValues.fromDate", dtolgtValues.getFromDate());
		values.addValue("toValues.toDate", dtolgtValues.getToDate());

		values.addValue("values.toDate", dtolgtValues.getToDate());

		values.addValue("values.lgtValue.amount", dtolgtValues.getLgtValue().getAmount());
		values.addValue("values.lgtValue.currency", dtolgtValues.getLgtValue().getCurrency());
		values.addValue("values.currencyRate", dtolgtValues.getCurrencyRate());

		values.addValue("values.coveredAmount", dtolgtValues.getCoveredAmount());
		values.addValue("values.coveredPercentage", dtolgtValues.getCoveredPercentage());

		values.addValue("values.facilitiesAmount", dtolgtValues.getFacilitiesAmount());
		values.addValue("values.facilitiesPercentage", dtolgtValues.getFacilitiesPercentage());

		values.addValue("values.feesPercentage", dtolgtValues.getFeesPercentage());
		values.addValue("values.feesValue", dtolgtValues.getFeesValue());

		values.addValue("toValues.lgtValue.amount", dtolgtValues.getLgtValue().getAmount());
		values.addValue("toValues.lgtValue.currency", dtolgtValues.getLgtValue().getCurrency());
		values.addValue("toValues.currencyRate", dtolgtValues.getCurrencyRate());

		values.addValue("toValues.coveredAmount", dtolgtValues.getCoveredAmount());
		values.addValue("toValues.coveredPercentage", dtolgtValues.getCoveredPercentage());

		values.addValue("toValues.feesPercentage", dtolgtValues.getFeesPercentage());
		values.addValue("toValues.feesValue", dtolgtValues.getFeesValue());

		// The new names and references are seeded from the letter's present name and reference
		// fields.
		values.addValue("newName1", dtoLGT.getName1());
		values.addValue("newName2", dtoLGT.getName2());
		values.addValue("ref1", dtoLGT.getRef1());
		values.addValue("ref2", dtoLGT.getRef2());
	}

	// When the amount changes, recomputes the covered amount and the fee from their percentages as
	// amount × percentage / 100. For example, 5000 at 20% covered and 1.5% fees gives 1000 and 75.
	// Results go to both the "values" and "initialLGTValues" groups, whichever binding fired.
	@PostActors({
			@PostActor(value = "initialLGTValues.lgtValue.amount", contextFields = { "initialLGTValues.coveredPercentage",
					"initialLGTValues.feesPercentage" }),
			@PostActor(value = "values.lgtValue.amount", contextFields = { "values.coveredPercentage",
					"values.feesPercentage" }) })
	public ListOfGenericValues postLGTAmontAction(ActionContext context, BigDecimal coveredPerc, BigDecimal feesPerc) {
		final ListOfGenericValues values = new ListOfGenericValues();
		// Each part is computed only when its own percentage and the amount are present, so a
		// missing fee percentage still lets the covered amount update.
		if (ObjectChecker.isNotEmptyOrNull(coveredPerc) && ObjectChecker.isNotEmptyOrNull(context.fieldValue())) {
			BigDecimal coveredValue = NaMaMath.divide(coveredPerc.multiply((BigDecimal) context.fieldValue()),
					BigDecimal.valueOf(100), ActionContextUtils.getPercentageSacle());
			values.addValue("values.coveredAmount", coveredValue);
			values.addValue("initialLGTValues.coveredAmount", coveredValue);
		}
		if (ObjectChecker.isNotEmptyOrNull(feesPerc) && ObjectChecker.isNotEmptyOrNull(context.fieldValue())) {
			BigDecimal feesValue = NaMaMath.divide(feesPerc.multiply((BigDecimal) context.fieldValue()),
					BigDecimal.valueOf(100), ActionContextUtils.getPercentageSacle());
			values.addValue("values.feesValue", feesValue);
			values.addValue("initialLGTValues.feesValue", feesValue);
		}
		return values;
	}

	@PostActors({
			@PostActor(value = "initialLGTValues.coveredPercentage", contextFields = "initialLGTValues.lgtValue.amount"),
			@PostActor(value = "values.coveredPercentage", contextFields = "values.lgtValue.amount") })
	public ListOfGenericValues postCoveredPercentage(ActionContext context, BigDecimal amount) {
		final ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue()) && ObjectChecker.isNotEmptyOrNull(amount)) {
			BigDecimal coveredAmount = NaMaMath.divide(amount.multiply((BigDecimal) context.fieldValue()),
					BigDecimal.valueOf(100), ActionContextUtils.getPercentageSacle());
			BigDecimal facilitiesAmount = amount.subtract(coveredAmount);
			BigDecimal facilitiesPercentage = BigDecimal.valueOf(100).subtract((BigDecimal) context.getFieldValue());
			values.addValue("values.coveredAmount", coveredAmount);
			values.addValue("values.facilitiesAmount", facilitiesAmount);
			values.addValue("values.facilitiesPercentage", facilitiesPercentage);
			// Only the covered amount is mirrored into initialLGTValues; the facilities figures
			// are written under "values" only.
			values.addValue("initialLGTValues.coveredAmount", coveredAmount);
		}
		return values;
	}

	@PostActors({
			@PostActor(value = "initialLGTValues.facilitiesPercentage", contextFields = "initialLGTValues.lgtValue.amount"),
			@PostActor(value = "values.facilitiesPercentage", contextFields = "values.lgtValue.amount") })
	public ListOfGenericValues postFacilitiesPercentage(ActionContext context, BigDecimal amount) {
		final ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue()) && ObjectChecker.isNotEmptyOrNull(amount)) {
			BigDecimal facilitiesAmount = NaMaMath.divide(amount.multiply((BigDecimal) context.fieldValue()),
					BigDecimal.valueOf(100), ActionContextUtils.getPercentageSacle());
			BigDecimal coveredAmount = amount.subtract(facilitiesAmount);
			BigDecimal coveredPercentage = BigDecimal.valueOf(100).subtract((BigDecimal) context.getFieldValue());
			values.addValue("values.facilitiesAmount", facilitiesAmount);
			values.addValue("values.coveredAmount", coveredAmount);
			values.addValue("values.coveredPercentage", coveredPercentage);
			values.addValue("initialLGTValues.coveredAmount", coveredAmount);
		}
		return values;
	}

	@PostActors({
			@PostActor(value = "initialLGTValues.coveredAmount", contextFields = "initialLGTValues.lgtValue.amount"),
			@PostActor(value = "values.coveredAmount", contextFields = "values.lgtValue.amount") })
	public ListOfGenericValues postCoveredAmount(ActionContext context, BigDecimal amount) {
		final ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue()) && ObjectChecker.isNotEmptyOrNull(amount)) {
			BigDecimal coveredPercentage = NaMaMath.divide(
					BigDecimal.valueOf(100).multiply((BigDecimal) context.fieldValue()), amount,
					ActionContextUtils.getPercentageSacle());
			BigDecimal facilitiesPercentage = BigDecimal.valueOf(100).subtract(coveredPercentage);
			BigDecimal facilitiesAmount = amount.subtract((BigDecimal) context.fieldValue());
			values.addValue("values.coveredPercentage", coveredPercentage);
			values.addValue("values.facilitiesPercentage", facilitiesPercentage);
			values.addValue("values.facilitiesAmount", facilitiesAmount);
			values.addValue("initialLGTValues.coveredPercentage", coveredPercentage);
		}
		return values;
	}

	@PostActors({
			@PostActor(value = "initialLGTValues.facilitiesAmount", contextFields = "initialLGTValues.lgtValue.amount"),
			@PostActor(value = "values.facilitiesAmount", contextFields = "values.lgtValue.amount") })
	public ListOfGenericValues postFacilitiesValues(ActionContext context, BigDecimal amount) {
		final ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue()) && ObjectChecker.isNotEmptyOrNull(amount)) {
			BigDecimal facilitiesPercentage = NaMaMath.divide(
					BigDecimal.valueOf(100).multiply((BigDecimal) context.fieldValue()), amount,
					ActionContextUtils.getPercentageSacle());

			BigDecimal coveredAmount = amount.subtract((BigDecimal) context.fieldValue());
			BigDecimal coveredPercentage = BigDecimal.valueOf(100).subtract(facilitiesPercentage);
			values.addValue("values.coveredPercentage", coveredPercentage);
			values.addValue("values.coveredAmount", coveredAmount);
			values.addValue("values.facilitiesPercentage", facilitiesPercentage);
			values.addValue("initialLGTValues.coveredPercentage", coveredPercentage);
		}
		return values;
	}

	@PostActors({
			@PostActor(value = "initialLGTValues.feesPercentage", contextFields = "initialLGTValues.lgtValue.amount"),
			@PostActor(value = "values.feesPercentage", contextFields = "values.lgtValue.amount") })
	public ListOfGenericValues postFeesPercentage(ActionContext context, BigDecimal amount) {
		final ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue()) && ObjectChecker.isNotEmptyOrNull(amount)) {
			BigDecimal feesValue = NaMaMath.divide(amount.multiply((BigDecimal) context.fieldValue()),
					BigDecimal.valueOf(100), ActionContextUtils.getPercentageSacle());
			values.addValue("values.feesValue", feesValue);
			values.addValue("initialLGTValues.feesValue", feesValue);
		}
		return values;
	}

	@PostActors({
			@PostActor(value = "initialLGTValues.feesValue", contextFields = "initialLGTValues.lgtValue.amount"),
			@PostActor(value = "values.feesValue", contextFields = "values.lgtValue.amount") })
	public ListOfGenericValues postFeesAmount(ActionContext context, BigDecimal amount) {
		final ListOfGenericValues values = new ListOfGenericValues();
		// Only the edited fee value is checked for presence here; the amount context field is used
		// without its own check.
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue())) {
			BigDecimal feesPercentage = NaMaMath.divide(
					BigDecimal.valueOf(100).multiply((BigDecimal) context.fieldValue()), amount,
					ActionContextUtils.getPercentageSacle());
			values.addValue("values.feesPercentage", feesPercentage);
			values.addValue("initialLGTValues.feesPercentage", feesPercentage);
		}
		return values;
	}

}
