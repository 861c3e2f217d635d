/*
 * Server-side form and list-view handlers for CPA tasks, bound by the annotations to the entity
 * types CPATask and CPASalesQuotation. Bulk list actions load each selected task through the
 * CPATask service, change its executer lines and save it back; the bulk status change is handed
 * whole to the ecpa utility service. Post actors run when one field changes and return values to
 * write into other fields; the employee, rate and hours handlers share calcAndUpdateValues, and
 * the date handlers keep plannedStartFrom, plannedEndIn and taskPeriod in step. Searcher contexts
 * narrow lookups by other fields on the form. The class has no fields, so no state is kept between
 * calls.
 */
package com.alrito.ecpa.postactions;

import com.alrito.common.ServiceResponse;
import com.alrito.common.constants.GridAction;
import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.TimePeriodUtils;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.ecpa.postactions.utils.CPAEmployeeUtil;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.ecpa.contracts.CPATaskWS;
import com.alrito.modules.ecpa.contracts.CPAUtilityWS;
import com.alrito.modules.ecpa.contracts.details.DTOCPATaskLine;
import com.alrito.modules.ecpa.contracts.entities.DTOCPAProject;
import com.alrito.modules.ecpa.contracts.entities.DTOCPAProjectMileStone;
import com.alrito.modules.ecpa.contracts.entities.DTOCPATask;
import com.alrito.modules.ecpa.contracts.valueobjects.DTOTaskStatusReq;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = { "CPATask", "CPASalesQuotation" })
public class CPATaskPostActions {

