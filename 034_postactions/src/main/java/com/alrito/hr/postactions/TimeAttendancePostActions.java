/*
 * Provides the GUI actions that fill the attendanceLines grid of a TimeAttendance document.
 * collectEmployees turns the dialog answers into an employee criteria, lists the matching
 * employees through the Employee service and asks the humanresource utility service for their
 * attendance lines over a date range. It then drops rows without an employee and blanks the start
 * or end parts that were not requested. copyAttendanceFromOtherDocuments appends lines taken from
 * other documents, and importAttendanceLines sends up to five attachments to be parsed. Each
 * action returns the flattened list as the updated value of "attendanceLines"; the class keeps no
 * state between calls.
 */
package com.alrito.hr.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.DTOImportDataReq;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.TempFileInfo;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.EmployeeWS;
import com.alrito.modules.commonbasic.enums.EmployeeState;
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.modules.humanresource.contracts.details.DTOTimeAttendanceLine;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOCopyAttendanceLinesRequest;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpAttPlanRequestLine;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpAttendanceLinesReq;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Binds every action and searcher context below to documents of entity type TimeAttendance.
 */
@ActionsClass(entityTypes = { "TimeAttendance" })
public class TimeAttendancePostActions {

    // The dialog asks a date range, which side of the day to keep, and optional employee filters;
    // attending and leaving default to true and status defaults to Working, so an untouched dialog
    // lists working employees only.
    @GUIAction(id = "manualAddingEmployees",
            contextFields = { "attendanceLines" },
            questions = {
                    "fromDate",
                    "toDate",
                    "attending",
                    "leaving",
                    "sortByDate",
                    "jobPosition",
                    "fromEmployee",
                    "toEmployee",
                    "fromEmpWorkPlace",
                    "toEmpWorkPlace",
                    "employeeDepartment",
                    "status",
                    "dimensions.legalEntity",
                    "dimensions.sector",
                    "dimensions.branch",
                    "dimensions.department",
                    "dimensions.analysisSet",
                    "addAttendanceShiftToRef1",
                    "addAttendancePlanToRef2"},
            questionsMetadata = @GUIFields(fields = {
                    @GuiField(id = "fromDate", type = FieldType.Date),
                    @GuiField(id = "toDate", type = FieldType.Date),
                    @GuiField(id = "attending", type = FieldType.Boolean, defaultValue = "true"),
                    @GuiField(id = "leaving", type = FieldType.Boolean, defaultValue = "true"),
                    @GuiField(id = "sortByDate", type = FieldType.Boolean),
                    @GuiField(id = "jobPosition", type = FieldType.Reference, referenceEntityType = "JobPosition"),
                    @GuiField(id = "fromEmployee", type = FieldType.Reference, referenceEntityType = "Employee"),
                    @GuiField(id = "toEmployee", type = FieldType.Reference, referenceEntityType = "Employee"),
                    @GuiField(id = "fromEmpWorkPlace", type = FieldType.Reference, referenceEntityType = "EmpWorkPlace"),
                    @GuiField(id = "toEmpWorkPlace", type = FieldType.Reference, referenceEntityType = "EmpWorkPlace"),
                    @GuiField(id = "employeeDepartment", type = FieldType.Reference, referenceEntityType = "EmployeeDepartment"),
                    @GuiField(id = "status", type = FieldType.Enum, allowedValues = {"Appointed", "Dismissed", "Offered", "Other1", "Other2", "Other3", "Other4", "Pension", "Resigned", "Suspended", "Working"}, defaultValue = "Working"),
                    @GuiField(id = "dimensions.legalEntity", type = FieldType.Reference, referenceEntityType = "LegalEntity"),
                    @GuiField(id = "dimensions.sector", type = FieldType.Reference, referenceEntityType = "Sector"),
                    @GuiField(id = "dimensions.branch", type = FieldType.Reference, referenceEntityType = "Branch"),
                    @GuiField(id = "dimensions.department", type = FieldType.Reference, referenceEntityType = "Department"),
                    @GuiField(id = "dimensions.analysisSet", type = FieldType.Reference, referenceEntityType = "AnalysisSet"),
                    @GuiField(id = "addAttendanceShiftToRef1", type = FieldType.Boolean),
                    @GuiField(id = "addAttendancePlanToRef2", type = FieldType.Boolean)
            })
    )
    public GUIActionResult collectEmployees(ActionContext actionContext, List<DTOTimeAttendanceLine> attendanceLines, Date fromDate, Date toDate, Boolean attending, Boolean leaving, Boolean sortByDate,
                                            EntityReferenceData jobPosition, EntityReferenceData fromEmp,
                                            EntityReferenceData toEmp, EntityReferenceData fromEmpWorkPlace,
                                            EntityReferenceData toEmpWorkPlace, EntityReferenceData employeeDepartment, String status, EntityReferenceData legalEntity,
                                            EntityReferenceData sector, EntityReferenceData branch, EntityReferenceData department, EntityReferenceData analysisSet,
                                            Boolean addAttendanceShiftToRef1, Boolean addAttendancePlanToRef2) {
        // A fresh result carries either a failure message or the updated grid value back to the
        // GUI.
        GUIActionResult result = new GUIActionResult();
        // Both dates are required, and the check runs before any service call, so nothing is
        // fetched when either date is missing.
        if (ObjectChecker.isAnyEmptyOrNull(fromDate, toDate)) {
            return result.failure(NaMaText.text("من فضلك أدخل من تاريخ - الي تاريخ", "Please enter from date - to date"));
        }
        // Rejects a run where neither attending nor leaving is chosen, because every fetched line
        // would then have both its start and end cleared below.
        if (ObjectChecker.areAllFalseOrNull(attending, leaving)) {
            return result.failure(NaMaText.text("من فضلك اختيار حضور أو انصراف أو كلاهما", "Please mark on attending or leaving or both"));
        }
        // Only the filters the user filled become conditions; the rest are skipped, so an empty
        // dialog leaves the criteria open apart from the status default.
        DTOCriteria criteria = bulidSearchingCriteria(actionContext, fromEmpWorkPlace, toEmpWorkPlace,
                fromEmp, toEmp, legalEntity, sector, department, branch, analysisSet, jobPosition, employeeDepartment, status);
        EmployeeWS employeeWS = (EmployeeWS) ServiceUtility.getServiceClient("Employee");
        // The Employee service returns references rather than full employees, which is all the
        // attendance request needs.
        ListResult<EntityReferenceData> employeesResult = employeeWS.listPageMatchingRef(new ListPageMatchingRequest("Employee", criteria));
        List<EntityReferenceData> employees = employeesResult.getList();
        // With no matching employee the utility service is not called, yet the existing rows still
        // go through the cleanup and are returned.
        if (ObjectChecker.isNotEmptyOrNull(employees)) {
            DTOEmpAttendanceLinesReq req = new DTOEmpAttendanceLinesReq();
            req.setSortByDate(sortByDate);
            List<DTOEmpAttPlanRequestLine> reqLines = new ArrayList<>();
            // Builds one request line per employee, each carrying the same date range and the two
            // reference flags from the dialog.
            for (EntityReferenceData employee : employees) {
                DTOEmpAttPlanRequestLine reqLine = new DTOEmpAttPlanRequestLine();
                reqLine.setEmployee(employee);
                reqLine.setFromDate(fromDate);
                reqLine.setToDate(toDate);
                reqLine.setAddAttendanceShiftToRef1(addAttendanceShiftToRef1);
                reqLine.setAddAttendancePlanToRef2(addAttendancePlanToRef2);
                reqLines.add(reqLine);
            }
            req.setLines(reqLines);
            HRUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");
            // New lines are appended after the rows already in the document instead of replacing
            // them.
            attendanceLines.addAll(utilityService.readEmployeeTimeAttendanceLines(new SendRequest(req)).getList());
        }

        // Walks backwards so that remove(i) shifts only rows already visited; for example, with
        // three rows where rows 1 and 2 lack an employee, index 2 is removed and then index 1, and
        // index 0 is untouched. A forward loop would skip the row after each removal. Blank rows
        // that were already in the grid are removed as well.
        for (int i = attendanceLines.size() - 1; i >= 0; i--) {
            DTOTimeAttendanceLine line = attendanceLines.get(i);
            if (ObjectChecker.isEmptyOrNull(line.getEmployee())) {
                attendanceLines.remove(i);
            }
        }
        // Given the earlier check, this branch runs when exactly one side is off; for example,
        // with attending true and leaving false, every line keeps fromDate and fromTime while
        // toDate and toTime become null.
        if (ObjectChecker.isAnyFalseOrNull(attending, leaving)) {
            for (DTOTimeAttendanceLine attendanceLine : attendanceLines) {
                if (ObjectChecker.isFalseOrNull(attending)) {
                    attendanceLine.setFromDate(null);
                    attendanceLine.setFromTime(null);
                }
                if (ObjectChecker.isFalseOrNull(leaving)) {
                    attendanceLine.setToDate(null);
                    attendanceLine.setToTime(null);
                }
            }
        }
        // The whole list, including the old rows, is flattened under the grid's own key so the GUI
        // replaces the grid content with it.
        FlatObjectList flatLines = FlatObjectUtilies.processCollection(attendanceLines, "attendanceLines");
        result.addUpdatedValues("attendanceLines", flatLines);
        return result;
    }

