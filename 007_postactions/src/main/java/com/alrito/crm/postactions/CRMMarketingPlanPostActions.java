/*
 * Recomputes the derived values of a marketing-plan detail line whenever any of its twelve monthly
 * actual or planned cells is edited. The selected line arrives as a FlatObject and is converted to
 * DTOCRMMarketingPlanLine. It then feeds two twelve-month summing methods and a per-month
 * difference builder. Every result is written into one ListOfGenericValues keyed by detail field
 * path, which is returned, and no state is kept between calls.
 */
package com.alrito.crm.postactions;

import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.crm.contracts.details.DTOCRMMarketingPlanLine;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;

@ActionsClass(entityTypes = "CRMMarketingPlan")
public class CRMMarketingPlanPostActions {

	/**
	 * All twenty-four annotations bind this one method, so editing any month's actual or planned
	 * cell reruns the whole recalculation. Each asks for the selected details line as its only
	 * context field, and it arrives as flatObjectline.
	 */
	@PostActors({
			@PostActor(value = "details.m1.actual", contextFields = { "____SELECTED_LINE___details" }),
			@PostActor(value = "details.m2.actual", contextFields = { "____SELECTED_LINE___details" }),
			@PostActor(value = "details.m3.actual", contextFields = { "____SELECTED_LINE___details" }),
			@PostActor(value = "details.m4.actual", contextFields = { "____SELECTED_LINE___details" }),
			@PostActor(value = "details.m5.actual", contextFields = { "____SELECTED_LINE___details" }),
			@PostActor(value = "details.m6.actual", contextFields = { "____SELECTED_LINE___details" }),
			@PostActor(value = "details.m7.actual", contextFields = { "____SELECTED_LINE___details" }),
			@PostActor(value = "details.m8.actual", contextFields = { "____SELECTED_LINE___details" }),
			@PostActor(value = "details.m9.actual", contextFields = { "____SELECTED_LINE___details" }),
			@PostActor(value = "details.m10.actual", contextFields = { "____SELECTED_LINE___details" }),
			@PostActor(value = "details.m11.actual", contextFields = { "____SELECTED_LINE___details" }),
			@PostActor(value = "details.m12.actual", contextFields = { "____SELECTED_LINE___details" }),

			@PostActor(value = "details.m1.planned", contextFields = { "____SELECTED_LINE___details" }),
			@PostActor(value = "details.m2.planned", contextFields = { "____SELECTED_LINE___details" }),
			@PostActor(value = "details.m3.planned", contextFields = { "____SELECTED_LINE___details" }),
			@PostActor(value = "details.m4.planned", contextFields = { "____SELECTED_LINE___details" }),
			@PostActor(value = "details.m5.planned", contextFields = { "____SELECTED_LINE___details" }),
			@PostActor(value = "details.m6.planned", contextFields = { "____SELECTED_LINE___details" }),
			@PostActor(value = "details.m7.planned", contextFields = { "____SELECTED_LINE___details" }),
			@PostActor(value = "details.m8.planned", contextFields = { "____SELECTED_LINE___details" }),
			@PostActor(value = "details.m9.planned", contextFields = { "____SELECTED_LINE___details" }),
            @PostActor(value = "details.m10.planned", contextFields = { "____SELECTED_LINE___details" }),
            @PostActor(value = "details.m11.planned", contextFields = { "____SELECTED_LINE___details" }),
            @PostActor(value = "details.m12.planned", contextFields = { "____SELECTED_LINE___details" }) }) 
	public ListOfGenericValues postMonthPlanned(ActionContext actionContext, FlatObject flatObjectline) {

		// Collects every field update for this edit. The two totals are always added, but a
		// month's difference is added only when that month passes the check in
		// updateAllDifrencess.
		ListOfGenericValues genericValues = new ListOfGenericValues();

		BigDecimal fieldValue = actionContext.fieldValue();
		// Totals and differences are recalculated on every edit, including when the edited value
		// is empty or zero.
		{

			// The cast assumes the selected line converts to DTOCRMMarketingPlanLine; any other
			// type throws ClassCastException.
			DTOCRMMarketingPlanLine line = (DTOCRMMarketingPlanLine) FlatObjectUtilies.toRealObject(flatObjectline);
			// updateNulls runs before both sums because they unbox every month's actual and
			// planned Integer, and a null left in any of them would throw NullPointerException.
			line.updateNulls();

			// update Actual field
			Integer Actual = updateActual(line);
			// For example, actual 10 in m1, 5 in m2 and 0 in the other months gives
			// details.totalOfExcuted 15.
			genericValues.addValue("details.totalOfExcuted", Actual);

			// update planned field
			Integer totalPlanned = updatePlanedFields(line);
			// Planned values are summed the same way, so planned 4 in each of the twelve months
			// gives details.totalOfPlanned 48.
			genericValues.addValue("details.totalOfPlanned", totalPlanned);

			// Runs after both totals on the same line object and adds up to twelve per-month
			// difference entries to genericValues.
			updateAllDifrencess(line, genericValues);

		}

		// The caller receives both totals plus whichever month differences passed their check.
		return genericValues;

	}

