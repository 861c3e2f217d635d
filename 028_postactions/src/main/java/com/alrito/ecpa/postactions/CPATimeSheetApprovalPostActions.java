/*
 * Server-side GUI logic for the CPATimeSheetApproval screen. Post-actions keep a detail line's
 * accept and reject flags from both being ticked and fill in project, customer and hours when a
 * task or project is chosen. Searcher contexts narrow the project, task and source-document
 * pickers. The main path is collectSheets: it builds criteria from the manager and the optional
 * range questions, searches time sheet lines waiting for approval, and passes the rows to
 * checkAndaggregateSheetDetails, which folds them into one approval line per employee, start date
 * and task and returns them as the flattened details grid. acceptAll and rejectAll rewrite that
 * grid with the flags set on every line, and calcNetTime is a standalone static helper.
 */
package com.alrito.ecpa.postactions;

import com.alrito.common.constants.DateWrapper;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.ecpa.contracts.CPAUtilityWS;
import com.alrito.modules.ecpa.contracts.DTOFindActualTaskTime;
import com.alrito.modules.ecpa.contracts.details.DTOCPATaskLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPATimeSheetApprLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPATimeSheetLine;
import com.alrito.modules.ecpa.contracts.entities.DTOCPAProject;
import com.alrito.modules.ecpa.contracts.entities.DTOCPATask;
import com.alrito.modules.ecpa.enums.CPAProjectStatus;
import com.alrito.modules.ecpa.enums.CPATaskStatus;
import com.alrito.modules.ecpa.enums.CPATimeSheetStatus;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import static com.alrito.common.layout.edit.NaMaText.text;

@ActionsClass(entityTypes = "CPATimeSheetApproval")
public class CPATimeSheetApprovalPostActions {

