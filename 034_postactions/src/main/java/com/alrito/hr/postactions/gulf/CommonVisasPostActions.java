/*
 * Fills dependent fields on four visa request forms after a user edits one field, each annotated
 * method handling one field and returning the values to set. Choosing an employee or source
 * document copies residency data, while visaStartDate and visaPeriodInDays each read the other as
 * a context field, so editing either recomputes visaEndDate.
 */
package com.alrito.hr.postactions.gulf;

import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.TimePeriodUtilsNormal;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc;
import com.alrito.modules.humanresource.contracts.entities.IDTOHREmployeeDoc;

import java.math.BigDecimal;
import java.util.Date;

@ActionsClass(entityTypes = { "HOExitReEntryVisaReq", "HOFinalExitVisaReq", "HOPassportDeliveringReq",
		"HOExtendingVisaReq" })
public class CommonVisasPostActions {

	// Runs when employee changes on all four entity types; a cleared employee yields an empty
	// result, so no fields are set.
	@PostActor("employee")
	public ListOfGenericValues postEmployee(ActionContext ctx) {
		ListOfGenericValues result = new ListOfGenericValues();
		EntityReferenceData employee = (EntityReferenceData) ctx.fieldValue();
		if (ObjectChecker.isEmptyOrNull(employee)) {
			return result;
		}
		DTOEmployee loadedEmployee = ActionContextUtils.getReference(ctx, employee);
		DTOLegalDoc residency = loadedEmployee.getResidency();
		if (ObjectChecker.isNotEmptyOrNull(residency)) {
			result.addValue("residency", residency.getNumber());
			result.addValue("residencyEndDate", residency.getEnd());
		} else {
			// Writes both keys as null here, unlike the early return, so the form receives the
			// residency fields even for an employee without a residency.
			result.addValue("residency", null);
			result.addValue("residencyEndDate", null);
		}
		// Only the passport delivery request gets passportNumber; for the other types, or when the
		// employee has no passport, the key is left out.
		if (ObjectChecker.areEqual(ctx.getEntityType(), "HOPassportDeliveringReq")) {
			if (ObjectChecker.isNotEmptyOrNull(loadedEmployee.getPassport())) {
				result.addValue("passportNumber",
						loadedEmployee.getPassport().getNumber());
			}
		}
		return result;
	}

	// Not registered for HOExtendingVisaReq. The source document supplies the employee and the
	// visa start date, then that employee is loaded separately to read its residency.
	@PostActor(excludeEntities = "HOExtendingVisaReq", value = "fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext ctx) {
		ListOfGenericValues result = new ListOfGenericValues();
		EntityReferenceData fromDoc = (EntityReferenceData) ctx.fieldValue();
		if (ObjectChecker.isEmptyOrNull(fromDoc)) {
			return result;
		}
		IDTOHREmployeeDoc loadedFromDoc = ActionContextUtils.getReference(ctx, fromDoc);
		result.addValue("employee", loadedFromDoc.fetchEmployee());
		result.addValue("visaStartDate", loadedFromDoc.fetchStartDate());
		DTOEmployee employee = ActionContextUtils.getReference(ctx, loadedFromDoc.fetchEmployee());
		if (ObjectChecker.isNotEmptyOrNull(employee.getResidency())) {
			result.addValue("residency", employee.getResidency().getNumber());
			result.addValue("residencyEndDate", employee.getResidency().getEnd());
		} else {
			result.addValue("residency", null);
			result.addValue("residencyEndDate", null);
		}

		return result;
	}

	// The form's visaPeriodInDays arrives as the second argument; nothing is returned unless both
	// the start date and the period are present.
	@PostActor(value = "visaStartDate", contextFields = {
			"visaPeriodInDays" })
	public ListOfGenericValues postVisaStartDate(ActionContext ctx, Integer visaPeriodInDays) {
		ListOfGenericValues result = new ListOfGenericValues();
		if (ObjectChecker.isEmptyOrNull(ctx.fieldValue()) || visaPeriodInDays == null) {
			return result;
		}
		Date visaStartDate = (Date) ctx.fieldValue();
		// The period is passed as a Day count, so a period of 30 asks for the start date plus 30
		// days.
		Date visaEndDate = TimePeriodUtilsNormal.addTimePeriodToDate(visaStartDate, TimePeriodType.Day,
				BigDecimal.valueOf(visaPeriodInDays));
		result.addValue("visaEndDate", visaEndDate);
		return result;
	}

	// Mirror of postVisaStartDate with the roles swapped, so visaEndDate is computed the same way
	// whichever of the two fields was edited last.
	@PostActor(value = "visaPeriodInDays", contextFields = {
			"visaStartDate" })
	public ListOfGenericValues postVisaPeriodInDays(ActionContext ctx, Date visaStartDate) {
		ListOfGenericValues result = new ListOfGenericValues();
		if (ObjectChecker.isEmptyOrNull(ctx.fieldValue()) || ObjectChecker.isEmptyOrNull(visaStartDate)) {
			return result;
		}
		Integer visaPeriodInDays = (Integer) ctx.fieldValue();
		Date visaEndDate = TimePeriodUtilsNormal.addTimePeriodToDate(visaStartDate, TimePeriodType.Day,
				BigDecimal.valueOf(visaPeriodInDays));
		result.addValue("visaEndDate", visaEndDate);
		return result;
	}

}
