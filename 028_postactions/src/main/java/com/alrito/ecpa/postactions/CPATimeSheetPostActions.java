/*
 * Serves the time-sheet form for the CPATimeSheet and CPATimeSheetRequest entity types, reacting
 * to field edits, grid line inserts and deletes, toolbar actions and lookup searches. Field
 * reactions return ListOfGenericValues that the form writes back into header or line fields, while
 * actions return a GUIActionResult that can carry failure text, updated values, a new record or a
 * navigation target. Line durations and the sheet total are held as Date values whose millisecond
 * count is the duration, so totals are built by summing getTime() over calcNetTime results.
 * Project and task lookups fill customer, sub-type, currency and rate on the line, and the
 * searchers narrow lookups using values already on the same line.
 */
package com.alrito.ecpa.postactions;

import static com.alrito.common.flatobjects.DateFieldUtils.isDateBetweenIgnoringNull;
import static com.alrito.common.layout.edit.NaMaText.text;
import static com.alrito.common.utilities.CollectionsUtility.convert;
import static com.alrito.common.utilities.ObjectChecker.areAllEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.areAllNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.getFirstNotEmptyObj;
import static com.alrito.common.utilities.ObjectChecker.isAnyEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utils.translation.TranslationUtil.translatedText;
import static com.alrito.erp.gui.server.ActionContextUtils.findRefById;
import static com.alrito.erp.gui.server.ActionContextUtils.getReference;

import com.alrito.common.ServiceResponse;
import com.alrito.common.constants.GridAction;
import com.alrito.common.constants.PlaceTokens;
import com.alrito.common.constants.ViewMode;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.Converter;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.PagedDTOTabularResult;
import com.alrito.contracts.common.dtos.requests.CalcFiscalPeriodAndYearRequest;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.TabularRequest;
import com.alrito.contracts.common.dtos.results.CalculatedFiscalYearAndPeriod;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.GUICurrencyUtils;
import com.alrito.erp.gui.server.GenericPostActions;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.ecpa.contracts.CPAProjExpenseReqWS;
import com.alrito.modules.ecpa.contracts.CPAUtilityWS;
import com.alrito.modules.ecpa.contracts.details.DTOCPAProjDisciplineLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPAProjMilestoneLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPAReqExpenseLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPATaskLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPATimeSheetLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPATimeSheetLineAbs;
import com.alrito.modules.ecpa.contracts.entities.DTOCPAProjExpenseReq;
import com.alrito.modules.ecpa.contracts.entities.DTOCPAProject;
import com.alrito.modules.ecpa.contracts.entities.DTOCPATask;
import com.alrito.modules.ecpa.contracts.entities.DTOCPATimeSheet;
import com.alrito.modules.ecpa.enums.CPAProjectStatus;
import com.alrito.modules.ecpa.enums.CPATaskStatus;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Registers every annotated method below for both time-sheet entity types, so each reaction,
 * action and searcher applies to sheets and sheet requests alike.
 */
@ActionsClass(entityTypes = { "CPATimeSheet", "CPATimeSheetRequest" })
public class CPATimeSheetPostActions {
    // Runs when the value date changes, with the header employee and issue date supplied as
    // context.
    @PostActor(value = "valueDate", contextFields = { "employee", "issueDate" })
    public ListOfGenericValues postValueDate(ActionContext ctx, EntityReferenceData emp, Date issueDate) {
        // Starts from the generic value-date reaction, so whatever it fills is kept and only
        // extended below.
        ListOfGenericValues values = GenericPostActions.postValueDate(ctx, issueDate);
        Date valueDate = ctx.fieldValue();
        // Without both a value date and an employee there is nothing to look up, so only the
        // generic values are returned.
        if (isAnyEmptyOrNull(valueDate, emp)) {
            return values;
        }

        CPAUtilityWS cpaUtility = ServiceUtility.getUtilityServiceClient(CPAUtilityWS.class, "ecpa");
        // A throwaway sheet DTO carries just the date and employee as the service request; it is
        // never saved here.
        DTOCPATimeSheet request = new DTOCPATimeSheet();
        request.setValueDate(valueDate);
        request.setEmployee(emp);
        GetResult<String> resultDTO = cpaUtility.calcTotalAttendanceTime(new SendRequest(request));
        // The attendance total comes back as a String and is shown in sqlField1 as returned,
        // without parsing.
        values.addValue("sqlField1", resultDTO.getData());
        return values;
    }

