/*
 * Keeps the detail fields of a letter-of-guarantee opening document consistent with each other.
 * Choosing a letter of guarantee copies its identifying data, amounts, dates, bank account, status
 * and fee and covered figures into the details. After that, the fee pair and the covered pair each
 * hold a value and a percentage of the LGT amount, and editing either side recomputes the other.
 * Editing the LGT amount recomputes both values from their current percentages. Each method builds
 * a fresh ListOfGenericValues keyed by field path from the edited value and its context fields, so
 * the methods share no state and need no call order.
 */
package com.alrito.accounting.postactions.util;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.CurrencyUtils;
import com.alrito.modules.accounting.contracts.entities.DTOLetterOfGuarantee;
import com.alrito.modules.accounting.contracts.valueobjects.DTOLGTValues;

import java.math.BigDecimal;

@ActionsClass(entityTypes = { "LGTOpeningDoc" })
public class LGTOpeningDocPostActions {

	// Triggered when the letter-of-guarantee reference in the details is picked or changed.
	@PostActor("details.letterOfGuarantee")
	public ListOfGenericValues posLetterOfGuarantee(ActionContext actionContext) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// A cleared reference returns an empty list, so the detail fields keep whatever they held
		// before.
		if (ObjectChecker.isEmptyOrNull(actionContext.fieldValue()))
			return genericValues;
		EntityReferenceData ref = (EntityReferenceData) actionContext.fieldValue();
		// Loads the full letter of guarantee behind the reference so its fields can be copied into
		// this document.
		DTOLetterOfGuarantee dtoLetterOfGuarantee = ActionContextUtils.getReference(actionContext, ref);
		genericValues.addValue("details.code", dtoLetterOfGuarantee.getCode());
		genericValues.addValue("details.name1", dtoLetterOfGuarantee.getName1());
		genericValues.addValue("details.name2", dtoLetterOfGuarantee.getName2());
		genericValues.addValue("details.ref1", dtoLetterOfGuarantee.getRef1());
		genericValues.addValue("details.ref2", dtoLetterOfGuarantee.getRef2());

		// Puts empty holder objects on the loaded guarantee when its values or its LGT money are
		// missing. Without them, the chained getters below would throw a NullPointerException. The
		// amount and currency then come from a fresh DTOMoney.
		if (ObjectChecker.isEmptyOrNull(dtoLetterOfGuarantee.getValues()))
			dtoLetterOfGuarantee.setValues(new DTOLGTValues());
		if (ObjectChecker.isEmptyOrNull(dtoLetterOfGuarantee.getValues().getLgtValue()))
			dtoLetterOfGuarantee.getValues().setLgtValue(new DTOMoney());
		genericValues.addValue("details.values.lgtValue.amount",
				dtoLetterOfGuarantee.getValues().getLgtValue().getAmount());

		genericValues.addValue("details.values.lgtValue.currency",
				dtoLetterOfGuarantee.getValues().getLgtValue().getCurrency());
		genericValues.addValue("details.values.currencyRate", dtoLetterOfGuarantee.getValues().getCurrencyRate());

		genericValues.addValue("details.bankAccount", dtoLetterOfGuarantee.getBankAccount());
		genericValues.addValue("details.values.deliveredTo", dtoLetterOfGuarantee.getValues().getDeliveredTo());
		genericValues.addValue("details.status", dtoLetterOfGuarantee.getStatus());

		genericValues.addValue("details.values.coveredAmount", dtoLetterOfGuarantee.getValues().getCoveredAmount());
		genericValues.addValue("details.values.coveredPercentage",
				dtoLetterOfGuarantee.getValues().getCoveredPercentage());

		genericValues.addValue("details.values.fromDate", dtoLetterOfGuarantee.getValues().getFromDate());
		genericValues.addValue("details.values.toDate", dtoLetterOfGuarantee.getValues().getToDate());
		genericValues.addValue("details.guaranteeType", dtoLetterOfGuarantee.getGuaranteeType());
		genericValues.addValue("details.values.feesValue", dtoLetterOfGuarantee.getValues().getFeesValue());
		genericValues.addValue("details.values.feesPercentage", dtoLetterOfGuarantee.getValues().getFeesPercentage());
		genericValues.addValue("details.values.coveredAmount", dtoLetterOfGuarantee.getValues().getCoveredAmount());

