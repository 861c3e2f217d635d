/*
 * Supplies the server-side form behaviour for job offer screens: searcher filters, button actions,
 * pre-validators and post-actors that fill in dependent fields once a field changes. Most handlers
 * read the changed value from the ActionContext, load the referenced entity through
 * ActionContextUtils.getReference, and return field-name/value pairs (ListOfGenericValues or
 * GUIActionResult) for the form to apply. Detail grids are returned as a FlatObjectList built by
 * processCollection under the grid's field name. Employee and candidate data are mapped onto offer
 * fields. Salary-structure lines can be copied in while keeping values already typed, and contract
 * end date and length in months are kept in step.
 */
package com.alrito.hr.postactions;

import static com.alrito.common.utilities.ObjectChecker.*;
import static com.alrito.specialserialization.FlatObjectUtilies.processCollection;

import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.flatobjects.LocalDateUtils;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.infra.contractsbase.modules.hr.DTOJobPosition;
import com.alrito.modules.commonbasic.contracts.EmployeeWS;
import com.alrito.modules.commonbasic.contracts.entities.DTOOrganizationPosition;
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.modules.humanresource.contracts.VacationTypeWS;
import com.alrito.modules.humanresource.contracts.details.DTOAbstractSalaryComponentLine;
import com.alrito.modules.humanresource.contracts.details.DTOAggregatedOfferLine;
import com.alrito.modules.humanresource.contracts.details.DTOCandidateElementLine;
import com.alrito.modules.humanresource.contracts.details.DTOOfferElementLine;
import com.alrito.modules.humanresource.contracts.details.DTOOfferVacationLine;
import com.alrito.modules.humanresource.contracts.details.DTOSalaryCompTypeFormulaLine;
import com.alrito.modules.humanresource.contracts.details.DTOSalaryElementLine;
import com.alrito.modules.humanresource.contracts.entities.DTOEmployeeHRInfo;
import com.alrito.modules.humanresource.contracts.entities.DTOHRCandidate;
import com.alrito.modules.humanresource.contracts.entities.DTOSalaryComponentType;
import com.alrito.modules.humanresource.contracts.entities.DTOSalaryStructure;
import com.alrito.modules.humanresource.contracts.entities.DTOVacationType;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOVacationsReq;
import com.alrito.modules.humanresource.enums.AllowanceType;
import com.alrito.modules.humanresource.enums.ClassificationType;
import com.alrito.modules.humanresource.enums.JobOfferState;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.time.Period;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = "JobOffer")
public class JobOfferPostActions {

	/**
	 * Limits the calculation-formula searcher on a salary line to the formulas listed on the
	 * line's component type. Formula references are de-duplicated before their ids are taken, so
	 * the same formula listed twice yields one id. When the component type cannot be loaded or
	 * lists no formulas, the criteria keep only the starting dummy expression and get no id
	 * restriction.
	 */
	@SearcherContexts(value = {
			@SearcherContext(entityTypes = { "UpdateEmployeeInfo" }, fieldId = "toInfo.elementLines.compCalculationFormula", contextFields = {
					"toInfo.elementLines.componentType" }),
			@SearcherContext(entityTypes = { "JobOffer", "CandidateJobOffer" }, fieldId = "elementLines.compCalculationFormula", contextFields = {
					"elementLines.componentType" }) })
	public DTOCriteria filterCalcFormula(ActionContext actionContext, EntityReferenceData compTypeRef) {
		DTOCriteriaBuilder.DTOExpressionBuilder expressionBuilder = DTOCriteriaBuilder.create().dummy();
		DTOSalaryComponentType componentType = (DTOSalaryComponentType) ActionContextUtils.getReference(actionContext, compTypeRef);
		if (isNotEmptyOrNull(componentType)) {
			List<DTOSalaryCompTypeFormulaLine> calculationFormulas = componentType.getRelatedCalculationFormulas();
			List<String> formulaIds = calculationFormulas.stream().map(e -> e.getCompCalculationFormula())
					.filter(ObjectChecker::isNotEmptyOrNull)
					.distinct().map(EntityReferenceData::getId).collect(Collectors.toList());
			if (isNotEmptyOrNull(formulaIds)) {
				expressionBuilder = expressionBuilder.and().field("id").in(formulaIds);
			}
		}
		return expressionBuilder.build();
	}