    // The approval flag is always read-only on the form.
    @PreValidator("approvalRequested")
    public WidgetState prevalidateApprRequested(ActionContext context) {
        return WidgetState.Disabled;
    }

    // Flagged mustBeSaved, and the saved sheet id is sent to the service, which changes the
    // approval status.
    @GUIAction(id = "sendToApproval", mustBeSaved = true, contextFields = { "id" })
    public GUIActionResult sendToApproval(ActionContext actionContext, String sheetId) {
        CPAUtilityWS cpaUtility = ServiceUtility.getUtilityServiceClient(CPAUtilityWS.class, "ecpa");
        ServiceResponse resultDTO = cpaUtility.changeSheetApprovalStatus(new SendRequest(sheetId));
        // On failure the service's Arabic and English messages are passed to the user together; on
        // success the form is refreshed so it shows the new status.
        if (!resultDTO.getResult().isSucceded()) {
            return new GUIActionResult().failure(
                    text(resultDTO.getResult().getArabicMessage(), resultDTO.getResult().getEnglishMessage()));
        }
        return GUIActionResult.success().refresh();
    }

    // Builds a project expense request from the selected detail line and hands it to the client as
    // a new record; this method makes no save call.
    @GUIAction(id = "genExpenseReq", contextFields = { "____SELECTED_LINE___details", "employee", "valueDate" })
    public GUIActionResult genExpenseReq(ActionContext actionContext, FlatObject selectedLine,
            EntityReferenceData employee, Date sheetDate) {

        GUIActionResult result = new GUIActionResult();

        // Fails with a translated message when no grid line is selected.
        if (!isNotEmptyOrNull(selectedLine)) {
            return result.failure(translatedText("no line selected"));
        } else {
            DTOCPATimeSheetLine sheetLine = (DTOCPATimeSheetLine) FlatObjectUtilies.toRealObject(selectedLine,
                    DTOCPATimeSheetLine.class.getName());

            CPAProjExpenseReqWS expenseWS = (CPAProjExpenseReqWS) ServiceUtility
                    .getServiceClient("CPAProjExpenseReq");
            // Starts from the service's createNew template for CPAProjExpenseReq, then overwrites
            // the fields taken from the sheet.
            DTOCPAProjExpenseReq expenseReq = expenseWS
                    .createNew(new CreateNewRequest("CPAProjExpenseReq")).getData();
            expenseReq.setCustomer(sheetLine.getCustomer());
            // The line's own employee wins; the header employee is used only when the line has
            // none.
            if (isEmptyOrNull(sheetLine.getEmployee())) {
                expenseReq.setEmployee(employee);
            } else {
                expenseReq.setEmployee(sheetLine.getEmployee());
            }
            // Value date and issue date are both the sheet date, and the fiscal period and year
            // are worked out for that same date and the user's legal entity.
            expenseReq.setValueDate(sheetDate);
            expenseReq.setIssueDate(sheetDate);
            CalcFiscalPeriodAndYearRequest request = new CalcFiscalPeriodAndYearRequest(
                    actionContext.getLegalEntity(), sheetDate);
            CoreUtilitiesWS coreUtilitiesWS = ServiceUtility
                    .getServiceClient(CoreUtilitiesWS.class);
            GetResult<CalculatedFiscalYearAndPeriod> fiscalPeriodAndYear = coreUtilitiesWS
                    .calcaulateFiscalPeriodAndYear(request);
            EntityReferenceData fiscalPeriod = fiscalPeriodAndYear.getData().getFiscalPeriod();
            EntityReferenceData fiscalYear = fiscalPeriodAndYear.getData().getFiscalYear();
            expenseReq.setFiscalPeriod(fiscalPeriod);
            expenseReq.setFiscalYear(fiscalYear);
            expenseReq.setCpaProject(sheetLine.getCpaProject());

            // The request gets exactly one detail line, reusing the request's project and employee
            // plus the line's task, with internalAccount set to TRUE.
            List<DTOCPAReqExpenseLine> reqLines = new ArrayList<>();
            DTOCPAReqExpenseLine reqLine = new DTOCPAReqExpenseLine();
            reqLine.setCpaProject(expenseReq.getCpaProject());
            reqLine.setCpaTask(sheetLine.getCpaTask());
            reqLine.setEmployee(expenseReq.getEmployee());
            reqLine.setInternalAccount(Boolean.TRUE);
            reqLines.add(reqLine);
            expenseReq.setDetails(reqLines);
            return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(expenseReq));
        }
    }

    // Runs when a line's task changes and fills the line's project, customer, sub-type, planned
    // and actual hours, currency and exchange rate from the task and its project.
    @PostActor(value = "details.cpaTask", contextFields = { "details.employee", "valueDate" })
    public ListOfGenericValues postTaskAction(ActionContext context, EntityReferenceData employee, Date valueDate) {
        ListOfGenericValues values = new ListOfGenericValues();
        EntityReferenceData taskRef = context.fieldValue();
        if (isNotEmptyOrNull(taskRef)) {
            // Both the task and its project are resolved from their references; the project is
            // whatever the task points to, not what the line held before.
            DTOCPATask task = getReference(context, taskRef);
            EntityReferenceData cpaProject = task.getCpaProject();
            values.addValue("details.cpaProject", cpaProject);
            DTOCPAProject dtocpaProject = getReference(context, cpaProject);
            // Fill Missing Data
            dtocpaProject.updateCPAProjectIFNull();
            values.addValue("details.customer", dtocpaProject.getCustomer());
            values.addValue("details.projectSubType", dtocpaProject.getProjectDetails().getProjectSubType());
            // Hours are copied only if the task has an executer row for this employee covering the
            // sheet date; otherwise the hour fields keep their old values.
            copyTaskTime(values, task.getExecuters(), employee, valueDate);
            values.addValue("details.amount.value.currency", dtocpaProject.getSubsidiaryAccounts().getCurrency());

            // The rate is looked up for the project's subsidiary-account currency, using the legal
            // entity, fiscal year, period and value date of the current context.
            BigDecimal rate = GUICurrencyUtils.getCurrencyRate(dtocpaProject.getSubsidiaryAccounts().getCurrency(),
                    context.getLegalEntity(), context.getFiscalYear(), context.getFiscalPeriod(),
                    context.getValueDate());

            values.addValue("details.amount.rate", rate);
        }

        return values;
    }

    // Copies planned and actual hours from the first executer row that matches the employee and
    // whose date range holds valueDate according to isDateBetweenIgnoringNull.
    private void copyTaskTime(ListOfGenericValues values, List<DTOCPATaskLine> executers,
            EntityReferenceData employee, Date valueDate) {
        for (DTOCPATaskLine taskLine : executers) {
            // An empty employee matches no row, so nothing is copied.
            if (isNotEmptyOrNull(employee) && areEqual(taskLine.getEmployee(), employee)
                    && isDateBetweenIgnoringNull(valueDate, taskLine.getFromDate(), taskLine.getToDate())) {
                values.addValue("details.plannedTimeInHours", taskLine.getPlannedTimeInHours());
                values.addValue("details.actualTimeInHours", taskLine.getActualTimeInHours());
                // Returning on the first match means a later row for the same employee and date is
                // never used.
                return;
            }
        }
    }

    // One handler serves all four date and time fields of a line, and each receives the same
    // context so every edit recomputes the same pair of values.
    @PostActors({
            @PostActor(value = "details.fromDate", contextFields = { "details.fromDate", "details.fromTime",
                    "details.toTime", "details", "details.toDate" }),
            @PostActor(value = "details.fromTime", contextFields = { "details.fromDate", "details.fromTime",
                    "details.toTime", "details", "details.toDate" }),
            @PostActor(value = "details.toTime", contextFields = { "details.fromDate", "details.fromTime",
                    "details.toTime", "details", "details.toDate" }),
            @PostActor(value = "details.toDate", contextFields = { "details.fromDate", "details.fromTime",
                    "details.toTime", "details", "details.toDate" }) })
    public ListOfGenericValues postDatesActions(ActionContext context, Date fromDate, Date fromTime, Date toTime,
            List<DTOCPATimeSheetLineAbs> details, Date toDate) {
        ListOfGenericValues values = new ListOfGenericValues();
        Date netTime;
        // Without an end date the line is taken to end on the day it starts, so only the times
        // differ.
        netTime = CPATimeSheetApprovalPostActions.calcNetTime(fromDate, getFirstNotEmptyObj(toDate, fromDate), fromTime,
                toTime);
        // Net time for the edited line comes from the values just passed in, not from the details
        // list.
        values.addValue("details.netTime", netTime);
        long totalTime = 0;
        // The sheet total is rebuilt from every line in details, each using its own fromDate when
        // toDate is empty. Example: lines of 1 h and 2.5 h add 3,600,000 + 9,000,000 = 12,600,000
        // ms.
        for (DTOCPATimeSheetLineAbs dtocpaTimeSheetLine : details) {
            Date lineNetTime = CPATimeSheetApprovalPostActions.calcNetTime(dtocpaTimeSheetLine.getFromDate(),
                    getFirstNotEmptyObj(dtocpaTimeSheetLine.getToDate(), dtocpaTimeSheetLine.getFromDate()),
                    dtocpaTimeSheetLine.getFromTime(), dtocpaTimeSheetLine.getToTime());
            totalTime += lineNetTime.getTime();
        }
        // The summed milliseconds are wrapped back into a Date, so totalTime is a duration and not
        // a point in time.
        Date totalTimeDate = new Date(totalTime);
        values.addValue("totalTime", totalTimeDate);
        return values;
    }

    // "Start" either opens a new line after a finished last line or completes the start of an
    // unfinished last line.
    @GUIAction(id = "start", contextFields = { "details" })
    public GUIActionResult startTask(ActionContext actionContext, List<DTOCPATimeSheetLine> details) {
        GUIActionResult result = new GUIActionResult();
        DTOCPATimeSheetLine line = new DTOCPATimeSheetLine();
        FlatObjectList lines = new FlatObjectList();
        Date adjustedNow = ActionContextUtils.adjustedNow();
        // With no lines at all, nothing is added and an empty result is returned.
        if (isNotEmptyOrNull(details)) {
            DTOCPATimeSheetLine lastLine = details.get(details.size() - 1);
            Date fromDate = lastLine.getFromDate();
            Date toDate = lastLine.getToDate();
            Date fromTime = lastLine.getFromTime();
            Date toTime = lastLine.getToTime();
            // The last line counts as finished only when its from date, to date, from time and to
            // time are all filled.
            if (areAllNotEmptyOrNull(fromDate, toDate, fromTime, toTime)) {
                // The new line copies the last line's employee, project and task and starts now;
                // its end stays empty until "stop" fills it.
                line.setEmployee(lastLine.getEmployee());
                line.setCpaProject(lastLine.getCpaProject());
                line.setCpaTask(lastLine.getCpaTask());
                line.setFromDate(new Date());
                line.setFromTime(adjustedNow);
                details.add(line);
            } else {
                // Only empty start fields are filled with now; values already present are kept.
                if (isEmptyOrNull(fromDate)) {
                    lastLine.setFromDate(new Date());
                }
                if (isEmptyOrNull(fromTime)) {
                    lastLine.setFromTime(adjustedNow);
                }
                // The end of an unfinished line has to be entered by hand before starting again;
                // when this fails, the start values filled just above are not sent back.
                if (isEmptyOrNull(lastLine.getToDate())) {
                    return result.failure(text("لايمكن ترك إلى تاريخ فارغاً", "To Date Shuold not be Empty"));
                }
                if (isEmptyOrNull(lastLine.getToTime())) {
                    return result.failure(text("لايمكن ترك إلى وقت  فارغاً", "To Time Shuold not be Empty"));
                }
            }
            // Net time is recomputed for the line that was last before any new line was appended,
            // using its to date and to time as they were read at the top.
            lastLine.setNetTime(CPATimeSheetApprovalPostActions.calcNetTime(lastLine.getFromDate(), toDate,
                    lastLine.getFromTime(), toTime));
            // The whole list is flattened and sent back as the new details value, so the appended
            // line and any changed fields reach the form together.
            lines = FlatObjectUtilies.processCollection(details, "details");
            result.addUpdatedValues("details", lines);
        }

        return result;
    }

    // "Stop" closes the last line at the current adjusted time and adds its duration to the sheet
    // total.
    @GUIAction(id = "stop", contextFields = { "details", "totalTime" })
    public GUIActionResult stopTask(ActionContext actionContext, List<DTOCPATimeSheetLine> details, Date totalTime) {
        GUIActionResult result = new GUIActionResult();
        Date netTime = new Date(0);
        if (isEmptyOrNull(details)) {
            return result.failure(translatedText("no lines to stop"));
        }
        DTOCPATimeSheetLine lastLine = details.get(details.size() - 1);
        // A last line that already has a to time counts as stopped, and stopping it again fails.
        if (isNotEmptyOrNull(lastLine.getToTime())) {
            return result.failure(translatedText("the last line is already stopped"));
        }
        Date fromDate = lastLine.getFromDate();
        Date fromTime = lastLine.getFromTime();
        // The stop date is set equal to the start date, so the stopped line is taken to end on the
        // day it started.
        lastLine.setToDate(fromDate);
        Date adjustedNow = ActionContextUtils.adjustedNow();
        lastLine.setToTime(adjustedNow);
        // Net time is worked out only when all four values exist; with an empty start it stays at
        // Date(0), which adds nothing to the total.
        if (areAllNotEmptyOrNull(fromDate, fromTime, lastLine.getToDate(), lastLine.getToTime())) {
            netTime = CPATimeSheetApprovalPostActions.calcNetTime(fromDate, lastLine.getToDate(), fromTime,
                    lastLine.getToTime());
            lastLine.setNetTime(netTime);
        }

        FlatObjectList lines = FlatObjectUtilies.processCollection(details, "details");
        // The new total is the incoming total plus this line's net time. Example: 7,200,000 ms (2
        // h) plus 1,800,000 ms (30 min) gives 9,000,000 ms; an empty total counts as zero.
        long sum = 0;
        if (isNotEmptyOrNull(totalTime)) {
            sum = totalTime.getTime();
        }
        if (isNotEmptyOrNull(netTime)) {
            sum += netTime.getTime();
        }
        Date sumDate = new Date(sum);

        result.addUpdatedValues("totalTime", sumDate);
        result.addUpdatedValues("details", lines);
        return result;
    }

    // Limits a line's project lookup to projects not marked Finished, narrowed further by each
    // line value that is filled.
    @SearcherContext(fieldId = "details.cpaProject", contextFields = { "details.employee", "details.customer",
            "details.projectSubType" })
    public DTOCriteria filterLineProject(ActionContext actionContext, EntityReferenceData employee,
            EntityReferenceData customer, EntityReferenceData projSubType) {
        DTOExpressionBuilder builder = DTOCriteriaBuilder.create().field("projectStatus")
                .notEqual(CPAProjectStatus.Finished.toString());

        // Sub-type and customer are matched by id and applied only when present.
        if (isNotEmptyOrNull(projSubType)) {
            builder.and().field("projectDetails.projectSubType").equal(projSubType.getId());
        }
        if (isNotEmptyOrNull(customer)) {
            builder.and().field("customer").equal(customer.getId());
        }
        if (isNotEmptyOrNull(employee)) {
            // The employee id, with its hyphens removed, has to appear in empIDs unless the
            // project is flagged forEveryOne. Example: id "a1-b2" is searched as "a1b2".
            builder.and().openBraket().field("empIDs").contains(employee.getId().replace("-", "")).or()
                    .field("forEveryOne").equal("true").closeBraket();
        }
        return builder.build();
    }

    // Limits the procedure lookup to the line's employee and task.
    @SearcherContext(fieldId = "details.procedure", contextFields = { "details.employee", "details.cpaTask" })
    public DTOCriteria filterProcedures(ActionContext actionContext, EntityReferenceData employee,
            EntityReferenceData task) {
        // Starting from dummy() lets each optional condition begin with and(); with neither value
        // filled, no condition beyond it is added.
        DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
        if (isNotEmptyOrNull(employee)) {
            builder.and().field("employee.id").equal(employee.getId());
        }
        if (isNotEmptyOrNull(task)) {
            builder.and().field("cpaTask.id").equal(task.getId());
        }
        return builder.build();
    }

    // Runs when a line's project is picked directly and fills the same project-derived fields as
    // the task reaction, without touching hours.
    @PostActor(value = "details.cpaProject")
    public ListOfGenericValues postProject(ActionContext context) {
        ListOfGenericValues values = new ListOfGenericValues();
        DTOCPAProject project = getReference(context, (EntityReferenceData) context.fieldValue());
        // An empty or unresolved project leaves every field unchanged.
        if (project == null) {
            return values;
        }
        // Fill Missing Data
        project.updateCPAProjectIFNull();
        values.addValue("details.customer", project.getCustomer());
        values.addValue("details.projectSubType", project.getProjectDetails().getProjectSubType());
        values.addValue("details.amount.value.currency", project.getSubsidiaryAccounts().getCurrency());

        // The exchange rate uses the project's subsidiary-account currency and the current
        // context's legal entity, fiscal year, period and value date, the same as in the task
        // reaction.
        BigDecimal currencyRate = GUICurrencyUtils.getCurrencyRate(project.getSubsidiaryAccounts().getCurrency(),
                context.getLegalEntity(), context.getFiscalYear(), context.getFiscalPeriod(), context.getValueDate());
        values.addValue("details.amount.rate", currencyRate);
        return values;
    }

    // Limits a line's task lookup to tasks In Progress or Not Started, further narrowed by
    // project, the project's customer and the executing employee.
    @SearcherContext(fieldId = "details.cpaTask", contextFields = { "details.employee", "details.cpaProject",
            "details.customer" })
    public DTOCriteria filterTasks(ActionContext actionContext, EntityReferenceData empRef,
            EntityReferenceData lineProject, EntityReferenceData customer) {
        DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
        // The status alternatives are bracketed so the OR does not swallow the conditions added
        // after it.
        builder.and().openBraket().field("taskStatus").equal(CPATaskStatus.InProgress.toString()).or()
                .field("taskStatus").equal(CPATaskStatus.NotStarted.toString()).closeBraket();
        if (isNotEmptyOrNull(lineProject)) {
            builder.and().field("cpaProject").equal(lineProject.getId());
        }
        if (isNotEmptyOrNull(customer)) {
            builder.and().field("cpaProject.customer").equal(customer.getId());
        }
        if (areAllNotEmptyOrNull(empRef)) {
            // As with projects, the employee id is compared with its hyphens removed against
            // empIDs.
            builder.and().field("empIDs").contains(empRef.getId().replaceAll("-", ""));
        }
        return builder.build();
    }

    // Header-level task lookup: open tasks only, narrowed to the header project when one is set.
    @SearcherContext(fieldId = "cpaTask", contextFields = { "cpaProject" })
    public DTOCriteria filterHeaderTask(ActionContext actionContext, EntityReferenceData project) {
        DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
        builder.and().openBraket().field("taskStatus").equal(CPATaskStatus.InProgress.toString()).or()
                .field("taskStatus").equal(CPATaskStatus.NotStarted.toString()).closeBraket();
        if (isNotEmptyOrNull(project)) {
            builder.and().field("cpaProject").equal(project.getId().toString());
        }
        return builder.build();
    }

    // Limits a line's employee lookup to the executers of the line's task.
    @SearcherContext(fieldId = "details.employee", contextFields = { "details.cpaTask" })
    public DTOCriteria filterEmps(ActionContext actionContext, EntityReferenceData lineTask) {

        DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
        List<String> executersIds = new ArrayList<>();
        // With no task on the line the lookup is left unfiltered.
        if (areAllEmptyOrNull(lineTask)) {
            return builder.build();
        }
        if (isNotEmptyOrNull(lineTask)) {
            executersIds = collectTaskEmpIDs(actionContext, lineTask);
        }

        // The employee id has to be one of the task executers' employee ids.
        builder.and().field("id").in(executersIds);
        return builder.build();
    }

    // Limits discipline choices to those listed on the line's project.
    @SearcherContext(fieldId = "details.discipline", contextFields = { "details.cpaProject" })
    public DTOCriteria filterDiscipline(ActionContext context, EntityReferenceData cpaProject) {
        DTOCPAProject p = (DTOCPAProject) getReference(context, cpaProject);
        // Returning null when the project is missing or has no disciplines gives the lookup no
        // criteria at all.
        if (p != null && !isEmptyOrNull(p.getDisciplines())) {
            List<String> disciplineIds = getDisciplineIds(p);
            return DTOCriteriaBuilder.create().field("id").in(disciplineIds).build();
        }
        return null;
    }

    // Limits milestone choices to those listed on the line's project, with the same null result
    // when there are none.
    @SearcherContext(fieldId = "details.mileStone", contextFields = { "details.cpaProject" })
    public DTOCriteria filterMileStone(ActionContext context, EntityReferenceData cpaProject) {
        DTOCPAProject p = (DTOCPAProject) getReference(context, cpaProject);
        if (p != null && !isEmptyOrNull(p.getMilestones())) {
            List<String> disciplineIds = getMilestoneIds(p);
            return DTOCriteriaBuilder.create().field("id").in(disciplineIds).build();
        }
        return null;
    }

    // Maps each project discipline line to the id of its discipline, keeping list order.
    private List<String> getDisciplineIds(DTOCPAProject p) {
        return convert(p.getDisciplines(), new Converter<DTOCPAProjDisciplineLine, String>() {

            @Override
            public String convert(DTOCPAProjDisciplineLine object) {
                return object.getDiscipline().getId();
            }

        });
    }

    // Maps each milestone line to an id, preferring mileStone and using generatedMilestone only
    // when mileStone is empty.
    static List<String> getMilestoneIds(DTOCPAProject p) {
        return convert(p.getMilestones(), new Converter<DTOCPAProjMilestoneLine, String>() {

            @Override
            public String convert(DTOCPAProjMilestoneLine object) {
                return getFirstNotEmptyObj(object.getMileStone(), object.getGeneratedMilestone()).getId();
            }

        });
    }

    // Resolves the task reference and returns its executers' employee ids, or an empty list when
    // no task is given.
    private List<String> collectTaskEmpIDs(ActionContext actionContext, EntityReferenceData task) {
        List<String> executersIds = new ArrayList<>();
        List<DTOCPATaskLine> executers = new ArrayList<>();

        if (isNotEmptyOrNull(task)) {
            DTOCPATask dtoCpaTask = getReference(actionContext, task);
            executers = dtoCpaTask.getExecuters();
            executersIds = createEmpIDsList(executers);
        }
        return executersIds;
    }

    // One id per executer row in row order; an employee listed on several rows appears that many
    // times.
    private List<String> createEmpIDsList(List<DTOCPATaskLine> executers) {
        List<String> executersIds = new ArrayList<>();
        for (DTOCPATaskLine dtoCpaTaskLine : executers) {
            executersIds.add(dtoCpaTaskLine.getEmployee().getId());
        }
        return executersIds;
    }

    // Remaining percent is always 100 minus the finished percent. Example: 35 gives 65, and an
    // empty value counts as zero, giving 100.
    @PostActor("details.finishedPercent")
    public ListOfGenericValues postFinishedPercent(ActionContext actionContext) {
        ListOfGenericValues values = new ListOfGenericValues();
        BigDecimal finished = actionContext.fieldValue();
        values.addValue("details.remainingPercent",
                BigDecimal.valueOf(100).subtract(finished == null ? BigDecimal.ZERO : finished));
        return values;
    }

    // Remaining percent is read-only because the finished-percent reaction computes it.
    @PreValidator("details.remainingPercent")
    public WidgetState prevalidRemainPercent(ActionContext actionContext) {
        return WidgetState.Disabled;
    }

    // Opens the current user's latest sheet, if one exists, in edit mode.
    @GUIAction(id = "getLastSheet")
    public GUIActionResult goToTodayRecord(ActionContext context) {
        EntityService<?, ?> service = (EntityService<?, ?>) ServiceUtility.getServiceClient("CPATimeSheet");
        // Only the id column is fetched, sorted by valueDate then creationDate; descending order
        // with a page size of 1 from page 0 yields just the newest row.
        TabularRequest request = new TabularRequest("CPATimeSheet", "valueDate,creationDate",
                Arrays.asList("id"));
        request.setPageSize(1);
        request.setStartPage(0);
        request.setCriteria(
                DTOCriteriaBuilder.create().field("firstAuthor").equal("$currentuserid").build());
        request.setAsc(false);
        PagedDTOTabularResult tabularListPage = service.tabularListPage(request);
        if (isNotEmptyOrNull(tabularListPage) && isNotEmptyOrNull(tabularListPage.getList())) {
            String id = tabularListPage.getList().get(0).getStr("id");
            return GUIActionResult.success()
                    .internalUrl(PlaceTokens.getEditPlaceToken("CPATimeSheet", id, ViewMode.EDIT));
        }

        // When the user has no sheet, the action still succeeds and stays on the current page.
        return GUIActionResult.success();
    }

    // A header employee change is copied onto every detail line.
    @PostActor(value = "employee", contextFields = { "details" })
    public ListOfGenericValues postEmp(ActionContext actionContext, List<DTOCPATimeSheetLine> details) {
        ListOfGenericValues values = new ListOfGenericValues();
        EntityReferenceData empRef = actionContext.fieldValue();
        // An empty employee leaves the lines as they are, but the list is still flattened and sent
        // back.
        if (isNotEmptyOrNull(empRef)) {
            for (DTOCPATimeSheetLine timeSheetLine : details) {
                timeSheetLine.setEmployee(empRef);
            }
        }
        FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(details, "details");
        GenericValue genericValue = new GenericValue("details", flatObjectList);
        values.addValue(genericValue);
        return values;
    }

    // Handles line inserts and deletes on the details grid; the current user's employee id is
    // passed in through $currentempid.
    @GridActor(fieldId = "details", actions = { GridAction.InsertLine,
            GridAction.DeleteLine }, contextFields = { "details", "details.customer", "details.projectSubType",
                    "details.cpaProject", "details.employee", "details.fromDate", "details.toTime", "valueDate",
                    "$currentempid" })
    public ListOfGenericValues postGridActor(ActionContext actionContext, List<DTOCPATimeSheetLine> details,
            EntityReferenceData customer, EntityReferenceData projectSubType, EntityReferenceData project,
            EntityReferenceData employee, Date fromDate, Date toTime, Date valueDate, String userId) {
        // The Employee reference for the signed-in user is the fallback employee when an inserted
        // line has none.
        EntityReferenceData currentEmpRef = findRefById("Employee", userId);
        ListOfGenericValues values = new ListOfGenericValues();
        if (areEqual(GridAction.InsertLine, actionContext.getAction())) {

            Calendar.getInstance();
            // A new line starts and ends on the line's from date, or on the header value date when
            // that is empty.
            values.addValue("details.fromDate", getFirstNotEmptyObj(fromDate, valueDate));
            values.addValue("details.toDate", getFirstNotEmptyObj(fromDate, valueDate));
            if (isNotEmptyOrNull(employee)) {
                values.addValue("details.employee", employee);
            } else {
                values.addValue("details.employee", currentEmpRef);
            }
        } else {
            // For any other grid action, which by the annotation means a deleted line, the sheet
            // total is recomputed from the lines passed in, in the same way as postDatesActions.
            long totalTime = 0;
            for (DTOCPATimeSheetLine dtocpaTimeSheetLine : details) {
                Date lineNetTime = CPATimeSheetApprovalPostActions.calcNetTime(dtocpaTimeSheetLine.getFromDate(),
                        getFirstNotEmptyObj(dtocpaTimeSheetLine.getToDate(), dtocpaTimeSheetLine.getFromDate()),
                        dtocpaTimeSheetLine.getFromTime(), dtocpaTimeSheetLine.getToTime());
                totalTime += lineNetTime.getTime();
            }
            Date totalTimeDate = new Date(totalTime);
            values.addValue("totalTime", totalTimeDate);
        }
        return values;
    }
}
