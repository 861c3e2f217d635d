/*
 * Pushes the default header fields of an aggregated mission document down to the matching details
 * fields: each default handler copies its non-empty value to the details field without the prefix,
 * so defaultFromHour fills details.fromHour. An empty or null value returns an empty list and
 * writes nothing.
 */
package com.alrito.hr.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;

import java.util.Date;

/**
 * Binds these handlers to the AggregatedMissionDocument entity type.
 */
@ActionsClass(entityTypes = "AggregatedMissionDocument")
public class AggregatedMissionDocumentPostAction {
	/**
	 * The date and hour handlers cast the changed field to Date and the reason handler casts to
	 * EntityReferenceData, so a value of any other type fails the cast at run time.
	 */
	@PostActor("defaultFromHour")
	public ListOfGenericValues postDefaultFromHour(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		Date value = (Date) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(value)) {
			return values;
		}
		values.addValue("details.fromHour", value);
		return values;
	}
	
	@PostActor("defaultToHour")
	public ListOfGenericValues postDefaultToHour(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		Date value = (Date) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(value)) {
			return values;
		}
		values.addValue("details.toHour", value);
		return values;
	}
	
	@PostActor("defaultFromDate")
	public ListOfGenericValues postDefaultFromDate(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		Date value = (Date) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(value)) {
			return values;
		}
		values.addValue("details.fromDate", value);
		return values;
	}
	
	@PostActor("defaultToDate")
	public ListOfGenericValues postDefaultToDate(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		Date value = (Date) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(value)) {
			return values;
		}
		values.addValue("details.toDate", value);
		return values;
	}
	
	/**
	 * The reason reference is copied as it is, without being resolved through the action context.
	 */
	@PostActor("defaultReason")
	public ListOfGenericValues postDefaultReason(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData value = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(value)) {
			return values;
		}
		values.addValue("details.reason", value);
		return values;
	}
}
