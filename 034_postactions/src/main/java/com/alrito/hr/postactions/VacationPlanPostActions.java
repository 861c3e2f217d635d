/*
 * Drives the vacation plan form, whose details grid holds one master row per employee followed by
 * slave rows for that employee's attendants whose ticket-apply flag is set. collectEmployees fills
 * the grid from a range search. Post-actions keep each row's contract balance, vacation type and
 * requested period in step as the header type, row employee, row type or dates change. Balances
 * are read from the employee's HR info, while periods and missing dates are computed by the HR
 * utility service. Master rows carry an empty masterRowId, and attendant rows point at their
 * master's id through masterRowId and at the source attendant line through sourceRowId.
 */
package com.alrito.hr.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.constants.DateWrapper;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.basic.enums.RelationType;
import com.alrito.modules.commonbasic.contracts.EmployeeWS;
import com.alrito.modules.commonbasic.contracts.details.DTOAttendantLine;
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.modules.humanresource.contracts.details.DTOEmployeeVacationLine;
import com.alrito.modules.humanresource.contracts.details.DTOVacationPlanLine;
import com.alrito.modules.humanresource.contracts.entities.DTOEmployeeHRInfo;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOTotalVacationsRequest;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = "VacationPlanDocument")
public class VacationPlanPostActions {

	@GUIAction(id = "collectEmployees",
			contextFields = "vacationType",
			questions = {
					"fromEmployee", "toEmployee",
					"fromEmployeeDepartment", "toEmployeeDepartment",
					"fromAnalysisSet", "toAnalysisSet",
					"fromBranch", "toBranch",
					"fromSector", "toSector",
					"fromDepartment", "toDepartment"
			},
			questionsMetadata = @GUIFields(
					fields = {
							@GuiField(id = "fromEmployee", type = FieldType.Reference,
									referenceEntityType = "Employee"),
							@GuiField(id = "toEmployee", type = FieldType.Reference,
									referenceEntityType = "Employee"),
							@GuiField(id = "fromSector", type = FieldType.Reference,
									referenceEntityType = "Sector"),
							@GuiField(id = "toSector", type = FieldType.Reference,
									referenceEntityType = "Sector"),
							@GuiField(id = "fromBranch", type = FieldType.Reference,
									referenceEntityType = "Branch"),
							@GuiField(id = "toBranch", type = FieldType.Reference,
									referenceEntityType = "Branch"),
							@GuiField(id = "fromAnalysisSet", type = FieldType.Reference,
									referenceEntityType = "AnalysisSet"),
							@GuiField(id = "toAnalysisSet", type = FieldType.Reference,
									referenceEntityType = "AnalysisSet"),
							@GuiField(id = "fromEmployeeDepartment", type = FieldType.Reference,
									referenceEntityType = "EmployeeDepartment"),
							@GuiField(id = "toEmployeeDepartment", type = FieldType.Reference,
									referenceEntityType = "EmployeeDepartment"),
							@GuiField(id = "fromDepartment", type = FieldType.Reference,
									referenceEntityType = "EmployeeDepartment"),
							@GuiField(id = "toDepartment", type = FieldType.Reference,
									referenceEntityType = "EmployeeDepartment")
					}
			)
	)
	public GUIActionResult collectEmployees(ActionContext actionContext,
			EntityReferenceData vacationType,
			EntityReferenceData fromEmp, EntityReferenceData toEmp,
			EntityReferenceData fromEmployeeDepartment, EntityReferenceData toEmployeeDepartment,
			EntityReferenceData fromAnalysisSet, EntityReferenceData toAnalysisSet,
			EntityReferenceData fromBranch, EntityReferenceData toBranch,
			EntityReferenceData fromSector, EntityReferenceData toSector,
			EntityReferenceData fromDepartment, EntityReferenceData toDepartment
	) {
		GUIActionResult result = new GUIActionResult();
		// The from/to pairs are handed to VacationTransferPostActions.bulidSearchingCriteria, so
		// employee selection follows the criteria that class builds; matching references are then
		// listed from the Employee service.
		DTOCriteria criteria = VacationTransferPostActions.bulidSearchingCriteria(actionContext, fromEmp, toEmp,
				fromSector, toSector, fromBranch, toBranch, fromAnalysisSet, toAnalysisSet, fromEmployeeDepartment,
				toEmployeeDepartment, fromDepartment, toDepartment);
		EmployeeWS employeeWS = ServiceUtility.getServiceClient("Employee");
		ListResult<EntityReferenceData> employees = employeeWS
				.listPageMatchingRef(new ListPageMatchingRequest("Employee", criteria));

		List<DTOVacationPlanLine> lines = new ArrayList<>();
		// Each employee gets a new master row with a GUI id, relation Himself, a name in the
		// user's language and its balance for the header vacation type. Master-row values and
		// attendant rows go to the result's update list, with the attendants keyed under the new
		// row id.
		for (EntityReferenceData employee : employees.getList()) {
			Integer balance = findVacationBalanceForEmployee(actionContext, employee, vacationType).intValue();
			DTOVacationPlanLine line = new DTOVacationPlanLine();
			line.setId(SequentialUUID.guiUUID());
			line.setEmployee(employee);
			line.setRelationType(RelationType.Himself.name());
			line.setName(actionContext.isArabic() ? employee.getName1() : employee.getName2());
			updateMasterEmployeeLine(actionContext, employee, result.getUpdateList());
			addAttendantsToLines(actionContext, employee, line.getId(), result.getUpdateList());
			line.setVacationBalanceFromContract(balance);
			lines.add(line);
		}
		// The lines are flattened under the details key before being sent back as the grid's
		// value.
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(lines, "details");
		result.addUpdatedValues("details", flatLines);
		return result;
	}