		return genericValues;
	}

	// When the fees value is edited, the fees percentage is recomputed against the LGT amount,
	// using the percentage scale from ActionContextUtils.
	@PostActor(value = "details.values.feesValue", contextFields = "details.values.lgtValue.amount")
	public ListOfGenericValues postFeesValue(ActionContext actionContext, BigDecimal totalAmount) {
		ListOfGenericValues genericValues = new ListOfGenericValues();

		// The cast requires the edited field to hold a BigDecimal.
		BigDecimal feesValue = (BigDecimal) actionContext.fieldValue();

		genericValues.addValue("details.values.feesPercentage",
				NaMaMath.calcPercentage(totalAmount, feesValue, ActionContextUtils.getPercentageSacle()));

		return genericValues;
	}

	// Mirrors postFeesValue for the covered pair: an edited covered amount yields a new covered
	// percentage of the LGT amount.
	@PostActor(value = "details.values.coveredAmount", contextFields = "details.values.lgtValue.amount")
	public ListOfGenericValues postCoveredAmount(ActionContext actionContext, BigDecimal totalAmount) {
		ListOfGenericValues genericValues = new ListOfGenericValues();

		BigDecimal coveredAmount = (BigDecimal) actionContext.fieldValue();

		genericValues.addValue("details.values.coveredPercentage",
				NaMaMath.calcPercentage(totalAmount, coveredAmount, ActionContextUtils.getPercentageSacle()));

		return genericValues;
	}

	// When the fees percentage is edited, the fees value is recomputed from the LGT amount. The
	// currency's precision is passed along, so the result follows that currency's decimal places
	// rather than the percentage scale.
	@PostActor(value = "details.values.feesPercentage", contextFields = { "details.values.lgtValue.amount",
			"details.values.lgtValue.currency" })
	public ListOfGenericValues postFeesPercentage(ActionContext actionContext, BigDecimal totalAmount,
			EntityReferenceData currency) {
		ListOfGenericValues genericValues = new ListOfGenericValues();

		BigDecimal feesPercentage = (BigDecimal) actionContext.fieldValue();

		genericValues.addValue("details.values.feesValue",
				NaMaMath.calcPercentageValue(totalAmount, feesPercentage, CurrencyUtils.getCurrencyPrecision(currency)));

		return genericValues;
	}

	// Mirrors postFeesPercentage for the covered pair: an edited covered percentage yields a new
	// covered amount in the LGT currency's precision.
	@PostActor(value = "details.values.coveredPercentage", contextFields = { "details.values.lgtValue.amount",
			"details.values.lgtValue.currency" })
	public ListOfGenericValues postAmountPercentage(ActionContext actionContext, BigDecimal totalAmount,
			EntityReferenceData currency) {
		ListOfGenericValues genericValues = new ListOfGenericValues();

		BigDecimal coveredPercentage = (BigDecimal) actionContext.fieldValue();

		genericValues.addValue("details.values.coveredAmount", NaMaMath.calcPercentageValue(totalAmount,
				coveredPercentage, CurrencyUtils.getCurrencyPrecision(currency)));

		return genericValues;
	}

	// When the LGT amount itself changes, the percentages are kept as they are and both dependent
	// values are recomputed. Covered amount and fees value are rebuilt from the current covered
	// and fees percentages.
	@PostActor(value = "details.values.lgtValue.amount", contextFields = { "details.values.coveredPercentage",
			"details.values.feesPercentage", "details.values.lgtValue.currency" })
	public ListOfGenericValues postLGTValue(ActionContext actionContext, BigDecimal coveredPercentage,
			BigDecimal feesPercentage, EntityReferenceData currency) {
		ListOfGenericValues genericValues = new ListOfGenericValues();

		BigDecimal amount = (BigDecimal) actionContext.fieldValue();

		// Each dependent value is computed independently with the same currency precision, so both
		// values update together in one returned list.
		genericValues.addValue("details.values.coveredAmount",
				NaMaMath.calcPercentageValue(coveredPercentage, amount, CurrencyUtils.getCurrencyPrecision(currency)));
		genericValues.addValue("details.values.feesValue",
				NaMaMath.calcPercentageValue(feesPercentage, amount, CurrencyUtils.getCurrencyPrecision(currency)));

		return genericValues;
	}
}
