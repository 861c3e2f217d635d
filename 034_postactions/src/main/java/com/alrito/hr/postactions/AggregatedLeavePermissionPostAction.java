/*
 * Copies the header fields of an aggregated leave permission into the matching details fields as
 * soon as each header field gets a value. It also recomputes the details leave period when the
 * start or end date in details changes. Each handler builds a new value list, and an empty or null
 * input yields an empty list, so clearing a header field writes nothing to details.
 */
package com.alrito.hr.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.SimpleEntry;
import com.alrito.common.utils.TimePeriodUtils;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Binds these handlers to the AggregatedLeavePermission entity type.
 */
@ActionsClass(entityTypes = "AggregatedLeavePermission")
public class AggregatedLeavePermissionPostAction {

	/**
	 * The four date and hour handlers cast the field value to Date and the three reference
	 * handlers cast it to EntityReferenceData; each writes the value under the same name prefixed
	 * with details.
	 */
	@PostActor("fromHour")
	public ListOfGenericValues postFromHour(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		Date value = (Date) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(value)) {
			return values;
		}
		values.addValue("details.fromHour", value);

		return values;
	}

	@PostActor("toHour")
	public ListOfGenericValues postToHour(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		Date value = (Date) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(value)) {
			return values;
		}
		values.addValue("details.toHour", value);

		return values;
	}

	@PostActor("fromDate")
	public ListOfGenericValues postFromDate(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		Date value = (Date) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(value)) {
			return values;
		}
		values.addValue("details.fromDate", value);
		return values;
	}

	@PostActor("toDate")
	public ListOfGenericValues postToDate(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		Date value = (Date) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(value)) {
			return values;
		}
		values.addValue("details.toDate", value);
		return values;
	}

	@PostActor("reason")
	public ListOfGenericValues postReason(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData value = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(value)) {
			return values;
		}
		values.addValue("details.reason", value);
		return values;
	}

	@PostActor("permissionType")
	public ListOfGenericValues postPermissionType(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData value = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(value)) {
			return values;
		}
		values.addValue("details.permissionType", value);
		return values;
	}

	@PostActor("hrPeriod")
	public ListOfGenericValues postHrPeriod(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData value = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(value)) {
			return values;
		}
		values.addValue("details.hrPeriod", value);
		return values;
	}

	/**
	 * One method serves both detail date fields; both dates arrive as context fields, so a change
	 * to either one sees the current pair.
	 */
	@PostActors(value = { @PostActor(value = "details.fromDate", contextFields = { "details.fromDate", "details.toDate" }),
			@PostActor(value = "details.toDate", contextFields = { "details.fromDate", "details.toDate" }) })
	public ListOfGenericValues postLineDuration(ActionContext context, Date leaveFrom, Date leaveTo) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The period is computed only when both dates are set; otherwise an empty list is returned
		// and leavePeriod is left as it was. calcPeriod gives the amount as key and the unit as
		// value, which go to leavePeriod.value and leavePeriod.uom respectively.
		if (ObjectChecker.areAllNotEmptyOrNull(leaveFrom, leaveTo)) {
			SimpleEntry<BigDecimal, String> leavePeriodEntry = TimePeriodUtils.calcPeriod(leaveFrom, leaveTo);
			values.addValue("details.leavePeriod.value", leavePeriodEntry.getKey());
			values.addValue("details.leavePeriod.uom", leavePeriodEntry.getValue());
		}
		return values;
	}
}
