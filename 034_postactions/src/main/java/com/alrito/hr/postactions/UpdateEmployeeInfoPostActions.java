/*
 * Backs the UpdateEmployeeInfo screen's GUI hooks. Picking an employee fetches HR info from the
 * humanresource utility service, merges it with the employee record, and returns path-keyed field
 * values that fill the form. Picking an HR period can set the value date from the period start.
 * The class also supplies searcher filters for the employee and group fields, a prevalidator that
 * keeps the old component value locked, and an action that asks the service for a provision
 * recalculation document. No state is kept between calls, and every method builds its result from
 * its own arguments and service calls.
 */
package com.alrito.hr.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.ReplicationSiteSettings;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.common.actions.GenericSearchContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.GenericPostActions;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.commonbasic.contracts.details.DTOAttendantLine;
import com.alrito.modules.commonbasic.contracts.details.DTOQualificationLine;
import com.alrito.modules.commonbasic.enums.EmployeeState;
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.modules.humanresource.contracts.common.DTOHRConfiguration;
import com.alrito.modules.humanresource.contracts.details.DTOOfferElementUpdateLine;
import com.alrito.modules.humanresource.contracts.details.DTOOfferVacationUpdateLine;
import com.alrito.modules.humanresource.contracts.details.DTOUpdatedAttendantLine;
import com.alrito.modules.humanresource.contracts.details.DTOUpdatedQualificationLine;
import com.alrito.modules.humanresource.contracts.entities.DTOHRPeriod;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOEmployeeHRInfoRequest;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOEmployeeHRInfoResponse;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = "UpdateEmployeeInfo")
public class UpdateEmployeeInfoPostActions {

	/**
	 * The element-line old-value field listed here is the one whose PreValidator,
	 * prevalidateOldComValue below, always returns Disabled. valueDate and id are read from the
	 * screen's context fields and passed to the service request.
	 */
	@PostActor(value = "employee", contextFields = { "valueDate", "id" }, fieldsToPrevalidate = {
			"toInfo.elementLines.oldCompValue" })
	public ListOfGenericValues postOfferFor(ActionContext actionContext, Date valueDate, String id) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData employee = actionContext.fieldValue();
		// emp goes to all three loaders, and each of them checks it for null or empty before
		// reading any fields.
		DTOEmployee emp = ActionContextUtils.getReference(actionContext, employee);

		// Starting from an empty response means the loaders still get a non-null object when the
		// service call fails or returns no data.
		DTOEmployeeHRInfoResponse employeeHRResponse = new DTOEmployeeHRInfoResponse();
		DTOEmployeeHRInfoRequest request = new DTOEmployeeHRInfoRequest();
		request.setEmployee(employee);
		request.setRequestDocId(id);
		request.setValueDate(valueDate);

		HRUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");
		GetResult<DTOEmployeeHRInfoResponse> result = utilityWS.findEmployeeInfo(new SendRequest(request));
		// The empty default is replaced only when the result is non-empty, carries data and
		// reports success. Otherwise no element or vacation lines are prepared and toInfo is built
		// from the empty response.
		if (ObjectChecker.isNotEmptyOrNull(result) && result.getData() != null
				&& result.getResult().isSucceded()) {
			employeeHRResponse = result.getData();
		}