	/**
	 * Fills the offer's vacation grid for an employee and copies the employee's bank details; for
	 * any other offerFor type the result carries no updated values. Each vacation type is tested
	 * against the employee by a separate remote call, so the time taken grows with the number of
	 * vacation types.
	 */
	@GUIAction(id = "collectVacations", contextFields = { "offerFor" })
	public GUIActionResult collectVacations(ActionContext actionContext, EntityReferenceData offerFor) {
		GUIActionResult result = new GUIActionResult();
		if (areEqual(offerFor.getEntityType(), "Employee")) {
			var vacationTypeService = (VacationTypeWS) ServiceUtility.getServiceClient("VacationType");

			ListResult<EntityReferenceData> vacationTypes = vacationTypeService.listPageMatchingRef(new ListPageMatchingRequest("VacationType"));
			var applicableVacations = getApplicableVacations(vacationTypes, offerFor);

			List<DTOOfferVacationLine> vacationLines = new ArrayList<>();

			for (EntityReferenceData vacationType : applicableVacations) {
				DTOOfferVacationLine dtoOfferVacationLine = new DTOOfferVacationLine();
				dtoOfferVacationLine.setVacationType(vacationType);
				DTOVacationType dtoVacationType = (DTOVacationType) ActionContextUtils.getReference(actionContext, vacationType);
				// Days are filled only for a default that is present and non-zero; a zero or
				// missing default leaves the line's days empty. intValue drops any fraction, so a
				// default of 21.5 is stored as 21.
				if (isNotEmptyOrNull(dtoVacationType.getDefaultVacationDays()) && dtoVacationType.getDefaultVacationDays().intValue() != 0) {
					dtoOfferVacationLine.setAssignedVacationsDays(new BigDecimal(ObjectChecker.toZeroIfNull(dtoVacationType.getDefaultVacationDays()).intValue()));
				}
				vacationLines.add(dtoOfferVacationLine);
			}
			// The whole grid is sent back under offerVacationLines, so it replaces the lines
			// already on the form.
			FlatObjectList flatLines = processCollection(vacationLines, "offerVacationLines");
			result.addUpdatedValues("offerVacationLines", flatLines);

			DTOEmployee employee = (DTOEmployee) ActionContextUtils.getReference(actionContext, offerFor);
			if (employee != null) {
				result.addUpdatedValues("bankId", employee.getBankId());
				result.addUpdatedValues("bankAccount", employee.getBankAccount());
				result.addUpdatedValues("ibanNumber", employee.getIbanNumber());
			}
		}
		return result;
	}

	/**
	 * Keeps the vacation types, in list order, that the HR utility service reports as applicable
	 * to the given employee. A null result or empty list gives an empty list, and no service call
	 * is made.
	 */
	public static List<EntityReferenceData> getApplicableVacations(ListResult<EntityReferenceData> vacationTypes, EntityReferenceData offerFor) {
		List<EntityReferenceData> applicableVacations = new ArrayList<>();

		if (isEmptyOrNull(vacationTypes) || isEmptyOrNull(vacationTypes.getList())) {
			return applicableVacations;
		}

		for (EntityReferenceData vacationType : vacationTypes.getList()) {
			if (isApplicableForEmp(vacationType, offerFor)) {
				applicableVacations.add(vacationType);
			}
		}

		return applicableVacations;
	}