	/**
	 * Follows the chain employee reference, employee, HR employee reference, HR info and its
	 * assigned vacations, returning 0 as soon as any step is missing. The first assigned line with
	 * the given vacation type supplies the balance, truncated to a whole number, so 12.5 assigned
	 * days gives 12. If no line matches, the result is also 0.
	 */
	private Integer findVacationBalanceForEmployee(ActionContext actionContext, EntityReferenceData employeeRef,
			EntityReferenceData vacationType) {
		if (employeeRef == null)
			return 0;
		DTOEmployee employee = ActionContextUtils.getReference(actionContext, employeeRef);
		if (employee == null)
			return 0;
		EntityReferenceData hrEmployeeRef = employee.getHrEmployeeRef();
		if (ObjectChecker.isEmptyOrNull(hrEmployeeRef))
			return 0;
		DTOEmployeeHRInfo info = ActionContextUtils.getReference(actionContext, hrEmployeeRef);
		if (info == null)
			return 0;
		List<DTOEmployeeVacationLine> employeeVacations = info.getHr().getAssignedVacations();
		BigDecimal balance = BigDecimal.ZERO;
		for (DTOEmployeeVacationLine line : employeeVacations) {
			if (ObjectChecker.areEqual(line.getVacationType(), vacationType)) {
				balance = line.getAssignedVacationsDays();
				// Only the first match counts; later lines with the same type are ignored.
				break;
			}
		}
		return balance.intValue();
	}

	@PreValidator(value = "details.vacationBalanceFromContract")
	public WidgetState prevalidateBalance(ActionContext context) {
		// The contract balance column is always read-only and is filled only by the post-actions
		// here.
		return WidgetState.Disabled;
	}