    // Limits the fromEmployee and toEmployee pickers to employees whose state is Working; this
    // does not follow the status question, so the range bounds are picked from working employees
    // even when another status is asked.
    @SearcherContexts(value = {
            @SearcherContext(fieldId = "fromEmployee"),
            @SearcherContext(fieldId = "toEmployee")})
    public DTOCriteria filterFromToEmployee(ActionContext context) {
        return DTOCriteriaBuilder.create()
                .field("employeeState").equal(EmployeeState.Working.name())
                .build();
    }

    // Produces a criteria joined only with AND, where each non-null filter adds exactly one
    // condition on an employee field.
    private DTOCriteria bulidSearchingCriteria(ActionContext actionContext, EntityReferenceData fromEmpWorkPlace, EntityReferenceData toEmpWorkPlace,
                                               EntityReferenceData fromEmp, EntityReferenceData toEmp, EntityReferenceData legalEntity, EntityReferenceData sector,
                                               EntityReferenceData department, EntityReferenceData branch, EntityReferenceData analysisSet,
                                               EntityReferenceData jobPosition, EntityReferenceData employeeDepartment, String status) {
        // The dummy start lets every optional condition begin with and() in the same way, whatever
        // filters come before it.
        DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
        // The work place and employee ranges compare codes with the bounds included; for example,
        // from code A10 to code A50 gives code >= A10 and code <= A50, and giving only one bound
        // leaves the other side open.
        if (fromEmpWorkPlace != null) {
            builder = builder.and().field("empWorkPlace.code").greaterThanOrEqual(fromEmpWorkPlace.getCode());
        }
        if (toEmpWorkPlace != null) {
            builder = builder.and().field("empWorkPlace.code").lessThanOrEqual(toEmpWorkPlace.getCode());
        }
        if (fromEmp != null) {
            builder = builder.and().field("code").greaterThanOrEqual(fromEmp.getCode());
        }
        if (toEmp != null) {
            builder = builder.and().field("code").lessThanOrEqual(toEmp.getCode());
        }
        // Dimension, department and job position filters match the referenced entity by id, not by
        // code.
        if (legalEntity != null) {
            builder = builder.and().field("legalEntity").equal(legalEntity.getId());
        }
        if (sector != null) {
            builder = builder.and().field("sector").equal(sector.getId());
        }
        if (branch != null) {
            builder = builder.and().field("branch").equal(branch.getId());
        }
        if (department != null) {
            builder = builder.and().field("department").equal(department.getId());
        }
        if (analysisSet != null) {
            builder = builder.and().field("analysisSet").equal(analysisSet.getId());
        }
        if (employeeDepartment != null) {
            builder = builder.and().field("employeeDepartment").equal(employeeDepartment.getId());
        }
        if (jobPosition != null) {
            builder = builder.and().field("jobPosition").equal(jobPosition.getId());
        }
        // An empty or null status adds no condition, so employees in every state match.
        if (ObjectChecker.isNotEmptyOrNull(status)) {
            builder = builder.and().field("employeeState").equal(status);
        }
        // When no filter is set, nothing is added beyond the dummy start.
        return builder.build();
    }