		// HR info is loaded first, then qualifications, then attendants. The last two write only
		// their own collection keys.
		loadHRInfoValues(emp, employeeHRResponse, values);
		loadQualifications(values, emp);
		loadAttendants(values, emp);
		return values;
	}

	/**
	 * Copies each attendant of the employee field by field into an updated-attendant line and
	 * publishes the flattened list under "attendants". If emp is null, nothing is added.
	 */
	private void loadAttendants(ListOfGenericValues values, DTOEmployee emp) {
		List<DTOUpdatedAttendantLine> attendants = new ArrayList<>();
		if (emp == null)
			return;
		for (DTOAttendantLine attendant : emp.getAttendants()) {
			DTOUpdatedAttendantLine line = new DTOUpdatedAttendantLine();
			line.setAttachment(attendant.getAttachment());
			line.setBirthDate(attendant.getBirthDate());
			line.setInsuranceCardNumber(attendant.getInsuranceCardNumber());
			line.setIsMedEnsuranceApplyTo(attendant.getIsMedEnsuranceApplyTo());
			line.setIsResident(attendant.getIsResident());
			line.setIsTicketApplyTo(attendant.getIsTicketApplyTo());
			line.setMedInsurClass(attendant.getMedInsurClass());
			line.setMedInsurValue(attendant.getMedInsurValue());
			line.setName(attendant.getName());
			line.setEnglishName(attendant.getEnglishName());
			line.setGender(attendant.getGender());
			line.setNationality(attendant.getNationality());
			line.setBorderNumber(attendant.getBorderNumber());
			line.setPassportNumber(attendant.getPassportNumber());
			line.setRelationType(attendant.getRelationType());
			line.setResidencyId(attendant.getResidencyId());
			line.setTicketClass(attendant.getTicketClass());
			line.setTicketsValue(attendant.getTicketsValue());
			attendants.add(line);
			// This runs inside the loop, once per attendant, each time with the whole list copied
			// so far. With no attendants, the "attendants" key is never added.
			values.addValue("attendants", FlatObjectUtilies.processCollection(attendants, "attendants"));
		}
	}

	/**
	 * Copies grade, graduation date, institute and qualification from each of the employee's
	 * qualification lines. Unlike attendants, the key is added once after the loop, even when the
	 * list is empty.
	 */
	private void loadQualifications(ListOfGenericValues values, DTOEmployee emp) {
		List<DTOUpdatedQualificationLine> qualifications = new ArrayList<>();
		if (emp == null)
			return;
		for (DTOQualificationLine qualification : emp.getQualifications()) {
			DTOUpdatedQualificationLine line = new DTOUpdatedQualificationLine();
			line.setGrade(qualification.getGrade());
			line.setGraduationDate(qualification.getGraduationDate());
			line.setInstitute(qualification.getInstitute());
			line.setQualification(qualification.getQualification());
			qualifications.add(line);
		}
		values.addValue("qualifications", FlatObjectUtilies.processCollection(qualifications, "qualifications"));
	}

	/**
	 * Works in two phases. First it prepares the element and vacation lines in the service
	 * response; then, only if an employee is present, it adds the employee's fields and the
	 * flattened response. Keys with dots address nested form fields under toInfo.
	 */
	private void loadHRInfoValues(DTOEmployee employee, DTOEmployeeHRInfoResponse employeeHRResponse,
			ListOfGenericValues values) {

		if (ObjectChecker.isNotEmptyOrNull(employeeHRResponse)
				&& ObjectChecker.isNotEmptyOrNull(employeeHRResponse.getEmployeeInfo())) {
			if (ObjectChecker.isNotEmptyOrNull(employeeHRResponse.getEmployeeInfo().getElementLines())) {
				for (DTOOfferElementUpdateLine line : employeeHRResponse.getEmployeeInfo().getElementLines()) {
					// Every element line gets a fresh sequential id for this replication site, so
					// it is held under a new id rather than the one the service sent.
					line.setId(SequentialUUID.geenerateStrUUID(ReplicationSiteSettings.getSiteSequence(),
							19));
					// oldCompValue records compValue as it was loaded. The prevalidator keeps that
					// field disabled.
					line.setOldCompValue(line.getCompValue());
				}
			}
			if (ObjectChecker.isNotEmptyOrNull(employeeHRResponse.getEmployeeInfo().getVacationLines())) {
				// Vacation lines get fresh ids the same way but keep no copy of an old value.
				for (DTOOfferVacationUpdateLine line : employeeHRResponse.getEmployeeInfo().getVacationLines()) {
					line.setId(SequentialUUID.geenerateStrUUID(ReplicationSiteSettings.getSiteSequence(),
							19));
				}
			}
		}

		// The line preparation above runs even without an employee, but in that case none of it
		// reaches values, because toInfo is only added after this check.
		if (ObjectChecker.isEmptyOrNull(employee)) {
			return;
		}

		// empGroup is added only when the employee has a group. The other fields below are added
		// even when their getters return null.
		if (ObjectChecker.isNotEmptyOrNull(employee.getGroup())) {
			values.addValue("empGroup", employee.getGroup());
		}
		values.addValue("supervisor", employee.getSupervisor());
		values.addValue("contractEndDate", employee.getContractEndDate());
		// The whole employee info from the response is flattened under "toInfo". The keys that
		// follow then address single paths inside it.
		values.addValue("toInfo", FlatObjectUtilies.createFlatObject(employeeHRResponse.getEmployeeInfo()));
		// When the service returned no employee info, or info without dimensions, the five
		// dimension paths fall back to the employee's own legal entity, branch, sector, analysis
		// set and department.
		if (ObjectChecker.isEmptyOrNull(employeeHRResponse.getEmployeeInfo())
				|| ObjectChecker.isEmptyOrNull(employeeHRResponse.getEmployeeInfo().getDimensions())) {
			values.addValue("toInfo.dimensions.legalEntity",
					employee.getLegalEntity());
			values.addValue("toInfo.dimensions.branch", employee.getBranch());
			values.addValue("toInfo.dimensions.sector", employee.getSector());
			values.addValue("toInfo.dimensions.analysisSet",
					employee.getAnalysisSet());
			values.addValue("toInfo.dimensions.department",
					employee.getDepartment());
		}

		values.addValue("drivingLicense", employee.getDrivingLicense());
		values.addValue("licenseEnd", employee.getLicenseEnd());
		values.addValue("drivingLicenseType", employee.getDrivingLicenseType());
		values.addValue("bankAccount", employee.getBankAccount());
		values.addValue("residency", FlatObjectUtilies.createFlatObject(employee.getResidency()));
		values.addValue("ssn", FlatObjectUtilies.createFlatObject(employee.getSsn()));
		values.addValue("passport", FlatObjectUtilies.createFlatObject(employee.getPassport()));
		values.addValue("workLicense", FlatObjectUtilies.createFlatObject(employee.getWorkLicense()));
		values.addValue("socialInsurance", FlatObjectUtilies.createFlatObject(employee.getSocialInsurance()));
		values.addValue("healthInsurance", FlatObjectUtilies.createFlatObject(employee.getHealthInsurance()));
		values.addValue("homelandContactInfo", FlatObjectUtilies.createFlatObject(employee.getHomelandContactInfo()));
		values.addValue("contactInfo", FlatObjectUtilies.createFlatObject(employee.getContactInfo()));
		values.addValue("laborID", employee.getLaborID());
		values.addValue("orgaInsuranceId", employee.getOrgaInsuranceId());
		values.addValue("n1", employee.getN1());
		values.addValue("n2", employee.getN2());
		values.addValue("n3", employee.getN3());
		values.addValue("n4", employee.getN4());
		values.addValue("n5", employee.getN5());
		values.addValue("b1", employee.getB1());
		values.addValue("b2", employee.getB2());
		values.addValue("b3", employee.getB3());
		values.addValue("b4", employee.getB4());
		values.addValue("b5", employee.getB5());
		values.addValue("description1", employee.getDescription1());
		values.addValue("description2", employee.getDescription2());
		values.addValue("description3", employee.getDescription3());
		values.addValue("description4", employee.getDescription4());
		values.addValue("description5", employee.getDescription5());
		values.addValue("description6", employee.getDescription6());
		values.addValue("description7", employee.getDescription7());
		values.addValue("description8", employee.getDescription8());
		values.addValue("description9", employee.getDescription9());
		values.addValue("description10", employee.getDescription10());
		values.addValue("description11", employee.getDescription11());
		values.addValue("description12", employee.getDescription12());
		values.addValue("description13", employee.getDescription13());
		values.addValue("description14", employee.getDescription14());
		values.addValue("description15", employee.getDescription15());
		values.addValue("description16", employee.getDescription16());
		values.addValue("description17", employee.getDescription17());
		values.addValue("description18", employee.getDescription18());
		values.addValue("description19", employee.getDescription19());
		values.addValue("description20", employee.getDescription20());
		values.addValue("ref1", employee.getRef1());
		values.addValue("ref2", employee.getRef2());
		values.addValue("ref3", employee.getRef3());
		values.addValue("ref4", employee.getRef4());
		values.addValue("ref5", employee.getRef5());
		values.addValue("ref6", employee.getRef6());
		values.addValue("ref7", employee.getRef7());
		values.addValue("ref8", employee.getRef8());
		values.addValue("ref9", employee.getRef9());
		values.addValue("ref10", employee.getRef10());
		values.addValue("departmentSection", employee.getDepartmentSection());
		// The tickets period, number and value under toInfo are taken from the employee record,
		// not from the service response, and are added after toInfo itself.
		values.addValue("toInfo.ticketsPeriod",
				FlatObjectUtilies.createFlatObject(employee.getTicketsPeriod()));
		values.addValue("toInfo.ticketsNumber", employee.getTicketsNumber());
		values.addValue("toInfo.ticketValue", employee.getTicketValue());
		values.addValue("description5", employee.getDescription5());
	}

	@SearcherContext(fieldId = "employee")
	public DTOCriteria filterWorkingEmployees(ActionContext actionContext) {
		// Limits the employee searcher to records whose employeeState equals the string form of
		// EmployeeState.Working.
		return DTOCriteriaBuilder.create().//
				field("employeeState").equal(EmployeeState.Working.toString()).//
				build();
	}

	@SearcherContext(fieldId = "empGroup")
	public DTOCriteria filterEmpGroup(ActionContext actionContext) {
		// The group searcher uses the shared master-group filter for the "Employee" entity.
		return GenericSearchContexts.filterMasterGroup("Employee");
	}

	@PostActor("hrPeriod")
	public ListOfGenericValues postHRPeriodAction(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// Acts only when a period was picked and the humanresource config turns on updating from
		// the period start. Otherwise it returns an empty list.
		if (ObjectChecker.isNotEmptyOrNull(actionContext.fieldValue()) && isUpdateInfoWithPeriodStart()) {
			DTOHRPeriod period = ActionContextUtils.getReference(actionContext,
					(EntityReferenceData) actionContext.fieldValue());
			Date startDate = period.getStartDate();
			listOfGenericValues.addValue("valueDate", startDate);
			// The year and period fields are guessed from the same start date for the context's
			// legal entity and are added to the same list.
			GenericPostActions.guessYearAndPeriod(actionContext.getLegalEntity(), listOfGenericValues, startDate);
		}
		return listOfGenericValues;
	}

	private boolean isUpdateInfoWithPeriodStart() {
		// Returns false when the module config is missing or its flag is not true. For example, a
		// null flag gives false.
		DTOHRConfiguration hrConfig = ActionContextUtils.fetchModuleConfig("humanresource", DTOHRConfiguration.class);
		if (ObjectChecker.isNotEmptyOrNull(hrConfig)) {
			return ObjectChecker.isTrue(hrConfig.getUpdateInfoWithPeriodStart());
		}
		return false;
	}
	
	@PreValidator("toInfo.elementLines.oldCompValue")
	public WidgetState prevalidateOldComValue(ActionContext actionContext) {
		// This returns Disabled in every case, whatever the context holds.
		return WidgetState.Disabled;
	}
	
	@GUIAction(id = "genEmployeeProvisionRecalc", mustBeSaved = true, contextFields = { "id" })
	public GUIActionResult genEmployeeProvisionRecalc(ActionContext actionContext, String id) {
		GUIActionResult result = new GUIActionResult();
		HRUtilityWS ws = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class);
		return result.newRecord(FlatObjectUtilies.createFlatObject(ws.generateEmployeeProvisionRecalcDoc(new SendRequest(id)).getData()));
	}

}