	/**
	 * For each month whose actual value passes ObjectChecker.isNotEmptyOrZero, adds actual minus
	 * planned under details.mN.actualDifference. Only actual is tested, so a month with actual 0
	 * and planned 4 adds nothing. Actual 7 with planned 4 adds 3, and actual 2 with planned 5 adds
	 * -3.
	 */
	private void updateAllDifrencess(DTOCRMMarketingPlanLine line, ListOfGenericValues genericValues) {

		if (ObjectChecker.isNotEmptyOrZero(line.getM1().getActual()) || ObjectChecker.isNotEmptyOrZero(line.getM1().getActual())) {
			genericValues.addValue("details.m1.actualDifference", line.getM1().getActual() - line.getM1().getPlanned());
		}
		if (ObjectChecker.isNotEmptyOrZero(line.getM2().getActual()) && ObjectChecker.isNotEmptyOrZero(line.getM2().getActual())) {
			genericValues.addValue("details.m2.actualDifference", line.getM2().getActual() - line.getM2().getPlanned());
		}
		if (ObjectChecker.isNotEmptyOrZero(line.getM3().getActual()) && ObjectChecker.isNotEmptyOrZero(line.getM3().getActual())) {
			genericValues.addValue("details.m3.actualDifference", line.getM3().getActual() - line.getM3().getPlanned());
		}
		if (ObjectChecker.isNotEmptyOrZero(line.getM4().getActual()) && ObjectChecker.isNotEmptyOrZero(line.getM4().getActual())) {
			genericValues.addValue("details.m4.actualDifference", line.getM4().getActual() - line.getM4().getPlanned());
		}
		if (ObjectChecker.isNotEmptyOrZero(line.getM5().getActual()) && ObjectChecker.isNotEmptyOrZero(line.getM5().getActual())) {
			genericValues.addValue("details.m5.actualDifference", line.getM5().getActual() - line.getM5().getPlanned());
		}
		if (ObjectChecker.isNotEmptyOrZero(line.getM6().getActual()) && ObjectChecker.isNotEmptyOrZero(line.getM6().getActual())) {
			genericValues.addValue("details.m6.actualDifference", line.getM6().getActual() - line.getM6().getPlanned());
		}
		if (ObjectChecker.isNotEmptyOrZero(line.getM7().getActual()) && ObjectChecker.isNotEmptyOrZero(line.getM7().getActual())) {
			genericValues.addValue("details.m7.actualDifference", line.getM7().getActual() - line.getM7().getPlanned());
		}
		if (ObjectChecker.isNotEmptyOrZero(line.getM8().getActual()) && ObjectChecker.isNotEmptyOrZero(line.getM8().getActual())) {
			genericValues.addValue("details.m8.actualDifference", line.getM8().getActual() - line.getM8().getPlanned());
		}
		if (ObjectChecker.isNotEmptyOrZero(line.getM9().getActual()) && ObjectChecker.isNotEmptyOrZero(line.getM9().getActual())) {
			genericValues.addValue("details.m9.actualDifference", line.getM9().getActual() - line.getM9().getPlanned());
		}
		if (ObjectChecker.isNotEmptyOrZero(line.getM10().getActual()) && ObjectChecker.isNotEmptyOrZero(line.getM10().getActual())) {
			genericValues.addValue("details.m10.actualDifference", line.getM10().getActual() - line.getM10().getPlanned());
		}
		if (ObjectChecker.isNotEmptyOrZero(line.getM11().getActual()) && ObjectChecker.isNotEmptyOrZero(line.getM11().getActual())) {
			genericValues.addValue("details.m11.actualDifference", line.getM11().getActual() - line.getM11().getPlanned());
		}
		if (ObjectChecker.isNotEmptyOrZero(line.getM12().getActual()) && ObjectChecker.isNotEmptyOrZero(line.getM12().getActual())) {
			genericValues.addValue("details.m12.actualDifference", line.getM12().getActual() - line.getM12().getPlanned());
		}

	}

	/**
	 * Sums the twelve monthly actual values with int arithmetic, so the total wraps if it passes
	 * Integer.MAX_VALUE. Each getMn() result is dereferenced, so all twelve months must be present
	 * on the line.
	 */
	public Integer updateActual(DTOCRMMarketingPlanLine line) {
		return line.getM1().getActual() + line.getM2().getActual() + line.getM3().getActual() + line.getM4().getActual() + line.getM5().getActual()
				+ line.getM6().getActual() + line.getM7().getActual() + line.getM8().getActual() + line.getM9().getActual() + line.getM10().getActual()
				+ line.getM11().getActual() + line.getM12().getActual();

	}

	/**
	 * Same twelve-month sum as updateActual, but over the planned values; its result becomes
	 * details.totalOfPlanned.
	 */
	public Integer updatePlanedFields(DTOCRMMarketingPlanLine line) {

		return line.getM1().getPlanned() + line.getM2().getPlanned() + line.getM3().getPlanned() + line.getM4().getPlanned() + line.getM5().getPlanned()
				+ line.getM6().getPlanned() + line.getM7().getPlanned() + line.getM8().getPlanned() + line.getM9().getPlanned() + line.getM10().getPlanned()
				+ line.getM11().getPlanned() + line.getM12().getPlanned();

	}

}