    // Copies attendance lines from other documents for a date range, optionally for one employee.
    @GUIAction(id = "copyAttendanceFromOtherDocuments",
            contextFields = {"attendanceLines"},
            questions = {"fromDate", "toDate", "employee"},
            questionsMetadata = @GUIFields(fields = {
                    @GuiField(id = "fromDate", type = FieldType.Date),
                    @GuiField(id = "toDate", type = FieldType.Date),
                    @GuiField(id = "employee", type = FieldType.Reference, referenceEntityType = "Employee")})
    )
    public GUIActionResult copyAttendanceFromOtherDocuments(ActionContext actionContext, List<DTOTimeAttendanceLine> attendanceLines, Date fromDate, Date toDate, EntityReferenceData employee) {
        GUIActionResult result = new GUIActionResult();
        // The dates are required and the employee is optional.
        if (ObjectChecker.isAnyEmptyOrNull(fromDate, toDate)) {
            return result.failure(NaMaText.text("من فضلك أدخل من تاريخ - الي تاريخ", "Please enter from date - to date"));
        }
        DTOCopyAttendanceLinesRequest req = new DTOCopyAttendanceLinesRequest();
        // The current document's id goes with the request alongside the date range.
        req.setCurrentDocId(actionContext.getEntityId());
        req.setFromDate(fromDate);
        req.setToDate(toDate);
        // The employee id is set only when an employee was chosen, so without one the request
        // carries no employee filter.
        if (employee != null) {
            req.setEmployeeId(employee.getId());
        }
        HRUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");
        ListResult<DTOTimeAttendanceLine> linesResult = utilityService.collectAttendanceLinesFromOtherDocuments(new SendRequest(req));
        // A grid holding only one row that has no employee is treated as an empty placeholder and
        // cleared, so copied lines do not follow a blank row; blank rows among other rows are kept
        // here, unlike in collectEmployees.
        if(attendanceLines.size() == 1 && attendanceLines.getFirst().getEmployee() == null){
            attendanceLines.clear();
        }
        // A null or empty result leaves the grid as it was, apart from the placeholder clearing
        // above.
        if (ObjectChecker.isNotEmptyOrNull(linesResult.getList())) {
            attendanceLines.addAll(linesResult.getList());
        }
        result.addUpdatedValues("attendanceLines", FlatObjectUtilies.processCollection(attendanceLines, "attendanceLines"));
        return result;
    }