	/**
	 * Runs when details.accept changes on a line. Ticking accept sends reject as false; unticking
	 * accept sends nothing, so both flags may end up false but these two actions never leave both
	 * true.
	 */
	@PostActor("details.accept")
	public ListOfGenericValues postAcceptAction(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isTrue((Boolean) context.fieldValue())) {
			values.addValue("details.reject", Boolean.FALSE);
		}
		return values;
	}
	
	/**
	 * Mirror of postAcceptAction: ticking reject clears accept on the same line.
	 */
	@PostActor("details.reject")
	public ListOfGenericValues postRejectAction(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isTrue((Boolean) context.fieldValue())) {
			values.addValue("details.accept", Boolean.FALSE);
		}
		return values;
	}

	/**
	 * When a task is picked, the task is loaded to get its project, and the project is loaded to
	 * get its customer. Hours are then copied from the task's executer line for the line's
	 * employee. An empty task reference returns an empty value list, so nothing is cleared.
	 */
	@PostActor(value = "details.cpaTask", contextFields = "details.employee")
	public ListOfGenericValues postTaskAction(ActionContext context, EntityReferenceData employee) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData taskRef = (EntityReferenceData) context.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(taskRef)) {
			DTOCPATask task = (DTOCPATask) ActionContextUtils.getReference(context, taskRef);
			EntityReferenceData cpaProject = task.getCpaProject();
			values.addValue("details.cpaProject", cpaProject);
			DTOCPAProject dtocpaProject = (DTOCPAProject) ActionContextUtils.getReference(context, cpaProject);
			values.addValue("details.customer", dtocpaProject.getCustomer());
			copyTaskTime(values, task.getExecuters(), employee);
		}
		return values;
	}

	/**
	 * Adds planned and actual hours for every executer line whose employee equals the given one,
	 * in list order. If the employee is empty or no line matches, nothing is added and the line's
	 * hours keep their current values.
	 */
	private void copyTaskTime(ListOfGenericValues values, List<DTOCPATaskLine> executers,
			EntityReferenceData employee) {
		for (DTOCPATaskLine taskLine : executers) {
			if (ObjectChecker.isNotEmptyOrNull(employee) && ObjectChecker.areEqual(taskLine.getEmployee(), employee)) {

				values.addValue("details.plannedTimeInHours", taskLine.getPlannedTimeInHours());
				values.addValue("details.actualTimeInHours", taskLine.getActualTimeInHours());
			}

		}
	}
	
	/**
	 * Unlike clearing the task, clearing the project explicitly sends null for the customer so it
	 * does not keep a stale value.
	 */
	@PostActor("details.cpaProject")
	public ListOfGenericValues postProjAction(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrNull(context.fieldValue())) {
			DTOCPAProject project = (DTOCPAProject) ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
			values.addValue("details.customer", project.getCustomer());
		}
		else {
			values.addValue("details.customer", null);
		}
		return values;
	}

	/**
	 * Picker filter for the header project on both the time sheet and approval screens. Finished
	 * projects are always excluded. With an employee set, empIDs must contain the employee id with
	 * hyphens removed; for example, an id "a1-b2" is searched as "a1b2".
	 */
	@SearcherContext(entityTypes = { "CPATimeSheet", "CPATimeSheetApproval" }, fieldId = "cpaProject", contextFields = { "employee" })
	public DTOCriteria filterProject(ActionContext actionContext, EntityReferenceData employee) {
		
		DTOExpressionBuilder builder = DTOCriteriaBuilder.create().field("projectStatus")
				.notEqual(CPAProjectStatus.Finished.toString());
		if (ObjectChecker.isNotEmptyOrNull(employee)) {
			builder.and().field("empIDs").contains(employee.getId().replace("-", ""));
		}
		return builder.build();
	}
	
	@SearcherContext(fieldId = "details.cpaProject", contextFields = { "details.employee", "details.customer" })
	public DTOCriteria filterLineProject(ActionContext actionContext, EntityReferenceData employee, EntityReferenceData customer) {
		DTOExpressionBuilder builder = DTOCriteriaBuilder.create().field("projectStatus")
				.notEqual(CPAProjectStatus.Finished.toString());
		
		// With a single argument this check behaves like isNotEmptyOrNull, so the customer
		// condition is added only when a customer is chosen on the line.
		if (ObjectChecker.areAllNotEmptyOrNull(customer)) {
			builder.and().field("customer").equal(customer.getId().toString());
		}
		if (ObjectChecker.isNotEmptyOrNull(employee)) {
			builder.and().field("empIDs").contains(employee.getId().replace("-", ""));
		}
		return builder.build();
	}
	
	@SearcherContext(fieldId = "details.cpaTask", contextFields = { "details.employee", "details.cpaProject", "details.customer" })
	public DTOCriteria filterTasks(ActionContext actionContext, EntityReferenceData empRef, EntityReferenceData lineProject, EntityReferenceData customer) {
		// dummy() gives a neutral starting term so every real condition can be appended with
		// and(). The brackets keep the OR of the two allowed statuses from binding with the
		// project, customer or employee terms added later.
		DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		builder.and().openBraket().field("taskStatus").equal(CPATaskStatus.InProgress.toString())
				.or().field("taskStatus").equal(CPATaskStatus.NotStarted.toString()).closeBraket();

		// A chosen project takes precedence; the customer is matched through the task's project
		// only when no project is set on the line.
		if (ObjectChecker.isNotEmptyOrNull(lineProject)) {
			builder.and().field("cpaProject").equal(lineProject.getId().toString());
		} 
		else if (ObjectChecker.isNotEmptyOrNull(customer)) {
				builder.and().field("cpaProject.customer").equal(customer.getId());
			}
		if (ObjectChecker.areAllNotEmptyOrNull(empRef)) {
			// The employee id is stripped of hyphens to match the format of empIDs, as in the
			// project filters; the regex "-" has no special characters, so replaceAll behaves like
			// replace here.
			builder.and().field("empIDs").contains(empRef.getId().replaceAll("-", ""));
		}
		return builder.build();
	}
	
	@PreValidators({ @PreValidator("details.fromDate"), @PreValidator("details.toDate"),
			@PreValidator("details.fromTime"), @PreValidator("details.toTime"), @PreValidator("details.netTime") })
	public WidgetState prevalidateDetails(ActionContext context) {
		// Returns Disabled unconditionally, so the five date, time and net time fields of detail
		// lines are never editable on this screen.
		return WidgetState.Disabled;
	}
	
	@SearcherContext(fieldId = "fromDoc")
	public DTOCriteria filterFromDoc(ActionContext actionContext) {
		// The fromDoc picker lists only time sheets whose status is WaitingApproval.
		DTOCriteria criteria = DTOCriteriaBuilder.create()
				.field("sheetStatus").equal(CPATimeSheetStatus.WaitingApproval.toString()).build();
		return criteria;
	}
	
	/**
	 * The header employee field arrives as the manager parameter. The nine questions follow in the
	 * listed order, and thisMonth defaults to true.
	 */
	@GUIAction(id = "collectSheets", contextFields = { "employee" }, questions = { "fromProject", "toProject",
			"fromMile", "toMile", "fromEmployee", "toEmployee", "fromDate", "toDate", "thisMonth" }, questionsMetadata = 
	@GUIFields(fields = {
		    @GuiField(id = "fromProject", type = FieldType.Reference, referenceEntityType = "CPAProject"),
		    @GuiField(id = "toProject", type = FieldType.Reference, referenceEntityType = "CPAProject")
		    ,
		    @GuiField(id = "fromMile", type = FieldType.Reference, referenceEntityType = "CPAProjectMileStone"),
		    @GuiField(id = "toMile", type = FieldType.Reference, referenceEntityType = "CPAProjectMileStone"),
		    @GuiField(id = "fromEmployee", type = FieldType.Reference, referenceEntityType = "Employee"),
		    @GuiField(id = "toEmployee", type = FieldType.Reference, referenceEntityType = "Employee")
		    ,
		    @GuiField(id = "fromDate", type = FieldType.Date), @GuiField(id = "toDate", type = FieldType.Date),
		    @GuiField(id = "thisMonth", type = FieldType.Boolean, defaultValue = "true") }))
	public GUIActionResult collectSheets(ActionContext actionContext, EntityReferenceData manager, EntityReferenceData fromProject, EntityReferenceData toProject
			,  EntityReferenceData fromMile, EntityReferenceData toMile, EntityReferenceData fromEmp, EntityReferenceData toEmp, Date fromDate, Date toDate, Boolean thisMonth) {
		GUIActionResult result = new GUIActionResult();
		// A manager is required. Without one the action fails before any search is made and
		// details are left unchanged.
		if (ObjectChecker.isEmptyOrNull(manager)) {
			return result.failure(text("من فضلك أدخل المدير", "Please enter the manager"));
		}
		List<String> columnsToget = Arrays.asList("docID", "employee", "customer", "cpaProject", "cpaTask",
				"remarks", "fromDate", "toDate", "fromTime", "toTime", "netTime", "netTimeInDecimal",
				"plannedTimeInHours", "actualTimeInHours", "remainingPercent", "finishedPercent");
		DTOExpressionBuilder expression = DTOCriteriaBuilder.create().dummy();
		// Only time sheet lines that are waiting approval and have approvalRequested set to true
		// are collected.
		expression = expression.and().field("sheetStatus").equal(CPATimeSheetStatus.WaitingApproval.toString()).and()
				.field("approvalRequested").equal("true");
		// When thisMonth is true, the current month's start and end replace any dates given in the
		// questions. For example, a fromDate entered in an earlier month is ignored.
		if (ObjectChecker.isTrue(thisMonth)) {
			fromDate = DateFieldUtils.getMonthStart();
			toDate = DateFieldUtils.getMonthEnd();
		}
		if (ObjectChecker.isNotEmptyOrNull(fromDate)) {
			expression = expression.and().field("fromDate")
					.greaterThanOrEqual(FieldTypesUtils.toString(FieldType.Date, fromDate));
		}
		if (ObjectChecker.isNotEmptyOrNull(toDate)) {
			expression = expression.and().field("toDate")
					.lessThanOrEqual(FieldTypesUtils.toString(FieldType.Date, toDate));
		}

		// Each range bound is inclusive and compares codes rather than ids. For example, fromEmp
		// code E010 and toEmp code E020 keep employees whose codes fall between them as ordered by
		// the search.
		if (ObjectChecker.isNotEmptyOrNull(fromEmp)) {
			expression = expression.and().field("employee.code").greaterThanOrEqual(fromEmp.getCode());
		}

		if (ObjectChecker.isNotEmptyOrNull(toEmp)) {
			expression = expression.and().field("employee.code").lessThanOrEqual(toEmp.getCode());
		}
		

		if (ObjectChecker.isNotEmptyOrNull(fromProject)) {
			expression.and().field("cpaProject.code").greaterThanOrEqual(fromProject.getCode());
		}

		if (ObjectChecker.isNotEmptyOrNull(toProject)) {
			expression.and().field("cpaProject.code").lessThanOrEqual(toProject.getCode());
		}

		if (ObjectChecker.isNotEmptyOrNull(fromMile)) {
			expression.and().field("mileStone.code").greaterThanOrEqual(fromMile.getCode());
		}

		if (ObjectChecker.isNotEmptyOrNull(toMile)) {
			expression.and().field("mileStone.code").lessThanOrEqual(toMile.getCode());
		}

		// Selects lines whose project names the given employee either as manager or as vice
		// manager.
		if (ObjectChecker.isNotEmptyOrNull(manager)) {
			expression = expression.and().openBraket().field("cpaProject.projectDetails.manager").equal(manager.getId())
					.or().field("cpaProject.projectDetails.viceManager").equal(manager.getId()).closeBraket();
		}
		

		// Fetches the listed columns for all matching lines, ordered by fromDate, so grouped
		// approval lines are built in date order before the final sort.
		List<DTOTabularResult> resultList = ServiceUtility.searchFor("ecpa", DTOCPATimeSheetLine.class.getName(),
				columnsToget, expression.build(), -1, "fromDate");
		// When nothing matches, no details update is sent and the grid keeps its current rows.
		if (ObjectChecker.isNotEmptyOrNull(resultList) && resultList.size() > 0) {
			FlatObjectList details = checkAndaggregateSheetDetails(actionContext, resultList, result);
			if (details != null) {
				result.addUpdatedValues("details", details);
			}

		}

		return result;
	}
	
	/**
	 * Folds search rows into approval lines keyed by employee id, serialized start date and task
	 * id. Rows that fail validation are skipped and report a bilingual failure on the shared
	 * result. Each new group fetches approved actual time and planned hours. Every accepted row
	 * adds its id, remarks and net time to its group. The grouped lines are returned sorted and
	 * flattened under "details".
	 */
	private FlatObjectList checkAndaggregateSheetDetails(ActionContext actionContext, List<DTOTabularResult> results,
			GUIActionResult result) {
		List<DTOCPATimeSheetApprLine> lines = new ArrayList<>();
		FlatObjectList flatLines = new FlatObjectList();
		HashMap<String, DTOCPATimeSheetApprLine> map = new HashMap<>();
		List<DTOCPATimeSheetLine> timeSheetLines = new ArrayList<>();
		HashMap<DTOCPATimeSheetLine, DTOCPATimeSheetApprLine> linesMap = new HashMap<>();
		for (DTOTabularResult dtoTabularResult : results) {

			// Rows without a task are skipped silently and never reach the key or the checks
			// below.
			if (dtoTabularResult.get("cpaTask") == null) {
				continue;
			}
			DateWrapper date2 = (DateWrapper) dtoTabularResult.get("fromDate");
			Date date = date2 == null ? null : date2.toDate();
			EntityReferenceData employee = (EntityReferenceData) dtoTabularResult.get("employee");
			String key = "";
			// Rows lacking an employee or a start date all get the same fallback key. Only those
			// with an employee reach grouping, because an empty start date is rejected just below.
			if(ObjectChecker.isNotEmptyOrNull(employee) && date != null) {
				key = employee.getId() + DateFieldUtils.serializedDate(date) + 
						((EntityReferenceData) dtoTabularResult.get("cpaTask")).getId();
			}
			DTOCPATimeSheetApprLine line = map.get(key);
			DTOCPATimeSheetLine timesheetLine = new DTOCPATimeSheetLine();
			timesheetLine.setEmployee((EntityReferenceData) dtoTabularResult.get("employee"));
			// The source time sheet reference is looked up only so its code can be shown in the
			// validation messages.
			EntityReferenceData timeSheetDocRef = ActionContextUtils.findRefById("CPATimeSheet", dtoTabularResult.get("docID").toString());
			// An empty fromDate, fromTime or toDate records a bilingual failure naming the
			// document and skips the row. Later rows are still processed.
			if(ObjectChecker.isEmptyOrNull(dtoTabularResult.get("fromDate"))) {
				result.failure(text(MessageFormat.format("من تاريخ  فى المستد {0} فارغ ", timeSheetDocRef.getCode())
		 				, MessageFormat.format("From Date in document {0} is Empty", timeSheetDocRef.getCode())));
				continue;
			}else {
				timesheetLine.setFromDate(((DateWrapper)dtoTabularResult.get("fromDate")).toDate());
			}
			if(ObjectChecker.isEmptyOrNull(dtoTabularResult.get("fromTime")) ) {
				result.failure(text(MessageFormat.format("من وقت فى المستد {0} فارغ ", timeSheetDocRef.getCode())
		 				, MessageFormat.format("From Time in document {0} is Empty", timeSheetDocRef.getCode())));
				continue;
			}else {
				timesheetLine.setFromTime(((DateWrapper)dtoTabularResult.get("fromTime")).toDate());
			}
			if(ObjectChecker.isEmptyOrNull(dtoTabularResult.get("toDate")) ) {
				result.failure(text(MessageFormat.format("إلى تاريخ  فى المستد {0} فارغ ", timeSheetDocRef.getCode())
		 				, MessageFormat.format(" To Date in document {0} is Empty", timeSheetDocRef.getCode())));
				continue;
			}else {
				timesheetLine.setToDate(((DateWrapper)dtoTabularResult.get("toDate")).toDate());
			}
			// A row with an empty toTime is skipped without any message.
			if(ObjectChecker.isEmptyOrNull(dtoTabularResult.get("toTime")) ) {
				
				continue;
			}else {
				timesheetLine.setToTime(((DateWrapper)dtoTabularResult.get("toTime")).toDate());
			}
			// The first valid row of a group creates its line with zero net time. The project,
			// employee, task, customer and start date are copied from that row.
			if (line == null) {
				line = new DTOCPATimeSheetApprLine();
				map.put(key, line);

				line.setCpaProject((EntityReferenceData) dtoTabularResult.get("cpaProject"));
				line.setEmployee((EntityReferenceData) dtoTabularResult.get("employee"));
				line.setCpaTask((EntityReferenceData) dtoTabularResult.get("cpaTask"));
				line.setCustomer((EntityReferenceData) dtoTabularResult.get("customer"));
				line.setFromDate(timesheetLine.getFromDate());
				line.setNetTimeInDecimal(BigDecimal.ZERO);
				// new Date(0) serves as a zero-duration accumulator; row durations are added to
				// its millisecond value below.
				line.setNetTime(new Date(0));
				lines.add(line);
				line.setSourceLineIds("");
				CPAUtilityWS ws = ServiceUtility.getUtilityServiceClient(CPAUtilityWS.class);
				// The service's approved time is divided by 3,600,000 as milliseconds to give
				// hours, rounded to 5 decimals. For example, 5,400,000 gives 1.50000, and a null
				// result gives zero.
				GetResult<BigDecimal> actual = ws.getActualApprovedTime(new SendRequest(new DTOFindActualTaskTime(line.getEmployee(), line.getCpaTask())));
				if (actual.getData()==null) {
					line.setActualTimeInHours(BigDecimal.ZERO);
				} else {
					line.setActualTimeInHours(NaMaMath.divide(actual.getData(), 
							BigDecimal.valueOf(3600000), 5));
				}
				DTOCPATask task = (DTOCPATask) ActionContextUtils.getReference(actionContext, line.getCpaTask());
				// Planned hours come from the executer line valid for this employee on the start
				// date. With no such line, planned hours stay unset.
				DTOCPATaskLine executor = task.findExecutorLine(line.getEmployee(), line.getFromDate());
				if(executor != null)
					line.setPlannedTimeInHours(executor.getPlannedTimeInHours());
			}

			linesMap.put(timesheetLine, line);
			timeSheetLines.add(timesheetLine);
			// Each source row id is appended with a trailing comma. For example, rows 12 and 15 in
			// one group give "12,15,".
			line.setSourceLineIds(line.getSourceLineIds() + String.valueOf(dtoTabularResult.get("id")) + ",");
			// Percentages are overwritten by each row, so the last row of the group in fromDate
			// order wins.
			line.setRemainingPercent((BigDecimal) dtoTabularResult.get("remainingPercent"));
			line.setFinishedPercent((BigDecimal) dtoTabularResult.get("finishedPercent"));
			// The first non-empty remarks become the line's remarks. Later non-empty remarks are
			// appended with a comma separator.
			if (ObjectChecker.isEmptyOrNull(line.getEmpRemarks())) {
				line.setEmpRemarks((String) dtoTabularResult.get("remarks"));
			} else if (ObjectChecker.isNotEmptyOrNull(dtoTabularResult.get("remarks"))) {
				line.setEmpRemarks(line.getEmpRemarks() + "," + String.valueOf(dtoTabularResult.get("remarks")));
			}
			BigDecimal currentNetTime = (BigDecimal) dtoTabularResult.get("netTimeInDecimal");
			// Net time is added only when both the decimal and the time form are present, so the
			// two totals always grow together. For example, 1:30 (5,400,000 ms) plus 0:45
			// (2,700,000 ms) gives 8,100,000 ms, and 1.5 plus 0.75 gives 2.25.
			if (ObjectChecker.isNotEmptyOrNull(currentNetTime)) {
				if(ObjectChecker.isNotEmptyOrNull(dtoTabularResult.get("netTime"))){
					Date currentNet = ((DateWrapper) dtoTabularResult.get("netTime")).toDate();
					long total = currentNet.getTime() + line.getNetTime().getTime();
					line.setNetTime(new Date(total));
					line.setNetTimeInDecimal(line.getNetTimeInDecimal().add(currentNetTime));
				}
			}

		}
		// Sums the employee code comparison times 100000, the start date comparison times 1000 and
		// the task code comparison. For lines with the same employee and date, only the task code
		// decides the order.
		Collections.sort(lines, new Comparator<DTOCPATimeSheetApprLine>() {

			public int compare(DTOCPATimeSheetApprLine o1, DTOCPATimeSheetApprLine o2) {
				int weight = 1000;
				int empCompare = 0;
				int dateCompare = 0;
				int taskCompare = 0;
				if (ObjectChecker.areAllNotEmptyOrNull(o1.getEmployee(), o2.getEmployee()))
					empCompare = o1.getEmployee().getCode().compareTo(o2.getEmployee().getCode()) * 100000;
				if (ObjectChecker.areAllNotEmptyOrNull(o1.getFromDate(), o2.getFromDate()))
					dateCompare = o1.getFromDate().compareTo(o2.getFromDate()) * weight;
				if (ObjectChecker.areAllNotEmptyOrNull(o1.getCpaTask(), o2.getCpaTask()))
					taskCompare = o1.getCpaTask().getCode().compareTo(o2.getCpaTask().getCode());
				return empCompare + dateCompare + taskCompare;
			}

		});
		flatLines = FlatObjectUtilies.processCollection(lines, "details");
		return flatLines;
	}

	/**
	 * Combines each date with its time by adding their millisecond values and returns the
	 * difference as a Date holding a duration. Any of the four inputs missing gives a zero
	 * duration.
	 */
	public static Date calcNetTime(Date fromDate, Date toDate, Date fromTime, Date toTime) {
		long netTime = 0;
		// When both dates are missing, both default to the current moment, so only the times
		// determine the result.
		if (ObjectChecker.areAllEmptyOrNull(fromDate, toDate)) {
			fromDate = toDate = new Date();
		}
		if (fromDate == null) {
			fromDate = toDate;
		}
		if (toDate == null) {
			toDate = null;
		}
		if (ObjectChecker.areAllNotEmptyOrNull(fromDate, toDate, fromTime, toTime)) {
			Date from = new Date(fromDate.getTime() + fromTime.getTime());
			Date to = new Date(toDate.getTime() + toTime.getTime());
			// For example, on the same date with fromTime 32,400,000 ms and toTime 63,000,000 ms,
			// the result is 30,600,000 ms, 8.5 hours. A toTime earlier than fromTime gives a
			// negative value.
			netTime = to.getTime() - from.getTime();

		}

		return new Date(netTime);
	}
	/**
	 * Sets every line in the grid to accepted and not rejected, then sends the whole grid back
	 * re-flattened under "details". An empty grid is sent back empty.
	 */
	@GUIAction(id="acceptAll" ,  contextFields="details")
	public GUIActionResult acceptAll(ActionContext actionContext, List<DTOCPATimeSheetApprLine> details) {
		GUIActionResult result =new GUIActionResult();
		for (DTOCPATimeSheetApprLine line : details) {
			line.setAccept(Boolean.TRUE);
			line.setReject(Boolean.FALSE);
		}
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(details, "details");
		result.addUpdatedValues("details", flatLines);
		return result;
	}
	/**
	 * Counterpart of acceptAll: every line becomes rejected and not accepted before the grid is
	 * sent back.
	 */
	@GUIAction(id="rejectAll" ,  contextFields="details")
	public GUIActionResult rejectAll(ActionContext actionContext, List<DTOCPATimeSheetApprLine> details) {
		GUIActionResult result =new GUIActionResult();
		for (DTOCPATimeSheetApprLine line : details) {
			line.setReject(Boolean.TRUE);
			line.setAccept(Boolean.FALSE);
		}
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(details, "details");
		result.addUpdatedValues("details", flatLines);
		return result;
	}
}
