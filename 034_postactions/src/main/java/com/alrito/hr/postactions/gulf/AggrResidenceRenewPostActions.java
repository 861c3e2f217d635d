/*
 * Backs the aggregate residence renewal request form with field handlers, field locks and two
 * buttons. Picking an employee on a detail line copies that employee's document numbers and end
 * dates onto the line. Editing any fee recomputes the line total, and entering a month count
 * derives the new residency end date and the day count. One action pushes each line's renewal
 * result back to its employee, and the other fills the detail lines with employees whose
 * residencies expire by a chosen date. Handlers return values keyed by "details.*" paths, and the
 * class keeps no state between calls.
 */
package com.alrito.hr.postactions.gulf;

import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.LocalDateUtils;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendDateRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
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
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.modules.humanresource.contracts.details.DTOAggResidenceRenewReqNationalityLine;
import com.alrito.modules.humanresource.contracts.details.DTOAggrResidenceRenewReqLine;
import com.alrito.modules.humanresource.contracts.details.GeneratedDTOAggResidenceRenewReqNationalityLine;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = "AggrResidenceRenewReq")
public class AggrResidenceRenewPostActions {

	/**
	 * Resolves the reference held in the changed field to a full employee and returns an empty
	 * result when it cannot be resolved, so the line keeps its earlier values. Each document
	 * (residency, work license, health insurance, passport) is copied only when the employee has
	 * it. If a document is absent, its fields on the line are not cleared.
	 */
	@PostActor(value = "details.employee")
	public ListOfGenericValues postEmployee(ActionContext context) {
		ListOfGenericValues result = new ListOfGenericValues();
		DTOEmployee employee = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		if (ObjectChecker.isEmptyOrNull(employee))
			return result;
		
		// Employee state is copied whenever an employee is resolved, unlike the document fields
		// below.
		result.addValue("details.employeeState", employee.getEmployeeState());
		
		if (employee.getResidency() != null) {
			result.addValue("details.residency", employee.getResidency().getNumber());
			result.addValue("details.residencyEndDate", employee.getResidency().getEnd());
		}
		
		if (employee.getWorkLicense() != null) {
			result.addValue("details.workLicenseNumber", employee.getWorkLicense().getNumber());
			result.addValue("details.workLicenseEndDate", employee.getWorkLicense().getEnd());
		}
		
		if (employee.getHealthInsurance() != null) {
			result.addValue("details.healthInsuranceEndDate", employee.getHealthInsurance().getEnd());
		}
		
		if (employee.getPassport() != null) {
			result.addValue("details.passportEndDate", employee.getPassport().getEnd());
		}
		
		return result;
	}