    // Takes all of its inputs from the document's fields rather than from dialog questions; only
    // the first attachment and the machine name are mandatory.
    @GUIAction(id = "importAttendanceLines",
            contextFields = {"attachment", "attachment2", "attachment3", "attachment4", "attachment5", "machineName",
                    "fromDate", "toDate", "legalEntity", "ignoreUnfoundEmpsInTimeAttend"})
    public GUIActionResult importAttendanceLines(ActionContext actionContext, FlatObject flatAttachment, FlatObject flatAttachment2,
                                                 FlatObject flatAttachment3, FlatObject flatAttachment4, FlatObject flatAttachment5,
                                                 String machineName, Date fromDate, Date toDate,
                                                 EntityReferenceData legalEntity, Boolean ignoreUnfoundEmpsInTimeAttend) {
        GUIActionResult result = new GUIActionResult();
        // The same message is used when the first attachment or the machine name is missing.
        if (ObjectChecker.isAnyEmptyOrNull(flatAttachment, machineName)) {
            return result.failure(NaMaText.resource("Attachment and machine name must be filled"));
        }
        // The first attachment must also convert to large data that carries attachment info;
        // otherwise the import fails with the same message.
        DTOLargeData data = (DTOLargeData) FlatObjectUtilies.toRealObject(flatAttachment, DTOLargeData.class.getName());
        if (data == null || data.getAttachmentInfo() == null) {
            return result.failure(NaMaText.resource("Attachment and machine name must be filled"));
        }
        DTOImportDataReq attendanceLinesReq = new DTOImportDataReq();
        // Each attachment is registered on the request under its own suffix, empty for the first
        // and "2" to "5" for the rest, so the five files keep separate slots.
        TempFileInfo.setDataFile(flatAttachment, attendanceLinesReq, "");
        TempFileInfo.setDataFile(flatAttachment2, attendanceLinesReq, "2");
        TempFileInfo.setDataFile(flatAttachment3, attendanceLinesReq, "3");
        TempFileInfo.setDataFile(flatAttachment4, attendanceLinesReq, "4");
        TempFileInfo.setDataFile(flatAttachment5, attendanceLinesReq, "5");
        attendanceLinesReq.setFromDate(fromDate);
        attendanceLinesReq.setToDate(toDate);
        attendanceLinesReq.setLegalEntity(legalEntity);
        attendanceLinesReq.setMachineName(machineName);
        attendanceLinesReq.setIgnoreUnfoundEmpsInTimeAttend(ignoreUnfoundEmpsInTimeAttend);
        HRUtilityWS utilityServiceClient = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");
        ListResult<DTOTimeAttendanceLine> resultList = utilityServiceClient.importAttendanceLines(new SendRequest(attendanceLinesReq));
        // A null reply returns a result with no failure and no updated value, so the grid stays
        // unchanged.
        if (resultList == null) {
            return result;
        }
        // A failure from the service is passed back as the action's failure rather than being
        // replaced with a local message.
        if (!resultList.getResult().isSucceded()) {
            return result.failure(resultList.getResult());
        }
        // A successful reply without a list also leaves the grid unchanged.
        if (resultList.getList() == null) {
            return result;
        }
        List<DTOTimeAttendanceLine> attendanceLines = resultList.getList();

        // Unlike the other two actions, the imported lines replace the grid content, because the
        // existing rows are not read here.
        result.addUpdatedValues("attendanceLines", FlatObjectUtilies.processCollection(attendanceLines, "attendanceLines"));
        return result;
    }
}
