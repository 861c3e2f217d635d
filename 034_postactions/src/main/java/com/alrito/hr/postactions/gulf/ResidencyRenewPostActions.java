/*
 * Drives the residence-renewal request form. When an employee is picked it fills that employee's
 * document numbers and end dates, it totals eight fee fields, locks five fields, and derives a new
 * residency end date from a day count. Two actions write the new residency and work-license end
 * dates back onto the employee record. One acts on the current request; the other acts on each
 * selected request in a list and reuses the single-record checks through the static method. Each
 * post-actor builds a fresh value list from its own arguments, so they share no state.
 */
package com.alrito.hr.postactions.gulf;

import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.commonbasic.contracts.EmployeeWS;
import com.alrito.modules.humanresource.contracts.ResidenceRenewReqWS;
import com.alrito.modules.humanresource.contracts.entities.DTOResidenceRenewReq;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Every handler here applies to ResidenceRenewReq except postAggrDaysCount, which names
 * AggrResidenceRenewReq itself.
 */
@ActionsClass(entityTypes = "ResidenceRenewReq")
public class ResidencyRenewPostActions {

	@PostActor(value = "employee")
	public ListOfGenericValues postEmployee(ActionContext context) {
		EntityReferenceData empRef = (EntityReferenceData) context.fieldValue();
		ListOfGenericValues genericValues = new ListOfGenericValues();
		if (ObjectChecker.isEmptyOrNull(empRef))
			return genericValues;
		DTOEmployee dtoEmployee = ActionContextUtils.getReference(context, empRef);
		// Each of the employee's documents may be null; a missing one sends null for its keys
		// instead of being read.
		genericValues.addValue("residency",
				(dtoEmployee.getResidency() == null) ? null : dtoEmployee.getResidency().getNumber());
		genericValues.addValue("residencyEndDate",
				(dtoEmployee.getResidency() == null) ? null : dtoEmployee.getResidency().getEnd());
		genericValues.addValue("workLicenseNumber",
				(dtoEmployee.getWorkLicense() == null) ? null : dtoEmployee.getWorkLicense().getNumber());
		genericValues.addValue("workLicenseEndDate",
				(dtoEmployee.getWorkLicense() == null) ? null : dtoEmployee.getWorkLicense().getEnd());
		genericValues.addValue("healthInsuranceEndDate",
				(dtoEmployee.getHealthInsurance() == null) ? null : dtoEmployee.getHealthInsurance().getEnd());
		genericValues.addValue("passportEndDate",
				(dtoEmployee.getPassport() == null) ? null : dtoEmployee.getPassport().getEnd());
		return genericValues;

	}

	/**
	 * Each of the eight fee fields triggers this same method with all eight fees as context. The
	 * parameters follow the contextFields order, so a change to any fee recomputes the total from
	 * all of them.
	 */
	@PostActors({
			@PostActor(value = "passportsFees", contextFields = { "passportsFees", "labourOfficeFees",
					"residenceRenewFees", "workLicenseFee", "fines", "otherFees1", "otherFees2", "otherFees3" }),
			@PostActor(value = "labourOfficeFees", contextFields = { "passportsFees", "labourOfficeFees",
					"residenceRenewFees", "workLicenseFee", "fines", "otherFees1", "otherFees2", "otherFees3" }),
			@PostActor(value = "residenceRenewFees", contextFields = { "passportsFees", "labourOfficeFees",
					"residenceRenewFees", "workLicenseFee", "fines", "otherFees1", "otherFees2", "otherFees3" }),
			@PostActor(value = "workLicenseFee", contextFields = { "passportsFees", "labourOfficeFees",
					"residenceRenewFees", "workLicenseFee", "fines", "otherFees1", "otherFees2", "otherFees3" }),
			@PostActor(value = "fines", contextFields = { "passportsFees", "labourOfficeFees", "residenceRenewFees",
					"workLicenseFee", "fines", "otherFees1", "otherFees2", "otherFees3" }),
			@PostActor(value = "otherFees1", contextFields = { "passportsFees", "labourOfficeFees", "residenceRenewFees",
					"workLicenseFee", "fines", "otherFees1", "otherFees2", "otherFees3" }),
			@PostActor(value = "otherFees2", contextFields = { "passportsFees", "labourOfficeFees", "residenceRenewFees",
					"workLicenseFee", "fines", "otherFees1", "otherFees2", "otherFees3" }),
			@PostActor(value = "otherFees3", contextFields = { "passportsFees", "labourOfficeFees", "residenceRenewFees",
					"workLicenseFee", "fines", "otherFees1", "otherFees2", "otherFees3" }) })
	public ListOfGenericValues postFees(ActionContext context, BigDecimal passFees, BigDecimal labourFees,
			BigDecimal residenceRenewFees, BigDecimal workLicenseFee, BigDecimal fines, BigDecimal otherFees1,
			BigDecimal otherFees2, BigDecimal otherFees3) {
		ListOfGenericValues genericValues = new ListOfGenericValues();

		// Nulls become zero before summing, so an unfilled fee counts as nothing: fees of 100 and
		// 25.5 with the other six empty give a total of 125.5.
		genericValues.addValue("total",
				NaMaMath.totalizeDecimalStream(CollectionsUtility.asList(passFees, labourFees, residenceRenewFees,
						workLicenseFee, fines, otherFees1, otherFees2, otherFees3).stream().map(NaMaMath::zeroIfNull)));

		return genericValues;

	}

	/**
	 * These five fields are disabled whatever the context holds; the work-license fields are not
	 * among them.
	 */
	@PreValidators({ @PreValidator("residency"), @PreValidator("residencyEndDate"),
			@PreValidator("healthInsuranceEndDate"), @PreValidator("passportEndDate"), @PreValidator("total") })
	public WidgetState preValidateFields(ActionContext context) {
		return WidgetState.Disabled;
	}