	/**
	 * The same handler is registered on each of the eight fee fields, and each registration reads
	 * all eight as context. Editing any one fee therefore recomputes the total from the current
	 * values of every fee.
	 */
	@PostActors({
			@PostActor(value = "details.passportsFees", contextFields = {
					"details.passportsFees",
					"details.labourOfficeFees",
					"details.residenceRenewFees",
					"details.workLicenseFee", 
					"details.fines",
					"details.otherFees1",
					"details.otherFees2",
					"details.otherFees3" }),
			@PostActor(value = "details.labourOfficeFees", contextFields = {
					"details.passportsFees",
					"details.labourOfficeFees",
					"details.residenceRenewFees",
					"details.workLicenseFee", 
					"details.fines",
					"details.otherFees1",
					"details.otherFees2",
					"details.otherFees3" }),
			@PostActor(value = "details.residenceRenewFees", contextFields = {
					"details.passportsFees",
					"details.labourOfficeFees",
					"details.residenceRenewFees",
					"details.workLicenseFee", 
					"details.fines",
					"details.otherFees1",
					"details.otherFees2",
					"details.otherFees3" }),
			@PostActor(value = "details.workLicenseFee", contextFields = {
					"details.passportsFees",
					"details.labourOfficeFees",
					"details.residenceRenewFees",
					"details.workLicenseFee", 
					"details.fines",
					"details.otherFees1",
					"details.otherFees2",
					"details.otherFees3" }),
			@PostActor(value = "details.fines", contextFields = {
					"details.passportsFees",
					"details.labourOfficeFees",
					"details.residenceRenewFees",
					"details.workLicenseFee", 
					"details.fines",
					"details.otherFees1",
					"details.otherFees2",
					"details.otherFees3" }),
			@PostActor(value = "details.otherFees1", contextFields = {
					"details.passportsFees",
					"details.labourOfficeFees",
					"details.residenceRenewFees",
					"details.workLicenseFee", 
					"details.fines",
					"details.otherFees1",
					"details.otherFees2",
					"details.otherFees3" }),
			@PostActor(value = "details.otherFees2", contextFields = {
					"details.passportsFees",
					"details.labourOfficeFees",
					"details.residenceRenewFees",
					"details.workLicenseFee", 
					"details.fines",
					"details.otherFees1",
					"details.otherFees2",
					"details.otherFees3" }),
			@PostActor(value = "details.otherFees3", contextFields = {
					"details.passportsFees",
					"details.labourOfficeFees",
					"details.residenceRenewFees",
					"details.workLicenseFee", 
					"details.fines",
					"details.otherFees1",
					"details.otherFees2",
					"details.otherFees3" })
			})
	public ListOfGenericValues postFees(ActionContext context, BigDecimal passportsFees, BigDecimal labourOfficeFees, BigDecimal residenceRenewFees, BigDecimal workLicenseFee, BigDecimal fines,
			BigDecimal otherFees1, BigDecimal otherFees2, BigDecimal otherFees3) {
		ListOfGenericValues result = new ListOfGenericValues();
		// Nulls become zero before summing, so empty fees count as nothing. For example, passport
		// fees 100 and fines 25 with the rest blank give a total of 125.
		result.addValue("details.total", NaMaMath.totalizeDecimalStream(CollectionsUtility
				.asList(passportsFees, labourOfficeFees, residenceRenewFees, workLicenseFee, fines, otherFees1, otherFees2, otherFees3).stream().map(NaMaMath::zeroIfNull)));
		return result;
	}
	
	/**
	 * These fields are disabled in every case because the handlers above fill them rather than the
	 * user.
	 */
	@PreValidators({
		@PreValidator("details.residency"),
		@PreValidator("details.residencyEndDate"),
		@PreValidator("details.healthInsuranceEndDate"),
		@PreValidator("details.passportEndDate"),
		@PreValidator("details.total"),
		@PreValidator("details.employeeState")
	})
	public WidgetState preValidateFields(ActionContext context) {
		return WidgetState.Disabled;
	}
	
	/**
	 * Converts the entered renewal length in months into a day count and, when the current
	 * residency end date is known, into a new end date.
	 */
	@PostActor(value = "details.renewalDurationMonths", contextFields = "details.residencyEndDate")
	public ListOfGenericValues postRenewalMonthsCount(ActionContext context, Date residencyEndDate) {
		ListOfGenericValues result = new ListOfGenericValues();
		// A cleared month count returns nothing, so the previous new end date and day count stay
		// as they were.
		if(context.fieldValue() == null)
			return result;
		int monthsCount = (Integer) context.fieldValue();
		// For example, 12 months with no end date gives 360 days.
		if (residencyEndDate == null) {
			// Without an end date, approximate the renewal days as 30 per month
			result.addValue("details.residenceRenewalDaysCount", (Integer) monthsCount * 30);
			return result;
		}
		// The day count is measured between the old and new end dates, so it follows real month
		// lengths rather than the 30-day figure used above.
		Date residencyNewEndDate = LocalDateUtils.addMonthsToDate(monthsCount, residencyEndDate);
		result.addValue("details.residencyNewEndDate", residencyNewEndDate);
		result.addValue("details.residenceRenewalDaysCount", (int) LocalDateUtils.daysBetween(residencyEndDate, residencyNewEndDate));
		return result;
	}
	
