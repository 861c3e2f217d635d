/*
 * Server-side GUI actions for LGTChanging entities. One prevalidator disables a fixed set of
 * fields, and a searcher filter limits the "lgt" lookup. The post actors keep the paired
 * "toValues" fields in step: whenever an amount, percentage or fee field changes, its partner is
 * recomputed against the letter-of-guarantee amount. In each post actor, the edited field's new
 * value comes from context.fieldValue(). The values named in contextFields match the remaining
 * parameters in order. The returned ListOfGenericValues holds the fields to overwrite.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.CurrencyUtils;
import com.alrito.modules.accounting.enums.LetterOfGuaranteeStatus;

import java.math.BigDecimal;

@ActionsClass(entityTypes = { "LGTChanging" })
public class LGTChangingPostActions {

	// The state does not depend on the context, so every field listed here is Disabled for every
	// LGTChanging entity.
	@PreValidators(value = { @PreValidator("values.lgtValue.amount"), @PreValidator("values.lgtValue.currency"),
			@PreValidator("values.currencyRate"), @PreValidator("values.fromDate"),
			@PreValidator("values.toDate"), @PreValidator("values.coveredAmount"),
			@PreValidator("values.coveredPercentage"), @PreValidator("values.feesPercentage"),
			@PreValidator("values.feesValue"), @PreValidator("account"), @PreValidator("bank"),
			@PreValidator("values.changeFees"), @PreValidator("values.changeFeesPercentage"),
			@PreValidator("values.issueFees"), @PreValidator("values.issueFeesPercentage"),
			@PreValidator("bankAccount"), @PreValidator("name1"), @PreValidator("name2"),
			@PreValidator("values.deliveredTo"), @PreValidator("toValues.deliveredTo") })
	public WidgetState prevalidateCalcVal(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	@SearcherContext(fieldId = "lgt")
	public DTOCriteria filterLGT(ActionContext actionContext) {
		// The lookup offers letters of guarantee in any status except Initial.
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().field("status")
				.notEqual(LetterOfGuaranteeStatus.Initial.toString());
		return builder.build();

	}

	// Here the edited amount is read from context.fieldValue(), and the first extra parameter is
	// not used. Example: amount 2000 with covered 25 and fees 1.5 gives a covered amount of
	// 25*2000/100 = 500 and a fees value of 30.
	@PostActor(value = "toValues.lgtValue.amount", contextFields = { "toValues.lgtValue.amount",
			"toValues.coveredPercentage", "toValues.feesPercentage" })
	public ListOfGenericValues postLGTAmontAction(ActionContext context, BigDecimal oldAmount, BigDecimal coveredPerc,
			BigDecimal feesPerc) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Each result is written only when its percentage and the new amount are both present, so
		// a blank percentage leaves its target field unchanged. Both divisions round to the
		// percentage scale from ActionContextUtils.
		if (ObjectChecker.isNotEmptyOrNull(coveredPerc) && ObjectChecker.isNotEmptyOrNull(context.fieldValue())) {
			BigDecimal coveredValue = NaMaMath.divide(coveredPerc.multiply((BigDecimal) context.fieldValue()),
					BigDecimal.valueOf(100), ActionContextUtils.getPercentageSacle());
			values.addValue("toValues.coveredAmount", coveredValue);

		}
		if (ObjectChecker.isNotEmptyOrNull(feesPerc) && ObjectChecker.isNotEmptyOrNull(context.fieldValue())) {
			BigDecimal feesValue = NaMaMath.divide(feesPerc.multiply((BigDecimal) context.fieldValue()),
					BigDecimal.valueOf(100), ActionContextUtils.getPercentageSacle());
			values.addValue("toValues.feesValue", feesValue);
		}
		return values;
	}

	// The edited covered percentage is applied to the current amount, so 10 against 5000 writes a
	// covered amount of 500.
	@PostActor(value = "toValues.coveredPercentage", contextFields = { "toValues.lgtValue.amount" })
	public ListOfGenericValues postFeesPercAction(ActionContext context, BigDecimal newAmount) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue()) && ObjectChecker.isNotEmptyOrNull(newAmount)) {
			BigDecimal feesValue = NaMaMath.divide(newAmount.multiply((BigDecimal) context.fieldValue()),
					BigDecimal.valueOf(100), ActionContextUtils.getPercentageSacle());
			values.addValue("toValues.coveredAmount", feesValue);

		}
		return values;
	}

	// This is the inverse of the covered-percentage actor, computing 100 * coveredAmount / amount.
	// For example, 500 against 5000 gives 10. Only the edited value is checked for presence before
	// the amount is used as the divisor.
	@PostActor(value = "toValues.coveredAmount", contextFields = { "toValues.lgtValue.amount" })
	public ListOfGenericValues postCoveredAmount(ActionContext context, BigDecimal newAmount) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue())) {
			BigDecimal coveredPercentage = NaMaMath
					.divide(BigDecimal.valueOf(100).multiply((BigDecimal) context.fieldValue()), newAmount,
							ActionContextUtils.getPercentageSacle());
			values.addValue("toValues.coveredPercentage", coveredPercentage);

		}
		return values;
	}

	// This mirrors the covered-percentage actor for fees, so 1.5 against 2000 writes a fees value
	// of 30.
	@PostActor(value = "toValues.feesPercentage", contextFields = { "toValues.lgtValue.amount" })
	public ListOfGenericValues postFeesPercentage(ActionContext context, BigDecimal newAmount) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue()) && ObjectChecker.isNotEmptyOrNull(newAmount)) {
			BigDecimal feesValue = NaMaMath.divide(newAmount.multiply((BigDecimal) context.fieldValue()),
					BigDecimal.valueOf(100), ActionContextUtils.getPercentageSacle());
			values.addValue("toValues.feesValue", feesValue);

		}
		return values;
	}

	// Inverse of the fees-percentage actor, computing 100 * feesValue / amount, so 30 against 2000
	// gives 1.5.
	@PostActor(value = "toValues.feesValue", contextFields = { "toValues.lgtValue.amount" })
	public ListOfGenericValues postFeesAmount(ActionContext context, BigDecimal newAmount) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue())) {
			BigDecimal feesPercentage = NaMaMath
					.divide(BigDecimal.valueOf(100).multiply((BigDecimal) context.fieldValue()), newAmount,
							ActionContextUtils.getPercentageSacle());
			values.addValue("toValues.feesPercentage", feesPercentage);

		}
		return values;
	}

	// There is no presence check here: the edited change fee and the amount go straight to
	// NaMaMath.calcPercentage. The result becomes the change-fees percentage.
	@PostActor(value = "toValues.changeFees", contextFields = { "toValues.lgtValue.amount" })
	public ListOfGenericValues postChangeFees(ActionContext actionContext, BigDecimal totalAmount) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal changeFees = (BigDecimal) actionContext.fieldValue();
		genericValues.addValue("toValues.changeFeesPercentage",
				NaMaMath.calcPercentage(totalAmount, changeFees));
		return genericValues;
	}

	// The change-fee value is rounded to the precision of the letter's currency, not to the
	// percentage scale that the other actors use.
	@PostActor(value = "toValues.changeFeesPercentage", contextFields = { "toValues.lgtValue.amount",
			"toValues.lgtValue.currency" })
	public ListOfGenericValues postIssueFeesPercentage(ActionContext actionContext, BigDecimal totalAmount,
			EntityReferenceData currency) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal changeFeesPercentage = (BigDecimal) actionContext.fieldValue();
		// Calls NaMaMath.calcPercentageValue with the amount and the edited percentage to turn the
		// percentage back into an amount. This makes it the counterpart of the change-fees actor
		// above.
		genericValues.addValue("toValues.changeFees",
				NaMaMath.calcPercentageValue(totalAmount, changeFeesPercentage,
						CurrencyUtils.getCurrencyPrecision(currency)));
		return genericValues;
	}
}
