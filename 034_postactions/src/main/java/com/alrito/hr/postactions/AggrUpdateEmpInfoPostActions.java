/*
 * Builds the grids of an aggregate employee-update document by asking the human-resource utility
 * service for each employee's HR data as of the context value date. collectData runs that lookup
 * for every supplied line and rebuilds the employeeInfo, elementLines and vacationLines
 * collections in full. postEmployee runs the same lookup for the one employee just picked in a
 * row, returning field-path values for that row plus fresh element and vacation collections. Both
 * paths share the private builders, which add nothing when the service gives no employee info, and
 * a pre-validator keeps the copied old component values read-only.
 */
package com.alrito.hr.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.modules.humanresource.contracts.details.DTOAggrOfferElementUpdateLine;
import com.alrito.modules.humanresource.contracts.details.DTOAggrOfferVacationUpdateLine;
import com.alrito.modules.humanresource.contracts.details.DTOAggrUpdateEmpInfoLine;
import com.alrito.modules.humanresource.contracts.details.DTOOfferElementUpdateLine;
import com.alrito.modules.humanresource.contracts.details.DTOOfferVacationUpdateLine;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOEmployeeHRInfoRequest;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOEmployeeHRInfoResponse;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOEmployeeInfoVO;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

/**
 * The actions below are bound to the AggrUpdateEmpInfo entity type through this annotation.
 */
@ActionsClass(entityTypes = "AggrUpdateEmpInfo")
public class AggrUpdateEmpInfoPostActions {

	/**
	 * Each input line triggers one findEmployeeInfo call, and the rows built from the answers
	 * replace the three collections in the result. An employee for whom the service returns
	 * nothing drops out of employeeInfo instead of keeping its old row, so two input lines can
	 * give one output row. With an empty input list all three collections are sent back empty.
	 */
	@GUIAction(id = "CollectData", contextFields = "employeeInfo")
	public GUIActionResult collectData(ActionContext context, List<DTOAggrUpdateEmpInfoLine> infoLines) {
		GUIActionResult result = new GUIActionResult();

		// One request object serves every line; its employee, request document id and value date
		// are all set again at the top of each iteration, so nothing carries over from the
		// previous employee.
		DTOEmployeeHRInfoRequest request = new DTOEmployeeHRInfoRequest();
		DTOEmployeeHRInfoResponse response = new DTOEmployeeHRInfoResponse();
		List<DTOAggrUpdateEmpInfoLine> lines = new ArrayList();
		List<DTOAggrOfferElementUpdateLine> elementLines = new ArrayList();
		List<DTOAggrOfferVacationUpdateLine> vacationLines = new ArrayList();

		for (DTOAggrUpdateEmpInfoLine infoLine : infoLines) {
			request.setEmployee(infoLine.getEmployee());
			// A missing update document means the service is asked without a request document id.
			if (ObjectChecker.isEmptyOrNull(infoLine.getUpdateEmployeeInfo())) {
				request.setRequestDocId(null);
			} else {
				request.setRequestDocId(infoLine.getUpdateEmployeeInfo().getId());
			}
			request.setValueDate(context.getValueDate());

			// The service client is looked up on every iteration under the humanresource module
			// name.
			HRUtilityWS ws = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");
			GetResult<DTOEmployeeHRInfoResponse> employeeInfo = ws.findEmployeeInfo(new SendRequest<>(request));
			// A null result or null data becomes a null response, which makes all three builders
			// below add nothing for this employee.
			if (employeeInfo != null && employeeInfo.getData() != null) {
				response = employeeInfo.getData();
			} else {
				response = null;
			}
			// The builder copies only service and employee-master data, so the update document
			// reference is carried over from the input line onto the rebuilt row here.
			DTOAggrUpdateEmpInfoLine theLine = createEmpInfoLineAndAddToLines(context, lines, request, response);
			if (theLine != null) {
				theLine.setUpdateEmployeeInfo(infoLine.getUpdateEmployeeInfo());
			}
			// Element and vacation rows of all employees go into one shared list each, in input
			// order, and are tied back to their employee only by the employee reference on each
			// row.
			createElementEmpInfoLinesAndAddToLines(elementLines, request, response);
			createVacationEmpInfoLinesAndAddToLines(vacationLines, request, response);
		}

		// Each list is turned into its flat form under the same key it is registered with.
		result.addUpdatedValues("employeeInfo", FlatObjectUtilies.processCollection(lines, "employeeInfo"));
		result.addUpdatedValues("elementLines", FlatObjectUtilies.processCollection(elementLines, "elementLines"));
		result.addUpdatedValues("vacationLines", FlatObjectUtilies.processCollection(vacationLines, "vacationLines"));

		return result;
	}