	/**
	 * Runs only on a saved document. Each detail line is handed to the single-request renewal
	 * logic with its paid and renewed flags, new end dates and employee. The per-line results are
	 * merged into one result.
	 */
	@GUIAction(id = "updateEmployeesResidenceAndWorkLicenceInfo", mustBeSaved = true, contextFields = { "details" })
	public GUIActionResult updateEmpResidencyRenewDate(ActionContext context, List<DTOAggrResidenceRenewReqLine> details) {
		GUIActionResult result = new GUIActionResult();
		// A null or empty detail list returns an empty result without calling the per-line logic.
		if(ObjectChecker.isEmptyOrNull(details)) return result;
		for(DTOAggrResidenceRenewReqLine line : details) {
			result.mergeWith(ResidencyRenewPostActions.updateEmpResidencyRenewDate(context, line.getIsPaid(), line.getIsRenewed(), line.getResidencyNewEndDate(), line.getEmployee(), line.getWorkLicenseNewEndDate()));
		}
		return result;
	}
	
	/**
	 * Builds the detail lines from employees whose residencies finish by a cutoff date, skipping
	 * excluded nationalities and stopping at an optional maximum.
	 */
	@GUIAction(id = "collectEmployees", contextFields = { "maxEmployeesToCollect", "collectResidenciesExpiringInDays" })
	public GUIActionResult collectEmployees(ActionContext context, int maxEmployeesToCollect, int residenciesExpireInDays) {
		GUIActionResult result = new GUIActionResult();
		
		HRUtilityWS ws = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class);
		SendDateRequest request = new SendDateRequest();
		// The cutoff is the document's value date plus the given days, or the value date itself
		// when the days are zero. For example, 30 days moves the cutoff 30 days past the value
		// date.
		if (ObjectChecker.isNotEmptyOrZero(residenciesExpireInDays)) {
			Date dateOfExpireInDays = DateFieldUtils.addDaysToDate(residenciesExpireInDays, context.getValueDate());
			request.setDate(dateOfExpireInDays);
		} else {
			request.setDate(context.getValueDate());
		}
		ListResult<DTOEmployee> listResult = ws.collectFinishedResidenceEmployees(request);
		
		// A null service reply leaves the details unchanged and returns an empty result.
		if(listResult == null) {
			return result;
		}
		
		// Excluded nationalities come from the cached term configuration. Lines without a
		// nationality are dropped so that the set holds only real references.
		List<DTOAggResidenceRenewReqNationalityLine> excludedNationalities = FlatObjectUtilies.toRealList((FlatObjectList) ActionContextUtils.getTermCachedField(context, "termConfig.excludedNationalities"));
		
		Set<EntityReferenceData> nationalities = new HashSet<>();
		
		if(ObjectChecker.isNotEmptyOrNull(excludedNationalities)) {
			nationalities = excludedNationalities.stream().map(GeneratedDTOAggResidenceRenewReqNationalityLine::getNationality).filter(ObjectChecker::isNotEmptyOrNull).collect(Collectors.toSet());
		}
		
		List<DTOAggrResidenceRenewReqLine> lines = new ArrayList<>();
		for (DTOEmployee employee : listResult.getList()) {
			// The exclusion test compares against nationality2 and runs before the cap, so skipped
			// employees do not use up the maximum.
			if(nationalities.contains(employee.getNationality2())) continue;
			// A maximum of zero means no limit. With a maximum of 5, the loop stops once five
			// lines are collected, even if more employees qualify.
			if(ObjectChecker.isNotEmptyOrZero(maxEmployeesToCollect) && lines.size() >= maxEmployeesToCollect) break;
			DTOAggrResidenceRenewReqLine line = new DTOAggrResidenceRenewReqLine();
			line.setEmployee(employee.toRef());
			line.setResidencyEndDate(employee.getResidency().getEnd());
			line.setResidency(employee.getResidency().getNumber());
			lines.add(line);
		}
		// The collected lines are written to the details collection as a single updated value.
		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(lines, "details"));
		return result;
	}
}
