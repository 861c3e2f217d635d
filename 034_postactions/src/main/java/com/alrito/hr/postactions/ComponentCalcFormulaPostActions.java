/*
 * Drives the form for a component-calculation formula: a change of formula type clears the fields
 * that belong to the other types, and the pre-validators enable, disable or hide the dependent
 * widgets by the same type. Searchers narrow the lookups for component types and criteria
 * definitions. On calculation lines, a read-only rate is recomputed from the multiply and divide
 * values whenever either one changes. Each method is bound to a field id by its annotation; the
 * current field value is read from the action context, and the listed context fields arrive as the
 * extra parameters.
 */
package com.alrito.hr.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.humanresource.enums.FormulaType;
import com.alrito.modules.humanresource.enums.SalaryCompEffectType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;

import static com.alrito.common.utilities.NaMaMath.divide;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.areNotEqual;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;

@ActionsClass(entityTypes = "ComponentCalcFormula")
public class ComponentCalcFormulaPostActions {

	@PostActor(value = "formulaType", fieldsToPrevalidate = { "componentType",
			"performanceIndicator", "applicabilityMethod",
			"performanceFactor", "compositeLines", "taxRanges",
			"employeeAccountType" })
	public ListOfGenericValues postFormulaType(ActionContext actionContext) {
		// Only the fields of types other than the chosen one are cleared; the chosen type's fields
		// are left out of the result, so their values stay. For example, choosing
		// RelatedToComponent clears the three performance fields and the composite lines but keeps
		// componentType.
		ListOfGenericValues values = new ListOfGenericValues();
		String formulaType = (String) actionContext.fieldValue();
		if (areNotEqual(formulaType, FormulaType.RelatedToComponent)) {
			values.addValue("componentType", null);
		}
		// Related To Performance Indicator
		if (areNotEqual(formulaType, FormulaType.RelatedToPerformanceIndecator)) {
			values.addValue("performanceIndicator", null);
			values.addValue("applicabilityMethod", null);
			values.addValue("performanceFactor", null);
		}
		// Composite Formula
		if (areNotEqual(formulaType, FormulaType.CompositeFormula)) {
			// Composite lines are a grid, so they are reset with an empty flattened list under the
			// "compositeLines" key rather than with null.
			FlatObjectList lines = FlatObjectUtilies.processCollection(new ArrayList(), "compositeLines");
			GenericValue genericValue = new GenericValue("compositeLines", lines);
			values.addValue(genericValue);
		}
		return values;
	}

	/**
	 * taxRanges can be edited only for the Taxes type; while no type is chosen it shows but is
	 * disabled, and any other type hides it.
	 */
	@PreValidator(value = "taxRanges", contextFields = "formulaType")
	public WidgetState prevalidateTaxes(ActionContext actionContext, String formulaType) {
		if (areEqual(formulaType, FormulaType.Taxes)) {
			return WidgetState.Enabled;
		}
		if (isEmptyOrNull(formulaType)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Invisible;
	}

	@PreValidator(value = "compositeLines", contextFields = "formulaType")
	public WidgetState prevalidateCompLines(ActionContext actionContext, String formulaType) {
		if (areEqual(formulaType,
				FormulaType.CompositeFormula)) {
			return WidgetState.Enabled;
		}
		if (isEmptyOrNull(formulaType)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Invisible;
	}

	/**
	 * These four fields share one rule: they are enabled for the performance-indicator type and
	 * for both employee-account balance types, and are disabled otherwise. Unlike the other
	 * pre-validators, this one never hides them.
	 */
	@PreValidators({
	@PreValidator(value = "performanceIndicator", contextFields = "formulaType"),
			@PreValidator(value = "applicabilityMethod", contextFields = "formulaType"),
			@PreValidator(value = "employeeAccountType", contextFields = "formulaType"),
			@PreValidator(value = "performanceFactor", contextFields = "formulaType") })
	public WidgetState prevalidateIndicator(ActionContext actionContext, String formulaType) {
		if (areEqual(formulaType,
				FormulaType.RelatedToPerformanceIndecator)) {
			return WidgetState.Enabled;
		}
		if (areEqual(formulaType, FormulaType.BalanceFromEmployeeAccountDrCr)) {
			return WidgetState.Enabled;
		}
		if (areEqual(formulaType, FormulaType.BalanceFromEmployeeAccountCrDr)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	/**
	 * Rate is multiply divided by divide, with 2 passed as the third argument of divide.
	 */
	@PostActor(value = "calculationLines.multiplyBy", contextFields = "calculationLines.divideOn")
	public ListOfGenericValues postMultiply(ActionContext actionContext, BigDecimal divide) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal multiply = (BigDecimal) actionContext.fieldValue();
		// Empty and zero inputs both become one, so the division never has a zero divisor. For
		// example, multiply 5 with divide 0 gives 5/1.
		divide = replaceByOneIfEmpty(divide);
		multiply = replaceByOneIfEmpty(multiply);
		values.addValue("calculationLines.rate", divide(multiply, divide, 2));
		return values;
	}

	/**
	 * Returns ONE when the value is null, empty or equal to zero; any other value is returned
	 * unchanged.
	 */
	private BigDecimal replaceByOneIfEmpty(BigDecimal divide) {
		if (isEmptyOrNull(divide) || areEqual(divide, BigDecimal.ZERO)) {
			divide = BigDecimal.ONE;
		}
		return divide;
	}

	/**
	 * This is the mirror of postMultiply for edits to divideOn, but the third argument of divide
	 * comes from ActionContextUtils.getPercentageSacle() instead of 2.
	 */
	@PostActor(value = "calculationLines.divideOn", contextFields = "calculationLines.multiplyBy")
	public ListOfGenericValues postDivide(ActionContext actionContext, BigDecimal multiply) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal divide = (BigDecimal) actionContext.fieldValue();
		divide = replaceByOneIfEmpty(divide);
		multiply = replaceByOneIfEmpty(multiply);
		values.addValue("calculationLines.rate",
				divide(multiply, divide, ActionContextUtils.getPercentageSacle()));
		return values;
	}

	/**
	 * Rate is always disabled, so only the two post actors above write to it.
	 */
	@PreValidator("calculationLines.rate")
	public WidgetState prevalidateRate(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	/**
	 * Criteria-definition lookups on calculation lines are limited to definitions whose forType is
	 * "Employee".
	 */
	@SearcherContext(fieldId = "calculationLines.criteriaDefinition")
	public DTOCriteria filterCriteriaDefinitions(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("forType").equal("Employee").build();
	}

	// Entity Field Searcher
	@SearcherContext(fieldId = "componentType", contextFields = "formulaType")
	public DTOCriteria filterComponentType(ActionContext actionContext, String formulaType) {
		// Starts from dummy(); at most one branch below can match because formulaType holds a
		// single value, and for any other type nothing is added before build().
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		if (areEqual(formulaType, FormulaType.PercentageFromAdditions)) {
			builder.field("effectType").equal(SalaryCompEffectType.Addition.toString());
		}
		if (areEqual(formulaType, FormulaType.PercentageFromDeductions)) {
			builder.field("effectType").equal(SalaryCompEffectType.Deduction.toString());
		}
		return builder.build();
	}
}
