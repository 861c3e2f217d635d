/*
 * Reacts to edits on a reward-or-penalty form and decides which fields can be edited. Post actors
 * run after a field changes and return field values to reset, such as clearing the formula or
 * switching off the other cash or power flag. Pre-validators read the current power, cash, value
 * method and performance factor and return Enabled or Disabled for the fields that depend on them.
 * Power takes precedence: with power on, every pre-validator here disables its field.
 */
package com.alrito.hr.postactions;

import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.humanresource.enums.PerformanceFactor;
import com.alrito.modules.humanresource.enums.ValueMethod;

import java.math.BigDecimal;

@ActionsClass(entityTypes = "RewardAndPenalty")
public class RewardsAndPenaltiesPostActions {

	@PostActor(value = "performanceFactor", fieldsToPrevalidate = "compCalculationFormula")
	public ListOfGenericValues postPerformanceFactor(ActionContext actionContext) {
		var genericValues = new ListOfGenericValues();
		String performanceFactor = actionContext.fieldValueStr();
		// Any factor other than formula result drops a stored formula, so choosing a different
		// factor returns compCalculationFormula set to null.
		if (ObjectChecker.areNotEqual(performanceFactor, PerformanceFactor.FormulaResult)) {
			genericValues.addValue("compCalculationFormula", null);

		}
		return genericValues;
	}

	@PostActor(value = "power", fieldsToPrevalidate = { "valueMethod", "value", "performanceFactor",
			"debitAccountLines", "debitDistributionType", "creditAccountLines", "creditDistributionType",
			"compCalculationFormula" })
	public ListOfGenericValues postPowerAction(ActionContext actionContext) {
		var genericValues = new ListOfGenericValues();
		// These resets are returned whatever value power was changed to, so unchecking power also
		// clears cash and the value fields.
		genericValues.addValue("cash", false);
		genericValues.addValue("valueMethod", null);
		genericValues.addValue("value", BigDecimal.ZERO);
		genericValues.addValue("performanceFactor", "");
		genericValues.addValue("compCalculationFormula", null);
		
		return genericValues;
	}

	@PostActor(value = "cash", fieldsToPrevalidate = { "valueMethod", "value", "performanceFactor",
			"debitAccountLines", "debitDistributionType", "creditAccountLines", "creditDistributionType",
			"compCalculationFormula" })
	public ListOfGenericValues postCashAction(ActionContext actionContext) {
		var genericValues = new ListOfGenericValues();
		// Power is set false even when cash is being unchecked, which can leave both flags off.
		genericValues.addValue("power", false);
		return genericValues;
	}

	@PostActor(value = "valueMethod", fieldsToPrevalidate = { "performanceFactor", "value", "compCalculationFormula" })
	public ListOfGenericValues postValueMethod(ActionContext actionContext) {
		var genericValues = new ListOfGenericValues();
		// The shared helper clears the columns the chosen method does not need; the raw field
		// value is cast to String, so a value of any other type throws ClassCastException.
		SalaryComponentsPostActions.clearValueMethodRequiredColumns(genericValues,
				(String) actionContext.fieldValue());
		return genericValues;
	}

	@PreValidator(value = "valueMethod", contextFields = { "cash", "power" })
	public WidgetState prevalidateValueMethod(ActionContext context, Boolean cashType, Boolean powerType) {
		// The Boolean flags are auto-unboxed, so a null cash or power value throws
		// NullPointerException.
		if (cashType)
			return WidgetState.Enabled;
		// Both remaining branches return Disabled, so the value method can be edited only while
		// cash is checked.
		if (powerType)
			return WidgetState.Disabled;
		return WidgetState.Disabled;
	}

	@PreValidator(value = "value", contextFields = { "power", "cash", "valueMethod" })
	public WidgetState prevalidateValue(ActionContext context, Boolean powerType, Boolean cashType,
			String valueMethod) {

		if (powerType)
			return WidgetState.Disabled;
		// Enabled only for cash with the constant value method; power is tested first, so power on
		// with cash on still disables the field.
		if (cashType && ObjectChecker.isNotEmptyOrNull(valueMethod)
				&& valueMethod.equals(ValueMethod.ConstantValue.toString())) {
			return WidgetState.Enabled;
		}

		return WidgetState.Disabled;
	}

	@PreValidator(value = "performanceFactor", contextFields = { "power", "cash", "valueMethod" })
	public WidgetState prevalidateCashType(ActionContext context, Boolean powerType, Boolean cashType,
			String valueMethod) {

		if (powerType)
			return WidgetState.Disabled;
		// Mirrors the value rule: the factor can be edited only for cash with the variable value
		// method.
		if (cashType && ObjectChecker.isNotEmptyOrNull(valueMethod)
				&& valueMethod.equals(ValueMethod.VariableValue.toString())) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	@PreValidator(value = "compCalculationFormula", contextFields = { "power", "cash", "valueMethod",
			"performanceFactor" })
	public WidgetState prevalidateCalcFormula(ActionContext context, Boolean powerType, Boolean cashType,
			String valueMethod, String performanceFactor) {

		if (powerType || !cashType || ObjectChecker.isEmptyOrNull(valueMethod))
			return WidgetState.Disabled;

		// Here the method is matched by name(), while the checks above compare with toString().
		if (valueMethod.equals(ValueMethod.ConstantValue.name())) {
			return WidgetState.Disabled;
		}

		// For example, power off, cash on, a non-constant method and factor FormulaResult gives
		// Enabled; any other factor gives Disabled.
		if (ObjectChecker.areEqual(performanceFactor, PerformanceFactor.FormulaResult))
			return WidgetState.Enabled;

		return WidgetState.Disabled;
	}

	/**
	 * One method serves all four account fields, which depend only on power and can be edited
	 * whenever power is off.
	 */
	@PreValidators({ @PreValidator(value = "debitAccountLines", contextFields = { "power" }),
			@PreValidator(value = "creditAccountLines", contextFields = { "power" }),
			@PreValidator(value = "debitDistributionType", contextFields = { "power" }),
			@PreValidator(value = "creditDistributionType", contextFields = { "power" }) })
	public WidgetState prevalidateDebitAndCreditAccounts(ActionContext context, Boolean powerType) {

		if (!powerType)
			return WidgetState.Enabled;

		return WidgetState.Disabled;
	}
}