	/**
	 * Appends one vacation row per vacation line of the service response, carrying the requested
	 * employee, the vacation type and the assigned days; does nothing when the response or its
	 * employee info is null.
	 */
	private void createVacationEmpInfoLinesAndAddToLines(List<DTOAggrOfferVacationUpdateLine> vacationLines,
			DTOEmployeeHRInfoRequest request, DTOEmployeeHRInfoResponse response) {

		if (response == null || response.getEmployeeInfo() == null) {
			return;
		}

		for (DTOOfferVacationUpdateLine vacationLine : response.getEmployeeInfo().getVacationLines()) {
			DTOAggrOfferVacationUpdateLine line = new DTOAggrOfferVacationUpdateLine();

			line.setEmployee(request.getEmployee());
			line.setVacationType(vacationLine.getVacationType());
			line.setAssignedVacationsDays(vacationLine.getAssignedVacationsDays());

			vacationLines.add(line);
		}

	}

	/**
	 * Appends one element row per element line of the response, or nothing when the response or
	 * its employee info is null. compValue and oldCompValue both start from the service's
	 * compValue, and the pre-validator keeps oldCompValue disabled, so it holds the loaded figure:
	 * a component loaded at 500 shows 500 in both, and if compValue is edited to 600, oldCompValue
	 * stays 500.
	 */
	private void createElementEmpInfoLinesAndAddToLines(List<DTOAggrOfferElementUpdateLine> elementLines,
			DTOEmployeeHRInfoRequest request, DTOEmployeeHRInfoResponse response) {

		if (response == null || response.getEmployeeInfo() == null) {
			return;
		}

		for (DTOOfferElementUpdateLine elementLine : response.getEmployeeInfo().getElementLines()) {
			DTOAggrOfferElementUpdateLine line = new DTOAggrOfferElementUpdateLine();

			line.setEmployee(request.getEmployee());
			line.setComponentType(elementLine.getComponentType());
			line.setCompValue(elementLine.getCompValue());
			line.setOldCompValue(elementLine.getCompValue());
			line.setCompCalculationFormula(elementLine.getCompCalculationFormula());
			line.setCriteriaDefinition(elementLine.getCriteriaDefinition());
			line.setHrCalendar(elementLine.getHrCalendar());
			line.setIssuance(elementLine.getIssuance());
			line.setFromDate(elementLine.getFromDate());
			line.setToDate(elementLine.getToDate());

			elementLines.add(line);
		}
	}

	/**
	 * Builds one employeeInfo row from two sources: service-held fields such as allowances,
	 * positions, salary data, insurance bases and dimensions, and personal and contract fields
	 * from the employee record resolved through the context. Returns null and adds nothing when
	 * the service gave no employee info; otherwise it appends the row to infoLines and returns it
	 * so the caller can finish it.
	 */
	private DTOAggrUpdateEmpInfoLine createEmpInfoLineAndAddToLines(ActionContext context,
			List<DTOAggrUpdateEmpInfoLine> infoLines, DTOEmployeeHRInfoRequest request,
			DTOEmployeeHRInfoResponse response) {
		if (response == null || response.getEmployeeInfo() == null) {
			return null;
		}
		DTOAggrUpdateEmpInfoLine line = new DTOAggrUpdateEmpInfoLine();
		DTOEmployeeInfoVO empInfo = response.getEmployeeInfo();
		line.setEmployee(request.getEmployee());
		line.setTransportationAllowanceType(empInfo.getTransportationAllowanceType());
		line.setTicketValue(empInfo.getTicketValue());
		line.setTicketsPeriod(empInfo.getTicketsPeriod());
		line.setTicketsNumber(empInfo.getTicketsNumber());
		line.setTicketClass(empInfo.getTicketClass());
		line.setSuperPosition(empInfo.getSuperPosition());
		line.setSalaryStructure(empInfo.getSalaryStructure());
		line.setOrganizationPosition(empInfo.getOrganizationPosition());
		line.setMonthsForWorthPaidVacation(empInfo.getMonthsForWorthPaidVacation());
		line.setJobTitle(empInfo.getJobTitle());
		line.setJobPosition(empInfo.getJobPosition());
		line.setHousingDetails(empInfo.getHousingDetails());
		line.setHousingAllowanceType(empInfo.getHousingAllowanceType());
		line.setEnsuredLegalEntity(empInfo.getEnsuredLegalEntity());
		line.setEmployeeDepartment(empInfo.getEmployeeDepartment());
		line.setDailySalary(empInfo.getDailySalary());
		line.setCar(empInfo.getCar());
		line.setCalendar(empInfo.getCalendar());
		line.setBasicVariableInsurance(empInfo.getBasicVariableInsurance());
		line.setBasicFixedInsurance(empInfo.getBasicFixedInsurance());
		line.setDimensions(empInfo.getDimensions());
		line.setEmpWorkPlace(empInfo.getEmpWorkPlace());
		line.setTransportDetails(empInfo.getTransportDetails());

		// If the employee reference does not resolve, the row is still added with only the
		// service-side fields filled.
		DTOEmployee employee = (DTOEmployee) ActionContextUtils.getReference(context, request.getEmployee());
		if (ObjectChecker.isNotEmptyOrNull(employee)) {
			line.setEmployeeState(employee.getEmployeeState());
			line.setWorkLicense(employee.getWorkLicense());
			line.setSocialInsurance(employee.getSocialInsurance());
			line.setResidency(employee.getResidency());
			line.setResidencyPosition(employee.getResidencyPosition());
			line.setPassport(employee.getPassport());
			line.setLicenseEnd(employee.getLicenseEnd());
			line.setHealthInsurance(employee.getHealthInsurance());
			line.setDrivingLicense(employee.getDrivingLicense());
			line.setDrivingLicenseType(employee.getDrivingLicenseType());
			line.setBankAccount(employee.getBankAccount());
			line.setCommencementDate(employee.getCommencementDate());
			line.setContractEndDate(employee.getContractEndDate());
			line.setDepartmentSection(employee.getDepartmentSection());
			line.setOrgaInsuranceId(employee.getOrgaInsuranceId());
			line.setSupervisor(employee.getSupervisor());
			line.setLaborID(employee.getLaborID());
		}

		infoLines.add(line);
		return line;
	}