	// Adds up to six chosen employees as executers to every selected task. Each task is loaded,
	// extended and saved on its own, so one task's save does not depend on another's. A null id
	// list ends at once with success.
	@GUIAction(id = "addExecuters", contextFields = "listViewSelectedIds", questions = { "employee1", "employee2",
			"employee3",
			"employee4", "employee5", "employee6" }, questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "employee1", type = FieldType.Reference, referenceEntityType = "Employee"),
					@GuiField(id = "employee2", type = FieldType.Reference, referenceEntityType = "Employee"),
					@GuiField(id = "employee3", type = FieldType.Reference, referenceEntityType = "Employee"),
					@GuiField(id = "employee4", type = FieldType.Reference, referenceEntityType = "Employee"),
					@GuiField(id = "employee5", type = FieldType.Reference, referenceEntityType = "Employee"),
					@GuiField(id = "employee6", type = FieldType.Reference, referenceEntityType = "Employee"), }))
	public GUIActionResult addExecuters(ActionContext actionContext, List<String> taskIds,
			EntityReferenceData employee1, EntityReferenceData employee2,
			EntityReferenceData employee3, EntityReferenceData employee4, EntityReferenceData employee5,
			EntityReferenceData employee6) {
		if (taskIds == null) {
			return GUIActionResult.success();
		}
		CPATaskWS ws = (CPATaskWS) ServiceUtility.getServiceClient("CPATask");
		for (int i = 0; i < taskIds.size(); i++) {
			// Blank ids are skipped, and so are ids whose lookup returns an empty task.
			if (!ObjectChecker.isEmptyOrNull(taskIds.get(i))) {
				DTOCPATask task = ws
						.findByID(new FindByIDRequest("CPATask", taskIds.get(i))).getData();
				if (!ObjectChecker.isEmptyOrNull(task)) {
					List<DTOCPATaskLine> currentExeucters = task.getExecuters();
					List<EntityReferenceData> toAddExecuters = createExecutersList(currentExeucters, employee1,
							employee2, employee3, employee4, employee5, employee6);

					for (EntityReferenceData executer : toAddExecuters) {
						DTOCPATaskLine addedEmployee = new DTOCPATaskLine();
						addedEmployee.setEmployee(executer);
						// The rate is looked up as of the task's planned start, or as of now when
						// that is unset. Example: a task with no planned start takes each new
						// employee's current hourly rate.
						Date startDate = new Date();
						if (ObjectChecker.isNotEmptyOrNull(task.getPlannedStartFrom())) {
							startDate = task.getPlannedStartFrom();
						}
						BigDecimal empRate = CPAEmployeeUtil.getEmpHourlyRate(addedEmployee.getEmployee(),
								startDate);
						addedEmployee.setEmpRate(empRate);
						// New lines go into the list returned by getExecuters, so they reach the
						// server only through the saveAndCommit below.
						currentExeucters.add(addedEmployee);
					}
					// A task gets no save when every chosen employee is empty or is already an
					// executer.
					if (toAddExecuters.size() > 0) {
						ws.saveAndCommit(new SaveDraftRequest(task));
					}

				}
			}

		}

		return GUIActionResult.success();
	}

	// Returns the chosen employees, in question order, that are not empty and not already on the
	// task. Matches use List.contains, so they depend on EntityReferenceData's equals. Example:
	// employee1 = A, employee2 = A and employee3 = B on a task that already has B gives [A].
	private List<EntityReferenceData> createExecutersList(List<DTOCPATaskLine> currentExeucters,
			EntityReferenceData employee1,
			EntityReferenceData employee2,
			EntityReferenceData employee3, EntityReferenceData employee4, EntityReferenceData employee5,
			EntityReferenceData employee6) {
		List<EntityReferenceData> toAddExecuters = new ArrayList<>();
		// Flattens the existing lines to their employee references so that they can be compared
		// with the chosen ones.
		List<EntityReferenceData> taskExecuters = CollectionsUtility.convert(currentExeucters,
				new Converter<DTOCPATaskLine, EntityReferenceData>() {
					@Override
					public EntityReferenceData convert(DTOCPATaskLine object) {
						return object.getEmployee();
					}
				});
		if (ObjectChecker.isNotEmptyOrNull(employee1)) {
			// Employees already on the task and earlier picks in this same call are skipped, so the
			// same employee chosen in two of the six questions is added once.
			if (!taskExecuters.contains(employee1)) {
				toAddExecuters.add(employee1);
			}
		}
		if (ObjectChecker.isNotEmptyOrNull(employee2)) {
			// employee1 is checked only against the task, because toAddExecuters is still empty
			// when it is tested.
			if (!taskExecuters.contains(employee2) && !toAddExecuters.contains(employee2)) {
				toAddExecuters.add(employee2);
			}

		}
		if (ObjectChecker.isNotEmptyOrNull(employee3)) {
			if (!taskExecuters.contains(employee3) && !toAddExecuters.contains(employee3)) {
				toAddExecuters.add(employee3);
			}

		}
		if (ObjectChecker.isNotEmptyOrNull(employee4)) {
			if (!taskExecuters.contains(employee4) && !toAddExecuters.contains(employee4)) {
				toAddExecuters.add(employee4);
			}

		}
		if (ObjectChecker.isNotEmptyOrNull(employee5)) {
			if (!taskExecuters.contains(employee5) && !toAddExecuters.contains(employee5)) {
				toAddExecuters.add(employee5);
			}

		}
		if (ObjectChecker.isNotEmptyOrNull(employee6)) {
			if (!taskExecuters.contains(employee6) && !toAddExecuters.contains(employee6)) {
				toAddExecuters.add(employee6);
			}

		}
		return toAddExecuters;
	}

	// Re-reads the hourly rate of every executer on each selected task as of the planned start, or
	// as of now when that is unset. Each found task is saved, even one with no executers.
	@GUIAction(id = "reCalcEmpsRate", contextFields = "listViewSelectedIds")
	public GUIActionResult reCalcEmpsRate(ActionContext actionContext, List<String> taskIds) {
		if (taskIds == null) {
			return GUIActionResult.success();
		}
		CPATaskWS ws = (CPATaskWS) ServiceUtility.getServiceClient("CPATask");
		for (int i = 0; i < taskIds.size(); i++) {
			if (!ObjectChecker.isEmptyOrNull(taskIds.get(i))) {
				DTOCPATask task = ws
						.findByID(new FindByIDRequest("CPATask", taskIds.get(i))).getData();
				if (!ObjectChecker.isEmptyOrNull(task)) {
					List<DTOCPATaskLine> executers = task.getExecuters();
					for (DTOCPATaskLine line : executers) {
						Date startDate = new Date();
						if (ObjectChecker.isNotEmptyOrNull(task.getPlannedStartFrom())) {
							startDate = task.getPlannedStartFrom();
						}
						BigDecimal empRate = CPAEmployeeUtil.getEmpHourlyRate(line.getEmployee(), startDate);
						line.setEmpRate(empRate);
					}
					ws.saveAndCommit(new SaveDraftRequest(task));
				}

			}
		}
		return GUIActionResult.success();
	}

	// Limits the task-type lookup to the type of the chosen project; without a project, the
	// criteria have no conditions.
	@SearcherContext(fieldId = "cpaTaskType", contextFields = "cpaProject")
	public DTOCriteria filterTaskType(ActionContext context, EntityReferenceData projectRef) {
		DTOCriteriaBuilder builder = DTOCriteriaBuilder.create();
		if (ObjectChecker.isNotEmptyOrNull(projectRef)) {
			DTOCPAProject dtocpaProject = ActionContextUtils.getReference(context, projectRef);
			// updateCPAProjectIFNull runs before getProjectDetails is read.
			dtocpaProject.updateCPAProjectIFNull();
			builder.field("projectType")
					.equal(dtocpaProject.getProjectDetails().getProjectType().getId());
		}
		return builder.build();
	}

	// Limits the project lookup to the chosen customer and project subtype, each only when it is
	// set.
	@SearcherContext(fieldId = "cpaProject", contextFields = { "customer", "projectSubType" })
	public DTOCriteria filterProject(ActionContext actionContext, EntityReferenceData customer,
			EntityReferenceData projSubType) {
		// dummy() starts the expression, so each later condition can be joined with and()
		// whichever of them is present.
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isNotEmptyOrNull(customer)) {
			builder.and().field("customer").equal(customer.getId());
		}
		if (ObjectChecker.isNotEmptyOrNull(projSubType)) {
			builder.and().field("projectDetails.projectSubType").equal(projSubType.getId());
		}
		return builder.build();
	}

	// When a milestone is picked, fills cpaProject with that milestone's project; an empty
	// milestone returns no values.
	@PostActor("milestone")
	public ListOfGenericValues postTaskAction(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue())) {
			EntityReferenceData mileStoneRef = (EntityReferenceData) context.fieldValue();
			DTOCPAProjectMileStone mileStone = ActionContextUtils.getReference(context,
					mileStoneRef);
			values.addValue("cpaProject", mileStone.getCpaProject());
		}
		return values;
	}

	// Sets one status on all selected tasks in a single call to the ecpa utility service. An empty
	// status makes no call but still returns success with a refresh.
	@GUIAction(id = "changeStatus", contextFields = { "listViewSelectedIds" }, questions = { "changeStatus" }, questionsMetadata = 
			@GUIFields(fields = {
					@GuiField(id = "changeStatus", type = FieldType.Enum, allowedValues = { "NotStarted",
							"InProgress", "Finished", "Postponed", "Cancelled", "Closed" })
			}))
	public GUIActionResult changeStatus(ActionContext actionContext, List<String> taskIds, String changeType) {
		if (taskIds == null) {
			return GUIActionResult.success();
		}
		if (ObjectChecker.isNotEmptyOrNull(changeType)) {
			CPAUtilityWS cpaUtility = ServiceUtility
					.getUtilityServiceClient(CPAUtilityWS.class, "ecpa");
			DTOTaskStatusReq req = new DTOTaskStatusReq();
			req.setTaskIds(taskIds);
			req.setChangeType(changeType);
			ServiceResponse result = cpaUtility
					.changeTasksStatus(new SendRequest(req));
			// On failure, the service's Arabic and English messages are returned together as the
			// error text, and the list is not refreshed.
			if (!result.getResult().isSucceded()) {
				return new GUIActionResult().failure(NaMaText.text(result.getResult().getArabicMessage(),
						result.getResult().getEnglishMessage()));
			}
		}

		return GUIActionResult.success().refresh();
	}

	// Single-task form variant: it changes no data on the server and only writes the chosen status
	// into taskStatus and usertaskStatus. An empty choice returns a result with no updates.
	@GUIAction(id = "changeTaskStatus", questions = { "changeTaskStatus" }, questionsMetadata = 
			@GUIFields(fields = {
					@GuiField(id = "changeTaskStatus", type = FieldType.Enum, allowedValues = { "NotStarted",
							"InProgress", "Finished", "Postponed", "Cancelled", "Closed" })
			}))
	public GUIActionResult changeStatus(ActionContext actionContext, String changeType) {
		GUIActionResult result = new GUIActionResult();
		if (ObjectChecker.isNotEmptyOrNull(changeType)) {
			result.addUpdatedValues("taskStatus", changeType);
			result.addUpdatedValues("usertaskStatus", changeType);
		}
		return result;
	}

	// When an executer's employee is set, fills in that employee's hourly rate as of
	// plannedStartFrom, or as of now. It then recomputes the line cost and the header total from
	// the plannedTimeInHours and the sum of executers.plannedCost.
	@PostActor(value = "executers.employee", contextFields = { "plannedStartFrom", "executers.empRate",
			"executers.plannedTimeInHours" }, sums = { "executers.plannedCost" })
	public ListOfGenericValues postEmp(ActionContext actionContext, Date startDate, BigDecimal empRate,
			BigDecimal plannedTime, BigDecimal totalCost) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData empRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(empRef)) {
			Date valueDate = new Date();
			if (ObjectChecker.isNotEmptyOrNull(startDate)) {
				valueDate = startDate;
			}
			BigDecimal dtoEmpRate = CPAEmployeeUtil.getEmpHourlyRate(empRef, valueDate);
			// A zero or missing rate returns nothing, so the line keeps its current rate and cost.
			if (ObjectChecker.isNotEmptyOrZero(dtoEmpRate)) {
				values.addValue("executers.empRate", dtoEmpRate);
				calcAndUpdateValues(dtoEmpRate, plannedTime, values, totalCost);
			}
		}
		return values;
	}

	@PostActor(value = "executers.empRate", contextFields = { "executers.plannedTimeInHours" }, sums = {
			"executers.plannedCost" })
	public ListOfGenericValues postEmpRate(ActionContext actionContext, BigDecimal plannedTime,
			BigDecimal totalCost) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal empRate = (BigDecimal) actionContext.fieldValue();
		// A zero or empty rate resets the line cost, and the header plannedCost is sent as well.
		calcAndUpdateValues(empRate, plannedTime, values, totalCost);
		return values;
	}

	// Recomputes the line cost when the hours change.
	@PostActor(value = "executers.plannedTimeInHours", contextFields = { "executers.empRate" }, sums = {
			"executers.plannedCost" })
	public ListOfGenericValues postPlannedTime(ActionContext actionContext, BigDecimal empRate,
			BigDecimal totalCost) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal plannedTime = (BigDecimal) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrZero(plannedTime)) {
			calcAndUpdateValues(empRate, plannedTime, values, totalCost);
		} else {
			// Zero or empty hours reset only the line cost; the header plannedCost is not sent on
			// this path.
			values.addValue("executers.plannedCost", BigDecimal.ZERO);
		}

		return values;
	}

	// Writes the line cost as rate times hours, or zero when either is zero or empty, and writes
	// the header plannedCost as totalCost plus that cost. Example: rate 50 and 8 hours give 400;
	// with totalCost 1000 the header gets 1400.
	private void calcAndUpdateValues(BigDecimal empRate, BigDecimal plannedTime, ListOfGenericValues values,
			BigDecimal totalCost) {
		BigDecimal cost = BigDecimal.ZERO;
		if (ObjectChecker.isNotEmptyOrZero(empRate) && ObjectChecker.isNotEmptyOrZero(plannedTime)) {
			cost = empRate.multiply(plannedTime);

		}
		values.addValue("executers.plannedCost", cost);
		values.addValue("plannedCost", totalCost.add(cost));
	}

	// Always returns Disabled, so the actual cost, actual hours and finished-percent fields are
	// never editable on the form.
	@PreValidators({ @PreValidator("actualCost"), @PreValidator("executers.actualCost"),
			@PreValidator("executers.actualTimeInHours"),
			@PreValidator("executers.finishedPercent") })
	public WidgetState prevalidateTaskCost(ActionContext actionContext) {

		return WidgetState.Disabled;
	}

	// After an executer line is deleted, copies the framework-supplied sum of
	// executers.plannedCost into the header plannedCost.
	@GridActor(fieldId = "executers", actions = {
			GridAction.DeleteLine }, contextFields = "executers.plannedCost", sums = { "executers.plannedCost" })
	public ListOfGenericValues deleteLineAction(ActionContext actionContext, BigDecimal lineCost,
			BigDecimal totalCost) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("plannedCost", totalCost);
		return values;
	}

	// Copies the chosen project's customer and its five dimension fields onto the task. If the
	// reference resolves to an empty project, nothing is returned.
	@PostActor("cpaProject")
	public ListOfGenericValues postProject(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOCPAProject dtoCpaProject = ActionContextUtils
				.getReference(actionContext, (EntityReferenceData) actionContext.fieldValue());
		if (ObjectChecker.isEmptyOrNull(dtoCpaProject)) {
			return values;
		}
		updateDimensions(values, dtoCpaProject.getLegalEntity(), dtoCpaProject.getSector(),
				dtoCpaProject.getBranch(), dtoCpaProject.getDepartment(), dtoCpaProject.getAnalysisSet());
		values.addValue("customer", dtoCpaProject.getCustomer());
		return values;
	}

	// All five values are added even when null.
	private void updateDimensions(ListOfGenericValues values, EntityReferenceData legalEntity,
			EntityReferenceData sector, EntityReferenceData branch, EntityReferenceData dept,
			EntityReferenceData analysisSet) {
		values.addValue("legalEntity", legalEntity);
		values.addValue("sector", sector);
		values.addValue("branch", branch);
		values.addValue("department", dept);
		values.addValue("analysisSet", analysisSet);
	}

	// Sets plannedEndIn to plannedStartFrom plus taskPeriod.value units of taskPeriod.uom.
	// Example: a value of 3 with a uom that names days gives an end three days after the start.
	@PostActor(value = "plannedStartFrom", contextFields = { "taskPeriod.uom", "taskPeriod.value" })
	public ListOfGenericValues postPlannedFromDate(ActionContext actionContext, String uom, BigDecimal value) {
		ListOfGenericValues values = new ListOfGenericValues();
		Date plannedFromDate = (Date) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(uom)) {
			// TimePeriodType.valueOf is the enum's own lookup, so uom must match a constant name
			// exactly, or it throws IllegalArgumentException.
			Date plannedToDate = TimePeriodUtils.addTimePeriodToDate(plannedFromDate, TimePeriodType.valueOf(uom),
					value);
			values.addValue("plannedEndIn", plannedToDate);
		}
		return values;
	}

	// Works in reverse of postPlannedFromDate: it sets plannedStartFrom to plannedEndIn minus the
	// task period.
	@PostActor(value = "plannedEndIn", contextFields = { "taskPeriod.uom", "taskPeriod.value" })
	public ListOfGenericValues postPlannedEndIn(ActionContext actionContext, String uom, BigDecimal value) {
		ListOfGenericValues values = new ListOfGenericValues();
		Date plannedToDate = (Date) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(uom)) {
			Date plannedFromDate = TimePeriodUtils.subtractTimePeriodToDate(plannedToDate,
					TimePeriodType.valueOf(uom), value);
			values.addValue("plannedStartFrom", plannedFromDate);
		}
		return values;
	}

	// Recomputes plannedEndIn from the start date when the period unit changes, but only when the
	// start date and the period value are both present.
	@PostActor(value = "taskPeriod.uom", contextFields = { "plannedStartFrom", "taskPeriod.value" })
	public ListOfGenericValues postTaskPeriodUom(ActionContext actionContext, Date plannedFromDate,
			BigDecimal value) {
		ListOfGenericValues values = new ListOfGenericValues();
		String uom = (String) actionContext.fieldValue();
		if (ObjectChecker.areAllNotEmptyOrNull(new Object[] { plannedFromDate, value })) {
			Date plannedToDate = TimePeriodUtils.addTimePeriodToDate(plannedFromDate,
					TimePeriodType.valueOf(uom), value);
			values.addValue("plannedEndIn", plannedToDate);
		}
		return values;
	}

	// Recomputes plannedEndIn when the period length changes.
	@PostActor(value = "taskPeriod.value", contextFields = { "plannedStartFrom", "taskPeriod.uom" })
	public ListOfGenericValues postTaskPeriodValue(ActionContext actionContext, Date plannedFromDate,
			String uom) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal value = (BigDecimal) actionContext.fieldValue();
		// Like the uom handler, this one computes the end date only when the start date and uom
		// are present.
		if (ObjectChecker.areAllNotEmptyOrNull(new Object[] { plannedFromDate, uom })) {
			Date plannedToDate = TimePeriodUtils.addTimePeriodToDate(plannedFromDate, TimePeriodType.valueOf(uom),
					value);
			values.addValue("plannedEndIn", plannedToDate);
		}
		return values;
	}

	// Limits the milestone lookup to the chosen project; without a project, no condition is added.
	@SearcherContext(fieldId = "milestone", contextFields = { "cpaProject" })
	public DTOCriteria filterMileStone(ActionContext actionContext, EntityReferenceData project) {
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isNotEmptyOrNull(project)) {
			builder.and().field("cpaProject").equal(project.getId());
		}
		return builder.build();
	}

}