	/**
	 * Asks the humanresource utility service whether one vacation type applies to one employee;
	 * the service's Boolean is returned as a primitive boolean.
	 */
	private static boolean isApplicableForEmp(EntityReferenceData vacationType, EntityReferenceData offerFor) {
		var utilityService = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");
		DTOVacationsReq request = new DTOVacationsReq();
		request.setVacationType(vacationType);
		request.setEmployee(offerFor);
		GetResult<Boolean> applicableVacationOnEmp = utilityService.isApplicableVacationOnEmp(new SendRequest(request));
		return applicableVacationOnEmp.getData();
	}

	/**
	 * Rejection is refused with the CanNotModifyOfferState message whenever offerState already
	 * holds a value; only an offer with an empty state is switched to Rejected.
	 */
	@GUIAction(id = "rejectOffer", contextFields = { "offerState" })
	public GUIActionResult rejectReq(ActionContext actionContext, String offerState) {
		GUIActionResult result = new GUIActionResult();
		if (ObjectChecker.isNotEmptyOrNull(offerState)) {
			result.failure(NaMaText.resource("CanNotModifyOfferState"));
			return result;
		}
		result.addUpdatedValues("offerState", JobOfferState.Rejected.toString());
		return result;
	}

	/**
	 * When the source document is an HR candidate, it fills the offer from it: the candidate's
	 * employee becomes offerFor, and nationality, salary structure, job position and marital
	 * status are copied. Duties come from the job position, and the candidate's salary lines are
	 * converted into offer element lines. Any other document type, or an empty source, returns no
	 * values.
	 */
	@PostActor(value = "fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData fromDocRef = (EntityReferenceData) actionContext.fieldValue();
		if (isNotEmptyOrNull(fromDocRef)) {
			BaseEntityDTO fromDoc = ActionContextUtils.getReference(actionContext, fromDocRef);
			if (fromDoc instanceof DTOHRCandidate candidate) {
				values.addValue("offerFor", candidate.getEmployee());
				values.addValue("nationality", candidate.getNationality());
				values.addValue("salaryStructure", candidate.getSalaryStructure());

				EntityReferenceData jobPosition = candidate.getJobPosition();
				values.addValue("jobPosition", jobPosition);
				values.addValue("maritalStatus", candidate.getMaritalStatus());
				if (isNotEmptyOrNull(jobPosition)) {
					DTOJobPosition dtoJobPosition = (DTOJobPosition) ActionContextUtils.getReference(actionContext, jobPosition);
					values.addValue("dutiesAndTasks", dtoJobPosition.getDutiesAndTasks());
				}

				List<DTOOfferElementLine> offerElementLines = new ArrayList<>();
				for (DTOCandidateElementLine line : candidate.getElementLines()) {
					DTOOfferElementLine newLine = new DTOOfferElementLine();
					convertHRCandidateElementLineToOfferElementLine(line, newLine);
					offerElementLines.add(newLine);
				}
				values.addValue("elementLines", (processCollection(offerElementLines, "elementLines")));
			}
		}

		return values;
	}

	/**
	 * Copies the eight salary fields shared by candidate and offer lines: formula, component type,
	 * value, criteria, date range, calendar and issuance. No id is copied, and the target is typed
	 * as the common base class so any line subclass can receive them.
	 */
	public static void convertHRCandidateElementLineToOfferElementLine(DTOCandidateElementLine line, DTOAbstractSalaryComponentLine newLine) {
		newLine.setCompCalculationFormula(line.getCompCalculationFormula());
		newLine.setComponentType(line.getComponentType());
		newLine.setCompValue(line.getCompValue());
		newLine.setCriteriaDefinition(line.getCriteriaDefinition());
		newLine.setFromDate(line.getFromDate());
		newLine.setToDate(line.getToDate());
		newLine.setHrCalendar(line.getHrCalendar());
		newLine.setIssuance(line.getIssuance());
	}