	/**
	 * Runs when the employee field of an employeeInfo row changes. Unlike collectData, it fills
	 * the current row through dotted field paths instead of building a row object, and it returns
	 * elementLines and vacationLines collections holding only this employee's lines.
	 */
	@PostActor(value = "employeeInfo.employee", contextFields = "employeeInfo.updateEmployeeInfo")
	public ListOfGenericValues postEmployee(ActionContext context, EntityReferenceData empInfoDoc) {
		ListOfGenericValues values = new ListOfGenericValues();

		// The chosen employee comes from the context's field value, not from a parameter; if it
		// cannot be resolved, an empty value set is returned and nothing is written.
		DTOEmployee employee = (DTOEmployee) ActionContextUtils.getReference(context,
				(EntityReferenceData) context.fieldValue());
		if (ObjectChecker.isEmptyOrNull(employee)) {
			return values;
		}
		DTOEmployeeHRInfoRequest request = new DTOEmployeeHRInfoRequest();
		// If the service yields nothing, this empty response stays in place instead of null; each
		// helper below still returns early when its employee info is null.
		DTOEmployeeHRInfoResponse response = new DTOEmployeeHRInfoResponse();

		HRUtilityWS ws = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");

		request.setEmployee((EntityReferenceData) context.fieldValue());
		// empInfoDoc supplies the update document id; when it is empty or null the lookup is made
		// without one.
		if (ObjectChecker.isEmptyOrNull(empInfoDoc)) {
			request.setRequestDocId(null);
		} else {
			request.setRequestDocId(empInfoDoc.getId());
		}
		request.setValueDate(context.getValueDate());
		GetResult<DTOEmployeeHRInfoResponse> employeeInfo = ws.findEmployeeInfo(new SendRequest<>(request));

		if (employeeInfo != null && employeeInfo.getData() != null) {
			response = employeeInfo.getData();
		}

		// Row fields are written only when the service returned employee info, but the element and
		// vacation collections below are sent in either case, empty when nothing was found.
		copyDataToEmpInfoLine(employee, response, values);

		List<DTOAggrOfferElementUpdateLine> elementLines = new ArrayList();
		List<DTOAggrOfferVacationUpdateLine> vacationLines = new ArrayList();
		createElementEmpInfoLinesAndAddToLines(elementLines, request, response);
		createVacationEmpInfoLinesAndAddToLines(vacationLines, request, response);
		values.addValue("elementLines", FlatObjectUtilies.processCollection(elementLines, "elementLines"));
		values.addValue("vacationLines", FlatObjectUtilies.processCollection(vacationLines, "vacationLines"));

		return values;
	}