	@SuppressWarnings("resource")
	@GUIAction(id = "updateEmpResidenceAndWorkLicenceInfo", mustBeSaved = true, contextFields = { "isPaid", "isRenewed",
			"residencyNewEndDate", "employee", "workLicenseNewEndDate" })
	public static GUIActionResult updateEmpResidencyRenewDate(ActionContext context, Boolean isPaid, Boolean isRenewed,
			Date residencyNewEndDate, EntityReferenceData employeeRef, Date workLicenseNewEndDate) {
		GUIActionResult result = new GUIActionResult();

		// The paid and renewed flags are both checked before any date is looked at, and each has
		// its own message.
		if (ObjectChecker.isFalse(isPaid))
			return result.failure(NaMaText.resource("youMustCheckIsPaid"));

		if (ObjectChecker.isFalse(isRenewed))
			return result.failure(NaMaText.resource("youMustCheckIisRenewed"));

		// The call fails only when both dates are empty; one filled date is enough, and only that
		// one is written below.
		if (ObjectChecker.areAllEmptyOrNull(residencyNewEndDate, workLicenseNewEndDate))
			return result.failure(NaMaText.resource("youMustFillResidencyAndWorkLicenseNewEndDate"));

		DTOEmployee employee = ActionContextUtils.getReference(context, employeeRef);

		// Because before is strict, a new date equal to the current end date passes and only an
		// earlier one fails. A current end date of null skips the comparison.
		if (residencyNewEndDate != null
				&& (employee.getResidency().getEnd() != null && residencyNewEndDate.before(employee.getResidency().getEnd())))
			return result.failure(NaMaText.resource("documentResidencyDateIsBeforeEmployee"));

		if (workLicenseNewEndDate != null
				&& (employee.getWorkLicense().getEnd() != null && workLicenseNewEndDate.before(employee.getWorkLicense().getEnd())))
			return result.failure(NaMaText.resource("documentWorkLicenseDateIsBeforeEmployee"));

		// Dates are changed only after both comparisons pass, so a failed work-license check
		// leaves the residency date untouched too.
		if (residencyNewEndDate != null)
			employee.getResidency().setEnd(residencyNewEndDate);
		if (workLicenseNewEndDate != null)
			employee.getWorkLicense().setEnd(workLicenseNewEndDate);

		// The changed employee is saved and committed through the Employee service; this method
		// does not change the request record itself.
		EmployeeWS ws = ServiceUtility.getServiceClient("Employee");
		ws.saveAndCommit(new SaveDraftRequest(employee));

		return result;

	}

	@GUIAction(id = "updateEmpResidenceAndWorkLicenceInfoList", mustBeSaved = true, contextFields = { "listViewSelectedIds" })
	public GUIActionResult updateEmpResidencyRenewDateList(ActionContext context, List<String> ids) {
		// An empty selection returns the select-rows result without calling the service.
		if (ObjectChecker.isEmptyOrNull(ids))
			return GUIActionResult.pleaseSelectRows();

		GUIActionResult result = new GUIActionResult();
		ResidenceRenewReqWS reqWS = ServiceUtility.getServiceClient("ResidenceRenewReq");
		// Each selected request goes through the same checks as the single-record action. A request
		// that fails a check is passed over, and its messages are gathered into the returned result.
		for (int i = 0; i < ids.size(); i++) {
			// Blank ids are skipped, and below a lookup that returns no data is skipped too, so
			// neither adds a message.
			if (ObjectChecker.isEmptyOrNull(ids.get(i)))
				continue;
			DTOResidenceRenewReq line = reqWS
					.findByID(new FindByIDRequest("ResidenceRenewReq", ids.get(i))).getData();

			// The request's own stored flags, dates and employee are passed, not values from the
			// form the action was started from.
			if (!ObjectChecker.isEmptyOrNull(line))
				result.mergeWith(updateEmpResidencyRenewDate(context, line.getIsPaid(), line.getIsRenewed(), line.getResidencyNewEndDate(),
						line.getEmployee(), line.getWorkLicenseNewEndDate()));
		}

		return result;

	}

	@PostActor(value = "residenceRenewalDaysCount", contextFields = { "residencyEndDate" })
	public ListOfGenericValues postDaysCount(ActionContext context, Date residencyEndDate) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// The triggering field value is the day count, cast to Integer. Without it, or without a
		// current residency end date, nothing is returned.
		if (context.fieldValue() == null || residencyEndDate == null)
			return genericValues;
		else {
			// The day count is added to the current end date, so a count of 90 gives that end date
			// moved on by 90 days.
			genericValues.addValue("residencyNewEndDate",
					DateFieldUtils.addDaysToDate((Integer) context.fieldValue(), residencyEndDate));
			return genericValues;
		}

	}
	
	/**
	 * The same calculation runs for each details line of an aggregate request. The day count and
	 * end date come from that line, and the result goes to the line's residencyNewEndDate.
	 */
	@PostActor(entityTypes = "AggrResidenceRenewReq", value = "details.residenceRenewalDaysCount", contextFields = { "details.residencyEndDate" })
	public ListOfGenericValues postAggrDaysCount(ActionContext context, Date residencyEndDate) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		if (context.fieldValue() == null || residencyEndDate == null)
			return genericValues;
		else {
			genericValues.addValue("details.residencyNewEndDate",
					DateFieldUtils.addDaysToDate((Integer) context.fieldValue(), residencyEndDate));
			return genericValues;
		}

	}
}