	/**
	 * Fills the offer from whoever it is for. An Employee reference brings personal, bank, ticket,
	 * placement and residency data. Start date and salary structure come only when the employee's
	 * HR info has an hr record, and duties come from the job position. An HRCandidate reference
	 * copies the same fields and salary lines as postFromDoc, except offerFor. Other entity types
	 * return no values.
	 */
	@PostActor(value = "offerFor")
	public ListOfGenericValues postOfferFor(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData referenceData = (EntityReferenceData) actionContext.fieldValue();

		if (isNotEmptyOrNull(referenceData)) {
			if (ObjectChecker.areEqual(referenceData.getEntityType(), "Employee")) {
				DTOEmployee dtoEmployee = (DTOEmployee) ActionContextUtils.getReference(actionContext, referenceData);
				if (ObjectChecker.isNotEmptyOrNull(dtoEmployee)) {
					values.addValue("nationality", dtoEmployee.getNationality2());

					EntityReferenceData jobPosition = dtoEmployee.getJobPosition();
					values.addValue("jobPosition", jobPosition);
					values.addValue("jobTitle", dtoEmployee.getJobTitle());
					values.addValue("maritalStatus", dtoEmployee.getMaritalStatus());
					values.addValue("bankId", dtoEmployee.getBankId());
					values.addValue("ibanNumber", dtoEmployee.getIbanNumber());
					values.addValue("ticketsNumber", dtoEmployee.getTicketsNumber());
					// Ticket period is a value/uom pair written as two dotted sub-fields, and only
					// when the employee has one.
					if (ObjectChecker.isNotEmptyOrNull(dtoEmployee.getTicketsPeriod())) {
						values.addValue("ticketsPeriod.value", dtoEmployee.getTicketsPeriod().getValue());
						values.addValue("ticketsPeriod.uom", dtoEmployee.getTicketsPeriod().getUom());
					}
					values.addValue("ticketValue", dtoEmployee.getTicketValue());
					values.addValue("empWorkPlace", dtoEmployee.getEmpWorkPlace());
					values.addValue("employeeDepartment", dtoEmployee.getEmployeeDepartment());
					values.addValue("orgPosition", dtoEmployee.getOrganizationPosition());
					values.addValue("superPosition", dtoEmployee.getSuperPosition());
					if (dtoEmployee.getResidency() != null) {
						values.addValue("residencyId", dtoEmployee.getResidency().getNumber());
					}

					EntityReferenceData hrEmployeeRef = dtoEmployee.getHrEmployeeRef();
					if (isNotEmptyOrNull(hrEmployeeRef)) {
						DTOEmployeeHRInfo dtoEmployeeHRInfo = (DTOEmployeeHRInfo) ActionContextUtils.getReference(actionContext, hrEmployeeRef);
						// Start date is tied to the same check as the salary structure, so an
						// employee without an hr record gets neither field filled.
						if (isNotEmptyOrNull(dtoEmployeeHRInfo.getHr())) {
							values.addValue("startDate", dtoEmployee.getCommencementDate());
							values.addValue("salaryStructure", dtoEmployeeHRInfo.getHr().getSalaryStructure());
						}
					}

					if (isNotEmptyOrNull(jobPosition)) {
						DTOJobPosition dtoJobPosition = (DTOJobPosition) ActionContextUtils.getReference(actionContext, jobPosition);
						values.addValue("dutiesAndTasks", dtoJobPosition.getDutiesAndTasks());
					}
				}
			}

			if (ObjectChecker.areEqual(referenceData.getEntityType(), "HRCandidate")) {
				DTOHRCandidate candidate = (DTOHRCandidate) ActionContextUtils.getReference(actionContext, referenceData);
				if (ObjectChecker.isNotEmptyOrNull(candidate)) {
					values.addValue("nationality", candidate.getNationality());
					values.addValue("salaryStructure", candidate.getSalaryStructure());

					EntityReferenceData jobPosition = candidate.getJobPosition();
					values.addValue("jobPosition", jobPosition);
					values.addValue("maritalStatus", candidate.getMaritalStatus());
					if (ObjectChecker.isNotEmptyOrNull(jobPosition)) {
						DTOJobPosition dtoJobPosition = (DTOJobPosition) ActionContextUtils.getReference(actionContext, jobPosition);
						values.addValue("dutiesAndTasks", dtoJobPosition.getDutiesAndTasks());
					}

					List<DTOOfferElementLine> offerElementLines = new ArrayList<>();
					for (DTOCandidateElementLine line : candidate.getElementLines()) {
						DTOOfferElementLine newLine = new DTOOfferElementLine();
						convertHRCandidateElementLineToOfferElementLine(line, newLine);
						offerElementLines.add(newLine);
					}
					values.addValue("elementLines", (processCollection(offerElementLines, "elementLines")));
				}
			}

		}
		// Clearing offerFor blanks these ten dependent fields so values from the previous person
		// do not stay on the form.
		if (isEmptyOrNull(referenceData)) {
			values.addValue("nationality", null);
			values.addValue("jobPosition", null);
			values.addValue("empWorkPlace", null);
			values.addValue("employeeDepartment", null);
			values.addValue("orgPosition", null);
			values.addValue("superPosition", null);
			values.addValue("residencyId", null);
			values.addValue("startDate", null);
			values.addValue("salaryStructure", null);
			values.addValue("dutiesAndTasks", null);
		}

		return values;
	}