	@PostActor(value = "vacationType", contextFields = "details")
	public ListOfGenericValues postVacationType(ActionContext context, List<DTOVacationPlanLine> lines) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// Rows with no type of their own take the new header type, and then every row's balance is
		// recomputed with that row's type, so rows that already had a different type keep it. The
		// full grid is sent back afterwards.
		for (DTOVacationPlanLine line : lines) {
			if (ObjectChecker.isEmptyOrNull(line.getVacationType()))
				line.setVacationType(context.fieldValue());
			line.setVacationBalanceFromContract(findVacationBalanceForEmployee(context, line.getEmployee(), line.getVacationType()).intValue());
		}
		listOfGenericValues.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
		return listOfGenericValues;
	}

	@PostActor(value = "details.employee",
			contextFields = {
					"details.id",
					"vacationType",
					"details.vacationType"
			})
	public ListOfGenericValues postEmployee(ActionContext context, String masterId, EntityReferenceData headerType,
			EntityReferenceData vacationType) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// An empty row type falls back to the header type, which is also written into the row so
		// later balance and date calculations see it.
		if (ObjectChecker.isEmptyOrNull(vacationType)) {
			listOfGenericValues.addValue("details.vacationType", headerType);
			vacationType = headerType;
		}
		listOfGenericValues.addValue("details.vacationBalanceFromContract", findVacationBalanceForEmployee(context, context.fieldValue(), vacationType));
		// The attendant rows need a master id to attach to, so a new row without an id is given
		// one here before they are built.
		if (ObjectChecker.isEmptyOrNull(masterId)) {
			masterId = SequentialUUID.guiUUID();
			listOfGenericValues.addValue("details.id", masterId);
		}
		updateMasterEmployeeLine(context, context.fieldValue(), listOfGenericValues);
		addAttendantsToLines(context, context.fieldValue(), masterId, listOfGenericValues);
		return listOfGenericValues;
	}

	private void updateMasterEmployeeLine(ActionContext actionContext, EntityReferenceData employeeRef,
			ListOfGenericValues listOfGenericValues) {
		// An empty masterRowId marks the row as a master row, unlike attendant rows, which carry
		// their master's id.
		listOfGenericValues.addValue("details.masterRowId", "");

		if (employeeRef != null) {
			listOfGenericValues.addValue("details.relationType",
					RelationType.Himself.name());
			// Name2 is added first and, for Arabic users, Name1 is added after it under the same
			// key, matching the name choice in collectEmployees.
			listOfGenericValues.addValue("details.name",
					employeeRef.getName2());
			if (actionContext.isArabic())
				listOfGenericValues.addValue("details.name",
						employeeRef.getName1());
		} else {
			// With no employee, the relation and name are blanked.
			listOfGenericValues.addValue("details.relationType",
					"");
			listOfGenericValues.addValue("details.name",
					"");
		}
	}

	private void addAttendantsToLines(ActionContext actionContext, EntityReferenceData employeeRef, String masterId,
			ListOfGenericValues listOfGenericValues) {
		List<DTOVacationPlanLine> attendants = new ArrayList<>();
		// An unresolved employee produces no attendant rows and no slave fields.
		DTOEmployee employee = ActionContextUtils.getReference(actionContext, employeeRef);
		if (employee == null)
			return;

		for (DTOAttendantLine line : employee.getAttendants()) {
			// Only attendants whose ticket-apply flag is set become rows.
			if (line.getIsTicketApplyTo()) {
				attendants.add(createVacationPlanLine(employeeRef, masterId, line));
			}
		}
		// The attendant rows are sent as slave fields of the details grid under the master id.
		listOfGenericValues.addSlaveFields("details",
				masterId, FlatObjectUtilies.processCollection(attendants, "details"));
	}

	private DTOVacationPlanLine createVacationPlanLine(EntityReferenceData employee, String masterId,
			DTOAttendantLine attendantLine) {
		DTOVacationPlanLine line = new DTOVacationPlanLine();
		// The row keeps the master employee's reference but takes the attendant's name and
		// relation type; masterRowId links it to its master and sourceRowId to the attendant line
		// it came from. No id, type or balance is set here.
		line.setEmployee(employee);
		line.setName(attendantLine.getName());
		line.setRelationType(attendantLine.getRelationType());
		line.setMasterRowId(masterId);
		line.setSourceRowId(attendantLine.getId());
		return line;
	}

	@PostActor(value = "details.vacationType",
			contextFields = "details.employee")
	public ListOfGenericValues postDetVactionType(ActionContext context, EntityReferenceData employee) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// Changing a row's type only recomputes that row's balance for the row's employee.
		listOfGenericValues.addValue("details.vacationBalanceFromContract",
				findVacationBalanceForEmployee(context, employee, context.fieldValue()));
		return listOfGenericValues;
	}

	@PostActors(
			{
					@PostActor(value = "details.startDate",
							contextFields = {
									"details.startDate",
									"details.returnDate",
									"details.vacationType",
									"details.employee" }),
					@PostActor(value = "details.returnDate",
							contextFields = {
									"details.startDate",
									"details.returnDate",
									"details.vacationType",
									"details.employee" }),
					@PostActor(value = "details.requestedVacationPeriod",
							contextFields = {
									"details.startDate",
									"details.returnDate",
									"details.vacationType",
									"details.employee" })
			}
	)
	public ListOfGenericValues postDate(ActionContext context, Date startDate, Date endDate,
			EntityReferenceData vacationType, EntityReferenceData empRef) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// One handler serves three fields, so the triggering field id decides the direction. A
		// period change computes a missing date, while a start or return date change computes the
		// period. The endDate parameter is bound to details.returnDate.
		if (!ObjectChecker.areEqual(context.getFieldId(), "details.startDate")
				&& !ObjectChecker.areEqual(context.getFieldId(),
						"details.returnDate")) {
			BigDecimal leavePeriod = context.fieldValue();
			calcMissingDateFromPeriod(context, leavePeriod, vacationType, listOfGenericValues, startDate, endDate,
					empRef);
		} else {
			// The period is set to 0 unless both dates, the type and the employee are present;
			// otherwise the HR service computes the net days.
			listOfGenericValues.addValue("details.requestedVacationPeriod",
					startDate != null && endDate != null && vacationType != null && empRef != null ? calcVacPeriodByStartAndEndDates(
							context, endDate, startDate, empRef, vacationType)
							: 0);
		}

		return listOfGenericValues;
	}

	private void calcMissingDateFromPeriod(ActionContext actionContext, BigDecimal leavePeriod,
			EntityReferenceData vacationTypeRef,
			ListOfGenericValues values,
			Date startDate, Date endDate, EntityReferenceData empRef) {
		// Returns without output unless the period, type and employee are set together with at
		// least one of the two dates.
		if (!ObjectChecker.areAllNotEmptyOrNull(startDate, leavePeriod, vacationTypeRef, empRef)
				&& !ObjectChecker.areAllNotEmptyOrNull(endDate, leavePeriod, vacationTypeRef, empRef))
			return;
		// Both date and period calculations use the HR utility client named humanresource.
		HRUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");
		DTOTotalVacationsRequest request = DTOTotalVacationsRequest.createRequestForMissingDate(empRef,
				startDate, endDate, vacationTypeRef, leavePeriod);
		// The HR utility service computes the other date from the known date, type, employee and
		// period.
		GetResult<DateWrapper> returnDate = utilityService.getMissingDate(new SendRequest(request));
		Date missingDate = returnDate.getData().toDate();

		// When the start date is known, including when both dates are known, the result becomes
		// the return date; only a missing start date is filled from the return date. For example,
		// a start date and a period of 5 yield a new return date and leave the start date as it
		// is.
		if (ObjectChecker.areAllNotEmptyOrNull(startDate, leavePeriod, vacationTypeRef, empRef)) {
			values.addValue("details.returnDate", missingDate);
		} else if (ObjectChecker.areAllNotEmptyOrNull(endDate, leavePeriod, vacationTypeRef, empRef)) {
			values.addValue("details.startDate", missingDate);
		}
	}
	private Integer calcVacPeriodByStartAndEndDates(ActionContext actionContext, Date returnDate, Date startDate,
			EntityReferenceData empRef, EntityReferenceData vacationType) {
		HRUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");
		Integer netVacationPeriod = 0;

		DTOTotalVacationsRequest request = DTOTotalVacationsRequest.createRequestForCalcPeriod(empRef,
				startDate, returnDate, vacationType);
		GetResult<Integer> totalVacationsResult = utilityService.calcTotalVacationsNetDays(new SendRequest(request));

		// A missing result or missing data leaves the period at 0.
		if (ObjectChecker.isNotEmptyOrNull(totalVacationsResult) && ObjectChecker.isNotEmptyOrNull(totalVacationsResult.getData())) {
			netVacationPeriod = totalVacationsResult.getData();
		}
		return netVacationPeriod;
	}
}
