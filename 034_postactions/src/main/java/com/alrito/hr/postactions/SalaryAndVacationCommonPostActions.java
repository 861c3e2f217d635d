/*
 * Keeps two ways of choosing the target population from both holding values on salary-component,
 * reward-and-penalty and vacation-type forms. One way is a criteria definition, the other is a set
 * of from/to range fields over employee, department, position, nationality and five dimensions.
 * Choosing a criteria definition clears all eighteen range fields. Giving any range field a
 * non-empty value clears the criteria definition.
 */
package com.alrito.hr.postactions;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = { "SalaryComponent", "RewardAndPenalty", "VacationType" })
public class SalaryAndVacationCommonPostActions {

	@PostActor("criteriaDefinition")
	public ListOfGenericValues postCriteriaDefAction(ActionContext context) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// Clears the ranges even when the criteria definition was itself emptied, so the form is
		// never left with both kinds of value.
		clearApplyTo(listOfGenericValues);
		return listOfGenericValues;
	}

	@PostActors({ @PostActor("fromEmployee"), @PostActor("toEmployee"), @PostActor("fromEmpDepartment"),
			@PostActor("toEmpDepartment"), @PostActor("fromPostion"), @PostActor("toPostion"),
			@PostActor("fromNationality"), @PostActor("toNationality"), @PostActor("fromDimensions.legalEntity"),
			@PostActor("toDimensions.legalEntity"), @PostActor("fromDimensions.branch"),
			@PostActor("toDimensions.branch"), @PostActor("fromDimensions.department"),
			@PostActor("toDimensions.department"), @PostActor("fromDimensions.analysisSet"),
			@PostActor("toDimensions.analysisSet"), @PostActor("fromDimensions.sector"),
			@PostActor("toDimensions.sector") })
	public ListOfGenericValues postApplyToAction(ActionContext context) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// Emptying a range field leaves the criteria definition as it is. Only a real value, for
		// example a chosen employee in fromEmployee, removes it.
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue()))
			listOfGenericValues.addValue("criteriaDefinition", null);
		return listOfGenericValues;
	}

	// These field ids must match those bound on postApplyToAction exactly as spelled, including
	// the Postion ids. Otherwise a range field would keep its value after a criteria definition is
	// chosen.
	private void clearApplyTo(ListOfGenericValues listOfGenericValues) {
		listOfGenericValues.addValue("fromEmployee", null);
		listOfGenericValues.addValue("toEmployee", null);
		listOfGenericValues.addValue("fromEmpDepartment", null);
		listOfGenericValues.addValue("toEmpDepartment", null);
		listOfGenericValues.addValue("fromPostion", null);
		listOfGenericValues.addValue("toPostion", null);
		listOfGenericValues.addValue("fromNationality", null);
		listOfGenericValues.addValue("toNationality", null);
		listOfGenericValues.addValue("fromDimensions.legalEntity", null);
		listOfGenericValues.addValue("toDimensions.legalEntity", null);
		listOfGenericValues.addValue("fromDimensions.branch", null);
		listOfGenericValues.addValue("toDimensions.branch", null);
		listOfGenericValues.addValue("fromDimensions.department", null);
		listOfGenericValues.addValue("toDimensions.department", null);
		listOfGenericValues.addValue("fromDimensions.analysisSet", null);
		listOfGenericValues.addValue("toDimensions.analysisSet", null);
		listOfGenericValues.addValue("fromDimensions.sector", null);
		listOfGenericValues.addValue("toDimensions.sector", null);
	}
}