	/**
	 * After the salary structure changes, it may replace the element lines and then returns the
	 * list, flattened, as elementLines. filterComponents clears and refills the same list object
	 * that is flattened here, so a copy-on-use structure's lines reach the form. Otherwise the
	 * lines go back as they came.
	 */
	@PostActor(entityTypes = { "JobOffer", "AggregatedJobOffer", "CandidateJobOffer" }, value = "salaryStructure", contextFields = { "elementLines", "housingAllowanceType", "transportationAllowanceType" })
	public ListOfGenericValues postSalaryStructure(ActionContext actionContext, List<DTOSalaryElementLine> elementsLines, String housingType,
			String transportationType) {
		EntityReferenceData salaryStructure = (EntityReferenceData) actionContext.fieldValue();
		ListOfGenericValues values = filterComponents(actionContext, elementsLines, salaryStructure);

		FlatObjectList flatdetails = FlatObjectUtilies.processCollection(elementsLines, "elementLines");
		GenericValue detailsGenericValues = new GenericValue("elementLines", flatdetails);
		values.addValue(detailsGenericValues);
		return values;
	}

	/**
	 * Returns the structure's housing and transportation allowance types as values, and, only when
	 * the structure's copyWhenUse flag is true, it rewrites elementsLines in place with the
	 * structure's own lines. A copied line whose value is empty or zero takes the value of the old
	 * line for the same component type. For example, an old housing line of 1500 and a structure
	 * housing line of 0 give a new line worth 1500.
	 */
	private <T extends DTOAbstractSalaryComponentLine> ListOfGenericValues filterComponents(ActionContext actionContext, List<T> elementsLines, EntityReferenceData salaryStructure) {
		boolean isNoneHousingType = false;
		boolean isNoneTransType = false;

		ListOfGenericValues values = new ListOfGenericValues();
		// The snapshot is taken before the clear below, so the old values are still there to look
		// up after the original list is emptied.
		List<T> elementsLinesCopy = new ArrayList<>(elementsLines); // Create a copy of the original collection
		if (ObjectChecker.isNotEmptyOrNull(salaryStructure)) {
			DTOSalaryStructure dtoSalaryStructure = (DTOSalaryStructure) ActionContextUtils.getReference(actionContext, salaryStructure);
			Boolean copyWhenUse = dtoSalaryStructure.getCopyWhenUse();
			if (isNotEmptyOrNull(dtoSalaryStructure.getHousingAllowanceType())) {
				values.addValue("housingAllowanceType", dtoSalaryStructure.getHousingAllowanceType());
			}
			if (isNotEmptyOrNull(dtoSalaryStructure.getTransportationAllowanceType())) {
				values.addValue("transportationAllowanceType", dtoSalaryStructure.getTransportationAllowanceType());
			}
			if (copyWhenUse) {
				elementsLines.clear(); // Clear the original collection

				List<T> filteredElementLines = new ArrayList<>();
				var elementLines = dtoSalaryStructure.getElementLines();
				// The structure's lines are cast to the caller's line type, and these same objects
				// get their id and value changed below before they are added to the caller's list.
				for (T dtoSalaryElementLine : (List<T>) elementLines) {
					EntityReferenceData componentType = dtoSalaryElementLine.getComponentType();
					DTOSalaryComponentType dtoSalaryComponentType = (DTOSalaryComponentType) ActionContextUtils.getReference(actionContext, componentType);
					boolean housingCondition = isNoneHousingType && ObjectChecker.areEqual(dtoSalaryComponentType.getClassificationType(), ClassificationType.HousingAllowance);
					boolean transCondition = isNoneTransType && ObjectChecker.areEqual(dtoSalaryComponentType.getClassificationType(), ClassificationType.TransportationAllowance);

					if (ObjectChecker.isFalse(housingCondition || transCondition)) {
						filteredElementLines.add(dtoSalaryElementLine); 
					}
					// Give each line copied from the structure a new id
					dtoSalaryElementLine.setId(SequentialUUID.geenerateStrUUID(0, 19));

					// Only the first old line with an equal component type is used. A non-zero
					// value from the structure is kept, not overwritten.
					T oldLine = findComponentLine(elementsLinesCopy, componentType);
					if (oldLine != null && isEmptyOrZero(dtoSalaryElementLine.getCompValue())) {
						dtoSalaryElementLine.setCompValue(oldLine.getCompValue());
					}
				}
				elementsLines.addAll(filteredElementLines);

			}
		}
		return values;
	}