	/**
	 * Writes row fields under employeeInfo paths, first the service fields and then the
	 * employee-record fields. Dimension parts go one by one under employeeInfo.dimensions, taken
	 * from the employee's branch, analysis set, department, legal entity and sector rather than
	 * from the service's dimensions. Nested records such as passport, residency, work license and
	 * insurance records are sent in flat form through createFlatObject.
	 */
	private void copyDataToEmpInfoLine(DTOEmployee employee, DTOEmployeeHRInfoResponse response,
			ListOfGenericValues values) {
		if (response == null || response.getEmployeeInfo() == null) {
			return;
		}
		DTOEmployeeInfoVO info = response.getEmployeeInfo();

		values.addValue("employeeInfo.ticketsPeriod", info.getTicketsPeriod());
		values.addValue("employeeInfo.ticketValue", info.getTicketValue());
		// The tickets period is sent whole and also as its value and uom sub-paths, the latter
		// only when a period exists; a period of 12 in some unit gives ticketsPeriod.value 12 and
		// ticketsPeriod.uom set to that unit.
		if (ObjectChecker.isNotEmptyOrNull(info.getTicketsPeriod())) {
			values.addValue("employeeInfo.ticketsPeriod.value", info.getTicketsPeriod().getValue());
			values.addValue("employeeInfo.ticketsPeriod.uom", info.getTicketsPeriod().getUom());
		}

		values.addValue("employeeInfo.ticketClass", info.getTicketClass());
		values.addValue("employeeInfo.ticketsNumber", info.getTicketsNumber());

		values.addValue("employeeInfo.dailySalary", info.getDailySalary());
		values.addValue("employeeInfo.employeeDepartment", info.getEmployeeDepartment());
		values.addValue("employeeInfo.ensuredLegalEntity", info.getEnsuredLegalEntity());
		values.addValue("employeeInfo.jobPosition", info.getJobPosition());
		values.addValue("employeeInfo.jobTitle", info.getJobTitle());
		values.addValue("employeeInfo.monthsForWorthPaidVacation", info.getMonthsForWorthPaidVacation());
		values.addValue("employeeInfo.organizationPosition", info.getOrganizationPosition());
		values.addValue("employeeInfo.superPosition", info.getSuperPosition());
		values.addValue("employeeInfo.empWorkPlace", info.getEmpWorkPlace());
		values.addValue("employeeInfo.transportDetails", info.getTransportDetails());
		values.addValue("employeeInfo.basicFixedInsurance", info.getBasicFixedInsurance());
		values.addValue("employeeInfo.basicVariableInsurance", info.getBasicVariableInsurance());
		values.addValue("employeeInfo.calendar", info.getCalendar());
		values.addValue("employeeInfo.car", info.getCar());
		values.addValue("employeeInfo.housingAllowanceType", info.getHousingAllowanceType());
		values.addValue("employeeInfo.housingDetails", info.getHousingDetails());
		values.addValue("employeeInfo.salaryStructure", info.getSalaryStructure());
		values.addValue("employeeInfo.transportationAllowanceType", info.getTransportationAllowanceType());

		// employee cannot be null here because postEmployee returns before calling this method
		// when the reference does not resolve.
		values.addValue("employeeInfo.laborID", employee.getLaborID());
		values.addValue("employeeInfo.orgaInsuranceId", employee.getOrgaInsuranceId());
		values.addValue("employeeInfo.bankAccount", employee.getBankAccount());
		values.addValue("employeeInfo.commencementDate", employee.getCommencementDate());
		values.addValue("employeeInfo.contractEndDate", employee.getContractEndDate());
		values.addValue("employeeInfo.departmentSection", employee.getDepartmentSection());
		values.addValue("employeeInfo.dimensions.branch", employee.getBranch());
		values.addValue("employeeInfo.dimensions.analysisSet", employee.getAnalysisSet());
		values.addValue("employeeInfo.dimensions.department", employee.getDepartment());
		values.addValue("employeeInfo.dimensions.legalEntity", employee.getLegalEntity());
		values.addValue("employeeInfo.dimensions.sector", employee.getSector());
		values.addValue("employeeInfo.drivingLicense", employee.getDrivingLicense());
		values.addValue("employeeInfo.drivingLicenseType", employee.getDrivingLicenseType());
		values.addValue("employeeInfo.employeeState", employee.getEmployeeState());
		values.addValue("employeeInfo.healthInsurance",
				FlatObjectUtilies.createFlatObject(employee.getHealthInsurance()));
		values.addValue("employeeInfo.licenseEnd", employee.getLicenseEnd());
		values.addValue("employeeInfo.passport", FlatObjectUtilies.createFlatObject(employee.getPassport()));
		values.addValue("employeeInfo.passport", FlatObjectUtilies.createFlatObject(employee.getPassport()));
		values.addValue("employeeInfo.residency", FlatObjectUtilies.createFlatObject(employee.getResidency()));
		values.addValue("employeeInfo.residencyPosition", employee.getResidencyPosition());
		values.addValue("employeeInfo.supervisor", employee.getSupervisor());
		values.addValue("employeeInfo.workLicense", FlatObjectUtilies.createFlatObject(employee.getWorkLicense()));
		values.addValue("employeeInfo.socialInsurance", FlatObjectUtilies.createFlatObject(employee.getSocialInsurance()));
	}

	/**
	 * Returns Disabled for the oldCompValue cell of every element row, whatever the row or
	 * context, so the figure loaded from the service cannot be edited.
	 */
	@PreValidator("elementLines.oldCompValue")
	public WidgetState prevalidateOldComValue(ActionContext actionContext) {
		return WidgetState.Disabled;
	}
}
