/*
 * Keeps a work task's start date, end date and duration in step as the user edits them, with one
 * set of handlers for the planned fields and a matching set for the actual fields. Changing a
 * duration's unit or value makes postPeriod add the duration to the start date and return a new
 * end date. Changing a start or end date makes calcPeriodFromStartAndEnd derive the duration's
 * value and unit from the two dates. Each handler returns a ListOfGenericValues that maps field
 * paths to new values, and it is left empty when required input is missing.
 */
package com.alrito.basic.postactions;

import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.SimpleEntry;
import com.alrito.common.utils.TimePeriodUtils;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;

import java.math.BigDecimal;
import java.util.Date;

@ActionsClass(entityTypes = { "WorkTask" })
public class WorkTaskPostActions {

	// Parameters follow the contextFields order: unit, start, value. The unit handler and the
	// value handler both recompute plannedEndIn, so editing either part of the duration moves the
	// end date.
	@PostActor(value = "predictedPeriod.uom", contextFields = { "predictedPeriod.uom", "plannedStartFrom", "predictedPeriod.value" })
	public ListOfGenericValues postPlannedTimeUom(ActionContext actionContext, String uom, Date plannedFromDate, BigDecimal value) {
		return postPeriod(uom, plannedFromDate, value, "plannedEndIn");
	}

	@PostActor(value = "predictedPeriod.value", contextFields = { "predictedPeriod.uom", "plannedStartFrom", "predictedPeriod.value" })
	public ListOfGenericValues postPlannedTimeValue(ActionContext actionContext, String uom, Date plannedFromDate, BigDecimal value) {
		return postPeriod(uom, plannedFromDate, value, "plannedEndIn");
	}

	// Editing either planned date writes only predictedPeriod, so a new start date keeps the
	// entered end date and changes the duration instead.
	@PostActor(value = "plannedStartFrom", contextFields = { "plannedStartFrom", "plannedEndIn" })
	public ListOfGenericValues postPlannedStartIn(ActionContext actionContext, Date fromDate, Date toDate) {
		return calcPeriodFromStartAndEnd(fromDate, toDate, "predictedPeriod");
	}

	@PostActor(value = "plannedEndIn", contextFields = { "plannedStartFrom", "plannedEndIn" })
	public ListOfGenericValues postPlannedEndIn(ActionContext actionContext, Date fromDate, Date toDate) {
		return calcPeriodFromStartAndEnd(fromDate, toDate, "predictedPeriod");
	}

	// These actual-side handlers mirror the planned ones, with actualPeriod and startFrom driving
	// endIn.
	@PostActor(value = "actualPeriod.uom", contextFields = { "actualPeriod.uom", "startFrom", "actualPeriod.value" })
	public ListOfGenericValues postActualTimeUom(ActionContext actionContext, String uom, Date plannedFromDate, BigDecimal value) {
		return postPeriod(uom, plannedFromDate, value, "endIn");
	}

	@PostActor(value = "actualPeriod.value", contextFields = { "actualPeriod.uom", "startFrom", "actualPeriod.value" })
	public ListOfGenericValues postActualTimeValue(ActionContext actionContext, String uom, Date plannedFromDate, BigDecimal value) {
		return postPeriod(uom, plannedFromDate, value, "endIn");
	}

	@PostActor(value = "startFrom", contextFields = { "startFrom", "endIn" })
	public ListOfGenericValues postActualStartIn(ActionContext actionContext, Date fromDate, Date toDate) {
		return calcPeriodFromStartAndEnd(fromDate, toDate, "actualPeriod");
	}

	@PostActor(value = "endIn", contextFields = { "startFrom", "endIn" })
	public ListOfGenericValues postActualEndIn(ActionContext actionContext, Date fromDate, Date toDate) {
		return calcPeriodFromStartAndEnd(fromDate, toDate, "actualPeriod");
	}

	private ListOfGenericValues calcPeriodFromStartAndEnd(Date fromDate, Date toDate, String periodPrefix) {
		ListOfGenericValues list = new ListOfGenericValues();
		// Both dates must be present, otherwise the empty list leaves the period fields as they
		// are.
		if (ObjectChecker.areAllNotEmptyOrNull(fromDate, toDate)) {
			// The entry's key is the numeric amount and its value is the unit string. They go to
			// the .value and .uom subfields under the prefix, for example predictedPeriod.value
			// and predictedPeriod.uom.
			SimpleEntry<BigDecimal, String> period = TimePeriodUtils.guessPeriod(fromDate, toDate);
			list.addValue(periodPrefix + ".value", period.getKey());
			list.addValue(periodPrefix + ".uom", period.getValue());
		}
		return list;
	}

	private ListOfGenericValues postPeriod(String uom, Date plannedFromDate, BigDecimal value, String endDateField) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Only the unit is checked here, and without one no end date is returned.
		if (ObjectChecker.isEmptyOrNull(uom)) {
			return values;
		}
		// The unit string is looked up by name with TimePeriodType.valueOf. The result goes to the
		// caller's end field, which is plannedEndIn or endIn.
		Date plannedToDate = TimePeriodUtils.addTimePeriodToDate(plannedFromDate, TimePeriodType.valueOf(uom), value);
		values.addValue(endDateField, plannedToDate);
		return values;
	}
}