	/**
	 * Linear search for the first line whose component type reference equals the given one;
	 * returns null when none matches or the list is empty.
	 */
	private <T extends DTOAbstractSalaryComponentLine> T findComponentLine(List<T> elementsLinesCopy, EntityReferenceData componentType) {
		for (T line : elementsLinesCopy) {
			if (areEqual(line.getComponentType(), componentType)) {
				return line;
			}
		}
		return null;
	}

	/**
	 * Works out contract length in whole months whenever start or end date changes; with either
	 * date missing, nothing is returned. One day is added to the end date so the end day counts as
	 * worked. A start on the 1st and an end on the last day of that month give exactly 1 month,
	 * where the unadjusted range would be 0 months and some days. toTotalMonths discards leftover
	 * days.
	 */
	@PostActors(value = {
			@PostActor(value = "startDate", contextFields = { "startDate", "contractEndDate" }),
			@PostActor(value = "contractEndDate", contextFields = { "startDate", "contractEndDate" })
	})
	public ListOfGenericValues postDate(ActionContext context, Date startDate, Date endDate) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (isAnyEmptyOrNull(startDate, endDate)) {
			return values;
		}
		var localStartDate = LocalDateUtils.dateToLocalDate(startDate);
		var localEndDate = LocalDateUtils.dateToLocalDate(endDate);
		Period period = Period.between(localStartDate, localEndDate.plusDays(1));
		values.addValue("contractPeriodInMonths", BigDecimal.valueOf(period.toTotalMonths()));
		return values;
	}

	/**
	 * Goes the other way from postDate: it derives the end date from the start date and the month
	 * count. It writes nothing when the start is missing or the period is empty or zero. intValue
	 * drops any fraction, so 12.7 months is added as 12.
	 */
	@PostActor(value = "contractPeriodInMonths", contextFields = { "startDate", "contractPeriodInMonths" })
	public ListOfGenericValues postContractPeriodInMonths(ActionContext context, Date startDate, BigDecimal contractPeriod) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (isNotEmptyOrNull(startDate) && isNotEmptyOrZero(contractPeriod)) {
			values.addValue("contractEndDate", LocalDateUtils.addMonthsToDate(contractPeriod.intValue(), startDate));
		}
		return values;
	}

	/**
	 * Refreshes duties from the chosen organization position. It returns nothing when the current
	 * duties text is null, empty or only whitespace, so text only ever replaces existing duties.
	 * An empty position reference also returns nothing.
	 */
	@PostActor(entityTypes = { "JobOffer", "AggregatedJobOffer", "CandidateJobOffer" }, value = "orgPosition", contextFields = "dutiesAndTasks")
	public ListOfGenericValues postorgPosAction(ActionContext actionContext, String currValue) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (isEmptyOrNull(currValue) || isEmptyOrNull(currValue.trim())) {
			return values;
		}

		EntityReferenceData jobPosRef = (EntityReferenceData) actionContext.fieldValue();
		if (isNotEmptyOrNull(jobPosRef)) {
			DTOOrganizationPosition jobPos =
					(DTOOrganizationPosition) ActionContextUtils.getReference(actionContext, jobPosRef);
			values.addValue("dutiesAndTasks", jobPos.getDutiesAndTasks());
		}
		return values;
	}

	/**
	 * Same as postorgPosAction, but the duties come from a job position entity; blank current
	 * duties or an empty reference return no values.
	 */
	@PostActor(entityTypes = { "JobOffer", "AggregatedJobOffer", "CandidateJobOffer" }, value = "jobPosition", contextFields = "dutiesAndTasks")
	public ListOfGenericValues postJobPosAction(ActionContext actionContext, String currValue) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (isEmptyOrNull(currValue) || isEmptyOrNull(currValue.trim())) {
			return values;
		}

		EntityReferenceData jobPosRef = (EntityReferenceData) actionContext.fieldValue();
		if (isNotEmptyOrNull(jobPosRef)) {
			DTOJobPosition jobPos =
					(DTOJobPosition) ActionContextUtils.getReference(actionContext, jobPosRef);
			values.addValue("dutiesAndTasks", jobPos.getDutiesAndTasks());
		}
		return values;
	}

	/**
	 * Sets the assigned days on the edited vacation line from the type's default, with any
	 * fraction dropped. A missing type or missing default clears the days. Unlike
	 * collectVacations, a default of zero is written as 0 here rather than left empty.
	 */
	@PostActor(entityTypes = { "JobOffer", "AggregatedJobOffer", "CandidateJobOffer" }, value = "offerVacationLines.vacationType")
	public ListOfGenericValues postVacationType(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();

		EntityReferenceData vacTypeRef = (EntityReferenceData) actionContext.fieldValue();
		if (isNotEmptyOrNull(vacTypeRef)) {
			DTOVacationType dtoVacationType = (DTOVacationType) ActionContextUtils.getReference(actionContext, vacTypeRef);
			if (isNotEmptyOrNull(dtoVacationType.getDefaultVacationDays())) {
				values.addValue("offerVacationLines.assignedVacationsDays", new BigDecimal(dtoVacationType.getDefaultVacationDays().intValue()));
			} else {
				values.addValue("offerVacationLines.assignedVacationsDays", null);
			}
		} else
			values.addValue("offerVacationLines.assignedVacationsDays", null);

		return values;
	}

	/**
	 * Its annotation lists car under fieldsToPrevalidate, tying it to prevalidateCar below; the
	 * method itself changes no values.
	 */
	@PostActor(entityTypes = { "JobOffer", "AggregatedJobOffer", "CandidateJobOffer" }, value = "transportationAllowanceType", fieldsToPrevalidate = "car")
	public ListOfGenericValues postTransportationAllowanceType(ActionContext actionContext) {
		return new ListOfGenericValues();
	}

	/**
	 * The car field is enabled only when the transportation allowance type equals
	 * AllowanceType.Insured; any other value, including null, disables it.
	 */
	@PreValidator(entityTypes = { "JobOffer", "AggregatedJobOffer", "CandidateJobOffer" }, value = "car", contextFields = "transportationAllowanceType")
	public WidgetState prevalidateCar(ActionContext actionContext, String transportationType) {
		if (ObjectChecker.areEqual(transportationType, AllowanceType.Insured)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	/**
	 * Both the generated document book and term searchers on an aggregated offer are limited to
	 * records whose documentType is JobOffer.
	 */
	@SearcherContexts(value = {
			@SearcherContext(entityTypes = {"AggregatedJobOffer"}, fieldId = "generatedDocBook"),
			@SearcherContext(entityTypes = {"AggregatedJobOffer"}, fieldId = "generatedDocTerm"),

	})
	public DTOCriteria filterGenBook(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("documentType").equal("JobOffer").build();
	}

	/**
	 * Fills the aggregated offer's details grid with one line per employee that matches the range,
	 * definition and collect-by references. Each line gets a new reference built from the found
	 * employee's entity type, id, code and actual code. With no matches an empty grid is still
	 * sent, which replaces any existing detail lines.
	 */
	@GUIAction(entityTypes = "AggregatedJobOffer", id = "collectEmployees", contextFields = { "empRange", "empDefinition", "collectByRef1", "collectByRef2", "collectByRef3", "collectByRef4", "collectByRef5" })
	public GUIActionResult collectEmployees(ActionContext actionContext, FlatObject flatObject, EntityReferenceData empDefinition,
			EntityReferenceData ref1,
			EntityReferenceData ref2,
			EntityReferenceData ref3,
			EntityReferenceData ref4,
			EntityReferenceData ref5) {

		GUIActionResult result = new GUIActionResult();
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = SalarySheetPostActions.buildCriteriaExpressions(actionContext, null, null, null, flatObject, false, empDefinition, ref1, ref2, ref3, ref4, ref5,
				null);
		criteria = criteria.and().field("employeeState").equal("");
		EmployeeWS employeeWS = (EmployeeWS) ServiceUtility.getServiceClient("Employee");
		ListResult<EntityReferenceData> employees = employeeWS.listPageMatchingRef(new ListPageMatchingRequest("Employee", criteria.build()));
		List<DTOAggregatedOfferLine> offeredEmployees = new ArrayList<>();
		if (ObjectChecker.isNotEmptyOrNull(employees) && ObjectChecker.isNotEmptyOrNull(employees.getList())) {
			for (EntityReferenceData currentEmp : employees.getList()) {
				DTOAggregatedOfferLine line = new DTOAggregatedOfferLine();
				line.setOfferFor(new EntityReferenceData(currentEmp.getEntityType(), currentEmp.getId(), currentEmp.getCode(), currentEmp.getActualCode()));
				offeredEmployees.add(line);
			}
		}
		FlatObjectList flatLines = processCollection(offeredEmployees, "details");
		result.addUpdatedValues("details", flatLines);
		return result;
	}


	/**
	 * Copies the component type's default calendar onto the edited salary line. With no default
	 * calendar, no value is returned, so the line's current calendar is kept. An empty component
	 * type returns early without loading anything.
	 */
	@PostActor(value = "elementLines.componentType", entityTypes = { "JobOffer", "AggregatedJobOffer", "CandidateJobOffer" })
	public ListOfGenericValues postComponentType(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		
		if(ObjectChecker.isEmptyOrNull(actionContext.fieldValue())) {
			return values;
		}
		
		EntityReferenceData salaryComponentTypeRef = (EntityReferenceData) actionContext.fieldValue();
		DTOSalaryComponentType dtoSalaryComponentTypeRef = (DTOSalaryComponentType) ActionContextUtils.getReference(actionContext, salaryComponentTypeRef);
		
		 if(dtoSalaryComponentTypeRef.getDefaultCalendar() != null) {
		
			 values.addValue("elementLines.hrCalendar" ,dtoSalaryComponentTypeRef.getDefaultCalendar());
		 }
			return values;
	}
	
	/**
	 * Restricts the employee-definition searcher to definitions whose forType is Employee.
	 */
	@SearcherContext(fieldId = "empDefinition")
	public DTOCriteria filterEmpDefinition(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("forType").equal("Employee").build();
	}
	
}
