/*
 * Builds the server-side GUI actions for salary sheets and salary generation ranges: regenerating
 * salary documents, saving drafts, collecting employees into sheet lines, and filling dependent
 * fields. Employee collection flows from collectEmployees into collectHrEmployees, which gets a
 * query from buildCriteriaExpressions and createCollectEmployeesCriteriaFromRange, runs it against
 * the Employee service, and then narrows the result in stages: already-listed employees, working
 * status, existing salary documents, legal entity, issuance components and other sheets. The
 * stages talk back to the action through two cache keys on the ActionContext, which
 * collectEmployees reads after the collection returns. Document generation and draft saving hand
 * their work to the human resource utility service.
 */
package com.alrito.hr.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.EntityOperationRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIActions;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.infra.contractsbase.common.approval.DTOCriteriaDefinition;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.commonbasic.contracts.EmployeeWS;
import com.alrito.modules.commonbasic.enums.EmployeeState;
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.modules.humanresource.contracts.SalaryDocumentWS;
import com.alrito.modules.humanresource.contracts.common.DTOHRConfiguration;
import com.alrito.modules.humanresource.contracts.details.DTOHolidaysRestBalanceDocLine;
import com.alrito.modules.humanresource.contracts.details.DTOSalarySheetLine;
import com.alrito.modules.humanresource.contracts.details.GeneratedDTOSalaryGenerationRangeLine;
import com.alrito.modules.humanresource.contracts.details.GeneratedDTOSalarySheetLine;
import com.alrito.modules.humanresource.contracts.details.IDTOHasEmployeeLine;
import com.alrito.modules.humanresource.contracts.entities.DTOHRPeriod;
import com.alrito.modules.humanresource.contracts.entities.DTOHRSalaryIssuance;
import com.alrito.modules.humanresource.contracts.entities.DTOSalaryComponent;
import com.alrito.modules.humanresource.contracts.entities.DTOSalaryComponentType;
import com.alrito.modules.humanresource.contracts.entities.DTOSalaryGenerationRange;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpCollectionRange;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOEmployeeHRInfoRequest;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOEmployeeHRInfoResponse;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOPartialWorkingEmpReq;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOSalaryDocsGenReq;
import com.alrito.modules.humanresource.enums.HRGenerateLinesType;
import com.alrito.modules.humanresource.requests.EmployeesWithSalarySheetReq;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import static com.alrito.common.utilities.CollectionsUtility.convert;
import static com.alrito.common.utilities.DimensionsUtil.isNullDimension;
import static com.alrito.common.utilities.ObjectChecker.*;
import static com.alrito.common.utils.translation.TranslationUtil.createMessage;

/**
 * Registers these handlers for both SalarySheet and SalaryGenerationRange entities, so each
 * annotated method below is reachable from either screen unless its own annotation narrows the
 * entity type.
 */
@ActionsClass(entityTypes = {"SalarySheet", "SalaryGenerationRange"})
public class SalarySheetPostActions {

    // Runs document generation for each sheet selected in a list view. The two boolean questions
    // are forwarded unchanged, and generateLinesType is passed as null, so the per-line selection
    // choice offered on the single-sheet action is not applied here.
    @GUIAction(id = "generateSalaryDocumentsList", mustBeSaved = true, contextFields = "listViewSelectedIds", questions = {"generateLinesWithoutSalaries",
            "reGenerateLinesWithSalaries"}, questionsMetadata = @GUIFields(fields = {@GuiField(id = "generateLinesWithoutSalaries", type = FieldType.Boolean, defaultValue = "true"),
            @GuiField(id = "reGenerateLinesWithSalaries", type = FieldType.Boolean, defaultValue = "false")}))
    public GUIActionResult genDocumentsList(ActionContext actionContext, List<String> salarySheetIDs, Boolean generateLinesWithoutSalaries,
                                            Boolean reGenerateLinesWithSalaries) {
        // Each sheet is processed by its own service call. The result of each call is discarded,
        // and one refresh is returned after the whole list is done.
        for (String id : salarySheetIDs)
            genDocuments(actionContext, id, reGenerateLinesWithSalaries, generateLinesWithoutSalaries, null);
        return GUIActionResult.success().refresh();
    }

    // Packs the user's answers and the saved sheet id into a DTOSalaryDocsGenReq and hands the
    // regeneration to the human resource utility service. mustBeSaved makes the sheet persisted
    // first, so the service works from stored lines and not from unsaved edits.
    @GUIAction(id = "generateSalaryDocuments", mustBeSaved = true, contextFields = "id", questions = {"reGenerateLinesWithSalaries", "generateLinesWithoutSalaries",
            "generateLines"}, questionsMetadata = @GUIFields(fields = {@GuiField(id = "reGenerateLinesWithSalaries", type = FieldType.Boolean, defaultValue = "false"),
            @GuiField(id = "generateLinesWithoutSalaries", type = FieldType.Boolean, defaultValue = "true"),
            @GuiField(id = "generateLines", type = FieldType.Enum, allowedValues = {"GenerateSelectedLinesOnly", "GenerateAllLinesExceptSelected", "GenerateAllLines"},
                    defaultValue = "GenerateAllLines")}))
    public GUIActionResult genDocuments(ActionContext actionContext, String salarySheetID, Boolean reGenerateLinesWithSalaries, Boolean generateLinesWithoutSalaries,
                                        String generateLinesType) {
        GUIActionResult result = GUIActionResult.success().refresh();
        DTOSalaryDocsGenReq req = new DTOSalaryDocsGenReq();
        req.setReGenerateLinesWithSalaries(reGenerateLinesWithSalaries);
        req.setGenerateLinesWithoutSalaries(generateLinesWithoutSalaries);
        req.setSalarySheetID(salarySheetID);
        req.setGenerateLinesType(generateLinesType);
        // The utility client is obtained per call for the humanresource module. Any failure it
        // raises escapes the method, so the success result built above is returned only when the
        // call finishes.
        HRUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");
        utilityService.regenerateSalarySheetDocuments(new SendRequest(req));
        return result;
    }

    // Works on the lines currently on screen, so it does not require a save. The selection filter
    // and the optional date cutoff are applied locally in fetchEmployeesList, and only the
    // surviving employees are sent as regenForEmployees. generateLinesType itself is not put on
    // the request.
    @GUIAction(id = "generateSalaryDocumentsWithoutSave", contextFields = {"id", "salarySheetLines"}, questions = {"reGenerateLinesWithSalaries",
            "generateLinesWithoutSalaries", "generateLines", "generateSalaryDocumentsBeforeDate"},
            questionsMetadata = @GUIFields(fields = {@GuiField(id = "reGenerateLinesWithSalaries", type = FieldType.Boolean, defaultValue = "false"),
                    @GuiField(id = "generateLinesWithoutSalaries", type = FieldType.Boolean, defaultValue = "true"),
                    @GuiField(id = "generateLines", type = FieldType.Enum, allowedValues = {"GenerateSelectedLinesOnly", "GenerateAllLinesExceptSelected",
                            "GenerateAllLines"}, defaultValue = "GenerateAllLines"),
                    @GuiField(id = "generateSalaryDocumentsBeforeDate", type = FieldType.DateAndTime)}))
    public GUIActionResult genDocumentsWithoutSave(ActionContext actionContext, String salarySheetID, List<DTOSalarySheetLine> salarySheetLines,
                                                   Boolean reGenerateLinesWithSalaries, Boolean generateLinesWithoutSalaries, String generateLinesType, Date dateTime) {
        GUIActionResult result = GUIActionResult.success().refresh();
        DTOSalaryDocsGenReq req = new DTOSalaryDocsGenReq();
        req.setReGenerateLinesWithSalaries(reGenerateLinesWithSalaries);
        req.setGenerateLinesWithoutSalaries(generateLinesWithoutSalaries);
        req.setSalarySheetID(salarySheetID);
        // The date question is optional. When it is left empty, only the selection rule narrows
        // the lines.
        List<EntityReferenceData> employees = fetchEmployeesList(salarySheetLines, generateLinesType, dateTime);
        req.setRegenForEmployees(employees);
        HRUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");
        utilityService.regenerateSalarySheetDocuments(new SendRequest(req));
        return result;
    }


    // Filters the on-screen lines and maps the rest to their employee references. Take three lines
    // selected true, false and null: GenerateSelectedLinesOnly keeps the first,
    // GenerateAllLinesExceptSelected keeps the other two, and GenerateAllLines or any other value
    // keeps all three.
    private static List<EntityReferenceData> fetchEmployeesList(List<DTOSalarySheetLine> salarySheetLines, String generateLinesType,
                                                                Date generatedBefore) {

        if (areEqual(generateLinesType, HRGenerateLinesType.GenerateSelectedLinesOnly)) {
            salarySheetLines = salarySheetLines.stream().filter(l -> isTrue(l.getSelected())).collect(Collectors.toList());
        } else if (areEqual(generateLinesType, HRGenerateLinesType.GenerateAllLinesExceptSelected)) {
            salarySheetLines = salarySheetLines.stream().filter(l -> isFalseOrNull(l.getSelected())).collect(Collectors.toList());
        }
        // With a cutoff date, a line survives only if it was never generated or was last generated
        // strictly before that date. A line generated exactly at the cutoff is dropped.
        if (isNotEmptyOrNull(generatedBefore)) {
            salarySheetLines = salarySheetLines.stream().filter(
                            l -> isEmptyOrNull(l.getLastGenerationDateTime()) || l.getLastGenerationDateTime().before(generatedBefore))
                    .collect(Collectors.toList());

        }
        // Lines with a null employee still map to a null entry in the returned list.
        return salarySheetLines.stream().map(GeneratedDTOSalarySheetLine::getEmployee).collect(Collectors.toList());
    }

    // One handler serves both buttons and tells them apart by the triggering field id. Any id
    // other than selectAll, not only deselectAll, clears the flag.
    @GUIActions({@GUIAction(id = "selectAll"), @GUIAction(id = "deselectAll")})
    public GUIActionResult selectOrDeselectAllLines(ActionContext context) {
        GUIActionResult result = new GUIActionResult();
        if (areEqual(context.getFieldId(), "selectAll")) {
            result.addUpdatedValues("salarySheetLines.selected", true);
        } else {
            result.addUpdatedValues("salarySheetLines.selected", false);
        }
        return result;
    }

    // Asks the utility service to save every draft salary document of the sheet, then refreshes
    // the view. mustBeSaved ensures the sheet id refers to a stored record.
    @GUIAction(id = "SaveAllDrafts", mustBeSaved = true, contextFields = "id")
    public GUIActionResult saveDraft(ActionContext actionContext, String salarySheetID) {
        GUIActionResult result = GUIActionResult.success();
        HRUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");
        utilityService.saveAllDraftSalaryDocuments(new SendRequest(salarySheetID));
        return result.refresh();
    }


    // Entry point of the Collect Employees button. The empRange context field arrives as a raw
    // FlatObject and is converted into a range inside buildCriteriaExpressions.
    @GUIAction(id = "collectEmployees",
            contextFields = {"hrPeriod", "salarySheetLines", "issuance", "salaryGenerationRange", "empRange", "empDefinition", "collectByRef1", "collectByRef2", "collectByRef3",
                    "collectByRef4", "collectByRef5"})
    public GUIActionResult collectEmployees(ActionContext actionContext, EntityReferenceData hrPeriod, List<DTOSalarySheetLine> lines, EntityReferenceData issuance,
                                            EntityReferenceData salaryGenerationRange, FlatObject flatObject, EntityReferenceData empDefinition, EntityReferenceData ref1,
                                            EntityReferenceData ref2, EntityReferenceData ref3, EntityReferenceData ref4, EntityReferenceData ref5) {
        GUIActionResult result = new GUIActionResult();

        DTOHRPeriod period = ActionContextUtils.getReference(actionContext, hrPeriod);
        // The period is resolved from its reference before anything else, because its start and
        // end dates bound the employee query.
        if (isEmptyOrNull(period))
            return result.failure(NaMaText.text("من فضلك اختر الفترة", "Please select period"));
        // The range requirement depends on a term setting. When salaryRangeMustBeSpecified is not
        // true, an empty range is accepted and only the other filters apply.
        if (isTrue((Boolean) ActionContextUtils.getTermCachedField(actionContext, "salaryRangeMustBeSpecified")) && isEmptyOrNull(salaryGenerationRange))
            return result.failure(NaMaText.resource("youMustFillSalaryGenerationRange"));
        // The returned list holds the existing lines that still have an employee, followed by
        // newly created lines for collected employees.
        lines = collectHrEmployees(actionContext, period.getStartDate(), period.getEndDate(), hrPeriod, lines, issuance, salaryGenerationRange, flatObject, empDefinition,
                ref1, ref2, ref3, ref4, ref5);

        FlatObjectList flatLines = FlatObjectUtilies.processCollection(lines, "salarySheetLines");
        result.addUpdatedValues("salarySheetLines", flatLines);

        // collectHrEmployees writes these two counters into the action cache, so this read is only
        // meaningful after the call above. If the cache holds nothing, the message is skipped.
        Integer employeesWithSalaryDocsCount = (Integer) actionContext.getCache().get("employeesWithSalaryDocsCount");
        Integer totalBeforeSalaryDocFilter = (Integer) actionContext.getCache().get("totalBeforeSalaryDocFilter");
        // Example: if 120 candidates remained after the status filter and 15 of them already had
        // salary documents for the period, the success message reads 15 out of 120, followed by
        // the period code.
        if (isNotEmptyOrZero(employeesWithSalaryDocsCount)) {
            String periodTerm = toStringOrEmpty(hrPeriod.getCode());
            result.success(createMessage("There are {0} out of {1} employees already have salary documents for period {2}",
                    employeesWithSalaryDocsCount, totalBeforeSalaryDocFilter, periodTerm));
        }
        return result;
    }

    // Picks the line class from the entity type being edited. The unchecked cast means the
    // caller's T must match: HolidaysRestBalanceDoc gets holiday balance lines, and every other
    // entity gets salary sheet lines.
    private static <T extends IDTOHasEmployeeLine> T createLine(ActionContext context) {
        if (areEqual(context.getEntityType(), "HolidaysRestBalanceDoc"))
            return (T) new DTOHolidaysRestBalanceDocLine();
        return (T) new DTOSalarySheetLine();
    }

    // Shorter overload for callers without an employee definition or reference filters. It passes
    // null for all six, which removes those conditions from the query.
    public static <T extends IDTOHasEmployeeLine> List<T> collectHrEmployees(ActionContext context, Date fromDate, Date toDate, EntityReferenceData hrPeriod, List<T> lines,
                                                                             EntityReferenceData issuance, EntityReferenceData salaryGenerationRange, FlatObject flatObject) {
        return collectHrEmployees(context, fromDate, toDate, hrPeriod, lines, issuance, salaryGenerationRange, flatObject, null, null, null, null, null, null);
    }

    // Returns lines, the same list the caller passed or a new one when null. It is modified in
    // place: lines without an employee are removed, and one line per newly collected employee is
    // appended, sorted by employee code.
    public static <T extends IDTOHasEmployeeLine> List<T> collectHrEmployees(ActionContext context, Date fromDate, Date toDate, EntityReferenceData hrPeriod, List<T> lines,
                                                                             EntityReferenceData issuance, EntityReferenceData salaryGenerationRange, FlatObject flatObject,
                                                                             EntityReferenceData empDefinition, EntityReferenceData ref1, EntityReferenceData ref2, EntityReferenceData ref3,
                                                                             EntityReferenceData ref4, EntityReferenceData ref5) {
        // includeResigned is true, so buildCriteriaExpressions skips the employeeState condition
        // even though Working is passed. Non-working employees are therefore fetched and judged
        // one by one in shouldRemoveEmployee.
        DTOCriteria criteria = bulidSearchingCriteria(context, fromDate, toDate, salaryGenerationRange, flatObject, true, empDefinition, ref1, ref2, ref3, ref4, ref5,
                EmployeeState.Working.toString());
        EmployeeWS employeeWS = (EmployeeWS) ServiceUtility.getServiceClient("Employee");
        ListResult<EntityReferenceData> employees = employeeWS.listPageMatchingRef(new ListPageMatchingRequest("Employee", criteria));
        // A null list is replaced so the removal and append steps below can work on it.
        if (lines == null) {
            lines = new ArrayList<>();
        }
        List<String> empids = new ArrayList<>();
        // Walks backwards so that removing index i does not shift elements not yet visited. The
        // ids kept here are later used both to drop duplicates and to skip creating lines.
        for (int i = lines.size() - 1; i >= 0; i--) {
            IDTOHasEmployeeLine object = lines.get(i);
            if (isEmptyOrNull(object.getEmployee())) {
                lines.remove(i);
            } else {
                empids.add(object.getEmployee().getId());
            }
        }
        // Even when no employee matches, the caller still gets the cleaned lines back. The cache
        // counters are not written on this path.
        if (isEmptyOrNull(employees))
            return lines;
        if (isEmptyOrNull(employees.getList()))
            return lines;

        String issuanceId = null;
        if (issuance != null)
            issuanceId = issuance.getId();

        HRUtilityWS utilityWs = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");
        // Drops already-listed employees and non-working ones that do not qualify for this period.
        // This can call the utility service twice per non-working employee.
        employees.getList().removeIf(e -> shouldRemoveEmployee(context, hrPeriod, empids, utilityWs, e));

        // This count is taken after the status filter but before the salary-document filter. It is
        // the "out of" figure shown in the collectEmployees message.
        int totalBeforeSalaryDocFilter = isNotEmptyOrNull(employees.getList()) ? employees.getList().size() : 0;
        int employeesWithSalaryDocsCount = 0;

        // Holiday balance, vacation change and attendance plan documents skip the
        // existing-salary-document check.
        if (shouldRemoveEmployeesWithSalaries(context, employees)) {
            List<EntityReferenceData> candidates = new ArrayList<>(employees.getList());
            // Queries salary documents in batches of 500 employee ids. For example, 1203
            // candidates give the ranges 0–500, 500–1000 and 1000–1203. The candidates copy
            // matters: removeAll below changes employees.getList(), and a subList taken over that
            // live list would be invalidated.
            for (int i = 0; i < candidates.size(); i += 500) {
                SalaryDocumentWS salaryDocumentWS = (SalaryDocumentWS) ServiceUtility.getServiceClient("SalaryDocument");
                ListPageMatchingRequest request = new ListPageMatchingRequest();
                request.setFindDraft(true);
                request.setPageSize(-1);
                request.setPage(0);
                // Each document is matched on employee in the batch, on the period, and on the
                // issuance id. A null issuance id is passed as is.
                List<EntityReferenceData> empList = candidates.subList(i, Math.min(candidates.size(), i + 500));
                request.setCriteria(DTOCriteriaBuilder
                        .create()
                        .field("employee")
                        .in(convert(empList, EntityReferenceData::getId))
                        .and()
                        .field("hrPeriod")
                        .equal(hrPeriod.getId())
                        .and()
                        .field("issuance")
                        .equal(issuanceId)
                        .build());
                // The count grows by the number of documents returned, and their employees are
                // removed from the candidates. Draft documents are requested too, through
                // setFindDraft(true).
                List<EntityReferenceData> employeesWithSalaries = convert(
                        salaryDocumentWS.listPageMatching(request).getList(),
                        salaryDoc -> salaryDoc.getEmployee()
                );
                employeesWithSalaryDocsCount += employeesWithSalaries.size();
                employees.getList().removeAll(employeesWithSalaries);
            }
        }
        // Both counters are written on every path that gets past the empty-result returns, so a
        // later collectEmployees read never sees stale values from that path.
        context.addToCache("employeesWithSalaryDocsCount", employeesWithSalaryDocsCount);
        context.addToCache("totalBeforeSalaryDocFilter", totalBeforeSalaryDocFilter);
        // ignoreLegalEntity is true when the term setting is false or unset, and only then does
        // the legal entity check below remove anyone.
        boolean ignoreLegalEntity = isFalseOrNull((Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.ignoreLegalEntityInCollectingEmployees"));
        // A backward loop again, because employees are removed by index while iterating. Each
        // employee costs one findEmployeeInfo call at the context's value date.
        for (int i = employees.getList().size() - 1; i >= 0; i--) {
            EntityReferenceData employee = employees.getList().get(i);
            DTOEmployeeHRInfoRequest request = new DTOEmployeeHRInfoRequest();
            request.setEmployee(employee);
            request.setValueDate(context.getValueDate());
            DTOEmployeeHRInfoResponse employeeInfo = (DTOEmployeeHRInfoResponse) utilityWs.findEmployeeInfo(new SendRequest(request)).getData();
            EntityReferenceData legalEntity = null;
            if (employeeInfo != null && employeeInfo.getEmployeeInfo() != null && employeeInfo.getEmployeeInfo().getDimensions() != null)
                legalEntity = employeeInfo.getEmployeeInfo().getDimensions().getLegalEntity();

            // An employee is removed only when a legal entity is known, its code compared
            // case-insensitively is not PUBLIC, and it differs from the context's legal entity.
            // Employees with no dimension data pass this check.
            if (ignoreLegalEntity && legalEntity != null && areNotEqual("PUBLIC", legalEntity.getCode().toUpperCase()) && areNotEqual(legalEntity, context.getLegalEntity()))
                employees.getList().remove(i);
            else if (shouldRemoveEmployeeThatHasNoIssuanceComponent(issuance, context, employeeInfo)) {
                // Reached only when the legal entity check did not remove the employee.
                employees.getList().remove(i);
            }
        }
        // Under this module setting, the utility service is asked which remaining employees
        // already have salaries in the period for this issuance. The current sheet id is sent with
        // the request, and every employee returned is dropped.
        if (doNotCollectEmployeesWithAnySalarySheetLine()) {
            EmployeesWithSalarySheetReq req = new EmployeesWithSalarySheetReq();
            req.setEmpList(employees.getList());
            req.setHrPeriod(hrPeriod);
            req.setIssuanceId(issuanceId);
            req.setCurrentSheetId(context.getEntityId());
            HRUtilityWS hrUtilityWS = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class);
            // This client is obtained without the module argument used elsewhere in this class.
            List<EntityReferenceData> employeesWithSalarySheetLine = hrUtilityWS.findEmployeesWithSalariesInPeriod(new SendRequest(req)).getList();
            employees.getList().removeAll(employeesWithSalarySheetLine);
        }
        // Sorting by code fixes the order of appended lines. Existing lines keep their original
        // positions ahead of them.
        employees.getList().sort(Comparator.comparing(EntityReferenceData::getCode));

        // The empids check is a second guard. Employees already on the sheet were removed earlier,
        // but the check keeps a line from being created twice for the same id.
        for (EntityReferenceData currentEmp : employees.getList()) {
            if (empids.contains(currentEmp.getId()))
                continue;
            T line = createLine(context);
            line.setEmployee(currentEmp);
            lines.add(line);
        }
        return lines;
    }

    // Returns true only when the issuance exists, its doNotCollectEmpNotHasIssueComponent flag is
    // true, employee info is present, and none of the employee's element lines relate to the
    // issuance. Each earlier guard returns false, which keeps the employee.
    private static boolean shouldRemoveEmployeeThatHasNoIssuanceComponent(EntityReferenceData issuanceRef, ActionContext context, DTOEmployeeHRInfoResponse employeeInfo) {
        DTOHRSalaryIssuance issuance = ActionContextUtils.getReference(context, issuanceRef);
        if (issuance == null)
            return false;
        // With the flag unset, issuance components are not checked at all.
        if (isFalseOrNull(issuance.getDoNotCollectEmpNotHasIssueComponent()))
            return false;
        if (employeeInfo == null)
            return false;
        if (employeeInfo.getEmployeeInfo() == null)
            return false;
        // A line counts as related when its own issuance matches, when its component type's
        // issuance matches, or when any of the component type's issuance lines matches. A line
        // whose component type cannot be resolved does not count.
        return employeeInfo.getEmployeeInfo().getElementLines().stream().noneMatch(l -> {
            if (areEqual(issuanceRef, l.getIssuance()))
                return true;
            DTOSalaryComponentType componentType = ActionContextUtils.getReference(context, l.getComponentType());
            if (componentType == null)
                return false;
            if (areEqual(componentType.getIssuance(), issuanceRef))
                return true;
            return componentType.getIssuancesLines().stream().anyMatch(il -> areEqual(il.getIssuance(), issuanceRef));
        });
    }

    // Reads the human resource module configuration. A missing configuration turns the check off.
    private static boolean doNotCollectEmployeesWithAnySalarySheetLine() {
        DTOHRConfiguration config = ActionContextUtils.fetchModuleConfig("humanresource", DTOHRConfiguration.class);
        if (config == null)
            return false;
        return isTrue(config.getDoNotCollectEmployeesWithAnySalarySheetLine());
    }

    // Returns true when the employee is to be dropped, as the removeIf predicate above. Working
    // employees are kept without any service call, and so is everyone when no period is given or
    // the document is a holiday balance.
    private static boolean shouldRemoveEmployee(ActionContext context, EntityReferenceData hrPeriod, List<String> empids, HRUtilityWS utilityWs, EntityReferenceData e) {
        if (empids.contains(e.getId()))
            return true; // already collected
        // Only the already-collected check applies without a period, because the working-days
        // queries need one.
        if (hrPeriod == null)
            return false;
        if (areEqual(context.getEntityType(), "HolidaysRestBalanceDoc"))
            return false;
        // Compares the employeeState value carried on the reference row with the Working enum
        // constant.
        if (areEqual(e.get("employeeState"), EmployeeState.Working))
            return false;
        // When the configuration limits sheets to working employees, every non-working employee is
        // dropped before any service call.
        if (collectWorkedEmployeesOnly())
            return true;
        DTOPartialWorkingEmpReq workingEmpReq = new DTOPartialWorkingEmpReq(e, hrPeriod);
        // Both queries use the same request: one asks whether the employee worked part of the
        // period, the other whether the whole period was unpaid vacation.
        Boolean partialWorking = utilityWs.partialworkingEmpInPeriod(new SendRequest(workingEmpReq)).getData();

        Boolean wholePeriodDaysInVacation = utilityWs.wholePeriodInUnpaidVacation(new SendRequest(workingEmpReq)).getData();
        boolean allowIssueForInVacEmp = isTrue((Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.allowIssueForInVacationEmps"));
        // With the term option on, an employee is dropped only if they neither worked part of the
        // period nor spent the whole period on unpaid vacation. For example, someone on unpaid
        // vacation all month is kept.
        if (allowIssueForInVacEmp) {
            return (!wholePeriodDaysInVacation && !partialWorking);
        }
        return !partialWorking; // remove only if he didn't work at any day in the month
    }

    // True only when the entity type is not one of the three listed and the result has a non-empty
    // list.
    private static boolean shouldRemoveEmployeesWithSalaries(ActionContext context, ListResult<EntityReferenceData> employees) {
        if (isAnyEqualToFirst(context.getEntityType(), new String[]{"HolidaysRestBalanceDoc", "VacationChangingDocument",
                "AttendancePlan"}))
            return false;
        if (isEmptyOrNull(employees))
            return false;
        return isNotEmptyOrNull(employees.getList());
    }

    // Returns false when the module configuration is missing, so every employee goes through the
    // working-days queries.
    private static boolean collectWorkedEmployeesOnly() {
        DTOHRConfiguration config = ActionContextUtils.fetchModuleConfig("humanresource", DTOHRConfiguration.class);
        if (config == null)
            return false;
        return isTrue(config.getCollectWorkingEmployeesOnlyInSalarySheet());
    }

    // Overload that takes the range before the flat object. It forwards to the variant that takes
    // the flat object first, so both orders build the same query.
    public static DTOCriteria bulidSearchingCriteria(ActionContext context, Date hrPeriodSatrtDate, Date hrPeriodEndDate, EntityReferenceData salaryGenerationRange,
                                                     FlatObject flatObject, boolean includeResigned, // if true then include resigned and retired.
                                                     EntityReferenceData empDefinition, EntityReferenceData ref1, EntityReferenceData ref2, EntityReferenceData ref3,
                                                     EntityReferenceData ref4, EntityReferenceData ref5, String... employeeStatuses) {
        return bulidSearchingCriteria(context, hrPeriodSatrtDate, hrPeriodEndDate, flatObject, salaryGenerationRange, includeResigned, empDefinition, ref1, ref2, ref3, ref4,
                ref5, employeeStatuses);
    }

    // Convenience overload with no employee definition or reference filters. All six are passed as
    // null.
    public static DTOCriteria bulidSearchingCriteria(ActionContext context, Date hrPeriodSatrtDate, Date hrPeriodEndDate, EntityReferenceData salaryGenerationRange,
                                                     FlatObject flatObject, boolean includeResigned,// if true then include resigned and retired.
                                                     String... employeeStatuses) {
        return bulidSearchingCriteria(context, hrPeriodSatrtDate, hrPeriodEndDate, flatObject, salaryGenerationRange, includeResigned, null, null, null, null, null, null,
                employeeStatuses);
    }

    // Builds the expression and finalizes it into a DTOCriteria. This is the overload the others
    // end up calling.
    public static DTOCriteria bulidSearchingCriteria(ActionContext context, Date hrPeriodSatrtDate, Date hrPeriodEndDate, FlatObject flatObject,
                                                     EntityReferenceData salaryGenerationRange, boolean includeResigned, // if true then include resigned and retired.
                                                     EntityReferenceData empDefinition, EntityReferenceData ref1, EntityReferenceData ref2, EntityReferenceData ref3,
                                                     EntityReferenceData ref4, EntityReferenceData ref5, String... employeeStatuses) {
        DTOCriteriaBuilder.DTOExpressionBuilder expression = buildCriteriaExpressions(context, hrPeriodSatrtDate, hrPeriodEndDate, flatObject, salaryGenerationRange,
                includeResigned, empDefinition, ref1, ref2, ref3, ref4, ref5, employeeStatuses);
        return expression.build();
    }

    // Same argument reordering as the bulidSearchingCriteria overloads. It forwards to the
    // flat-object-first variant below.
    public static DTOCriteriaBuilder.DTOExpressionBuilder buildCriteriaExpressions(ActionContext context, Date hrPeriodSatrtDate, Date hrPeriodEndDate,
                                                                                    EntityReferenceData salaryGenerationRange, FlatObject flatObject, boolean includeResigned,
                                                                                    // if true then include resigned and retired.
                                                                                    EntityReferenceData empDefinition, EntityReferenceData ref1, EntityReferenceData ref2,
                                                                                    EntityReferenceData ref3, EntityReferenceData ref4, EntityReferenceData ref5,
                                                                                    String... employeeStatuses) {
        return buildCriteriaExpressions(context, hrPeriodSatrtDate, hrPeriodEndDate, flatObject, salaryGenerationRange, includeResigned, empDefinition, ref1, ref2, ref3, ref4,
                ref5, employeeStatuses);
    }

    // Chains every condition with and() onto a dummy start, so that each optional filter can be
    // appended the same way whether or not an earlier one was added. The result is the conjunction
    // of every condition added.
    public static DTOCriteriaBuilder.DTOExpressionBuilder buildCriteriaExpressions(ActionContext context, Date hrPeriodSatrtDate, Date hrPeriodEndDate, FlatObject flatObject,
                                                                                    EntityReferenceData salaryGenerationRange,
                                                                                    boolean includeNotWorkers, // if true then include resigned and retired.
                                                                                    EntityReferenceData empDefinition, EntityReferenceData ref1, EntityReferenceData ref2,
                                                                                    EntityReferenceData ref3, EntityReferenceData ref4, EntityReferenceData ref5,
                                                                                    String... employeeStatuses) {
        // The dummy root lets the first real condition also begin with and().
        DTOCriteriaBuilder.DTOExpressionBuilder expression = DTOCriteriaBuilder.create().dummy();

        // build criteria.
        if (hrPeriodEndDate != null) {
            // Only employees who commenced on or before the period end match. The date is
            // converted to the Date field's string form for the criteria.
            expression = expression.and().field("commencementDate")
                    .lessThanOrEqual(FieldTypesUtils.toString(FieldType.Date, hrPeriodEndDate));
        }
        // The status list is applied only when non-empty and includeNotWorkers is false.
        if (isNotEmptyOrNull(employeeStatuses) && (employeeStatuses.length > 0) && !includeNotWorkers) {
            expression = expression.and().field("employeeState").in(employeeStatuses);
        }
        if (isNotEmptyOrNull(ref1)) {
            expression = expression.and().field("ref1.id").equal(ref1.getId());
        }
        if (isNotEmptyOrNull(ref2)) {
            expression = expression.and().field("ref2.id").equal(ref2.getId());
        }
        if (isNotEmptyOrNull(ref3)) {
            expression = expression.and().field("ref3.id").equal(ref3.getId());
        }
        if (isNotEmptyOrNull(ref4)) {
            expression = expression.and().field("ref4.id").equal(ref4.getId());
        }
        if (isNotEmptyOrNull(ref5)) {
            expression = expression.and().field("ref5.id").equal(ref5.getId());
        }

        // Each dimension set on the context narrows the query by id. Legal entity is the only one
        // with an alternative: an employee in the context's legal entity or in one whose code is
        // PUBLIC matches.
        if (!isNullDimension(context.getLegalEntity())) {
            expression = expression.and().openBraket().field("legalEntity").equal(context.getLegalEntity().getId().toString()).or()
                    .field("legalEntity.code").equal("PUBLIC").closeBraket();
        }
        // Branch, sector, analysis set and department need an exact id match. There is no PUBLIC
        // alternative for them.
        if (!isNullDimension(context.getBranch())) {
            expression = expression.and().field("branch").equal(context.getBranch().getId().toString());
		}
		if (!isNullDimension(context.getSector())) {
			expression = expression.and().field("sector").equal(context.getSector().getId().toString());
		}
		if (!isNullDimension(context.getAnalysisSet())) {
			expression = expression.and().field("analysisSet").equal(context.getAnalysisSet().getId().toString());
		}
        if (!isNullDimension(context.getDepartment())) {
            expression = expression.and().field("department").equal(context.getDepartment().getId().toString());
        }
        // The range typed directly on the document, which arrives as a flat object, is wrapped in
        // a temporary range so the same builder can handle it.
        DTOSalaryGenerationRange documentRange = new DTOSalaryGenerationRange();
        documentRange.setEmpRange(FlatObjectUtilies.toRealObject(flatObject, DTOEmpCollectionRange.class.getName()));
        expression = createCollectEmployeesCriteriaFromRange(documentRange, expression, context);
        // A selected generation range is added on top of the document's own range. Both sets of
        // bounds are ANDed, so an employee must satisfy both.
        DTOSalaryGenerationRange selectedRange = ActionContextUtils.getReference(context, salaryGenerationRange);
        if (selectedRange != null)
            expression = createCollectEmployeesCriteriaFromRange(selectedRange, expression, context);
        // custom criteria definition
        DTOCriteriaDefinition dtoCRT = null;
        // The employee definition's stored criteria are ANDed on only when the reference resolves
        // to a definition.
        if (isNotEmptyOrNull(empDefinition))
            dtoCRT = ActionContextUtils.getReference(context, empDefinition);
        if (isNotEmptyOrNull(dtoCRT)) {
            expression = expression.andCriteria(dtoCRT.fetchCriteria());
        }
        return expression;
    }
    
    // Turns each filled from/to pair into an inclusive bound on the related code. For example,
    // fromEmployee code E010 and toEmployee code E050 add code >= E010 AND code <= E050. The
    // comparison is on code values, and one-sided ranges are allowed.
    public static DTOCriteriaBuilder.DTOExpressionBuilder createCollectEmployeesCriteriaFromRange(DTOSalaryGenerationRange range,
                                                                                                  DTOCriteriaBuilder.DTOExpressionBuilder expression, ActionContext context) {
        // employee range.
        DTOEmpCollectionRange empRange = range.getEmpRange();
        // A missing range is replaced by an empty one, so every bound below is skipped and only
        // the employee list and criteria definition can apply.
        if (empRange == null)
            empRange = new DTOEmpCollectionRange();
        // Bounds are compared on code values as the criteria layer orders them, not on numeric
        // order.
        if (isNotEmptyOrNull(empRange.getFromEmployee())) {
            expression = expression.and().field("code").greaterThanOrEqual(empRange.getFromEmployee().getCode());
        }
        if (isNotEmptyOrNull(empRange.getToEmployee())) {
            expression = expression.and().field("code").lessThanOrEqual(empRange.getToEmployee().getCode());
        }
        if (isNotEmptyOrNull(empRange.getFromEmployeeDepartment())) {
            expression = expression.and().field("employeeDepartment.code").greaterThanOrEqual(empRange.getFromEmployeeDepartment().getCode());
        }
        if (isNotEmptyOrNull(empRange.getToEmployeeDepartment())) {
            expression = expression.and().field("employeeDepartment.code").lessThanOrEqual(empRange.getToEmployeeDepartment().getCode());
        }
        if (isNotEmptyOrNull(empRange.getFromBranch())) {
            expression = expression.and().field("branch.code").greaterThanOrEqual(empRange.getFromBranch().getCode());
        }
        if (isNotEmptyOrNull(empRange.getToBranch())) {
            expression = expression.and().field("branch.code").lessThanOrEqual(empRange.getToBranch().getCode());
        }
        if (isNotEmptyOrNull(empRange.getFromSector())) {
            expression = expression.and().field("sector.code").greaterThanOrEqual(empRange.getFromSector().getCode());
        }
        if (isNotEmptyOrNull(empRange.getToSector())) {
            expression = expression.and().field("sector.code").lessThanOrEqual(empRange.getToSector().getCode());
        }
        if (isNotEmptyOrNull(empRange.getFromAnalysisSet())) {
            expression = expression.and().field("analysisSet.code").greaterThanOrEqual(empRange.getFromAnalysisSet().getCode());
        }
        if (isNotEmptyOrNull(empRange.getToAnalysisSet())) {
            expression = expression.and().field("analysisSet.code").lessThanOrEqual(empRange.getToAnalysisSet().getCode());
        }
        if (isNotEmptyOrNull(empRange.getFromGroup())) {
            expression = expression.and().field("group.code").greaterThanOrEqual(empRange.getFromGroup().getCode());
        }
        if (isNotEmptyOrNull(empRange.getToGroup())) {
            expression = expression.and().field("group.code").lessThanOrEqual(empRange.getToGroup().getCode());
        }
        if (isNotEmptyOrNull(empRange.getFromEmpWorkPlace())) {
            expression = expression.and().field("empWorkPlace.code").greaterThanOrEqual(empRange.getFromEmpWorkPlace().getCode());
        }
        if (isNotEmptyOrNull(empRange.getToEmpWorkPlace())) {
            expression = expression.and().field("empWorkPlace.code").lessThanOrEqual(empRange.getToEmpWorkPlace().getCode());
        }
        if (isNotEmptyOrNull(empRange.getFromDept())) {
            expression = expression.and().field("department.code").greaterThanOrEqual(empRange.getFromDept().getCode());
        }
        if (isNotEmptyOrNull(empRange.getToDept())) {
            expression = expression.and().field("department.code").lessThanOrEqual(empRange.getToDept().getCode());
        }
        if (isNotEmptyOrNull(empRange.getFromOrganizationPosition())) {
            expression = expression.and().field("organizationPosition.code").greaterThanOrEqual(empRange.getFromOrganizationPosition().getCode());
        }
        if (isNotEmptyOrNull(empRange.getToOrganizationPosition())) {
            expression = expression.and().field("organizationPosition.code").lessThanOrEqual(empRange.getToOrganizationPosition().getCode());
        }
        if (isNotEmptyOrNull(empRange.getFromJobPosition())) {
            expression = expression.and().field("jobPosition.code").greaterThanOrEqual(empRange.getFromJobPosition().getCode());
        }
        if (isNotEmptyOrNull(empRange.getToJobPosition())) {
            expression = expression.and().field("jobPosition.code").lessThanOrEqual(empRange.getToJobPosition().getCode());
        }

        if (isNotEmptyOrNull(empRange.getFromDepartmentSection())) {
            expression = expression.and().field("departmentSection.code").greaterThanOrEqual(empRange.getFromDepartmentSection().getCode());
        }
        if (isNotEmptyOrNull(empRange.getToDepartmentSection())) {
            expression = expression.and().field("departmentSection.code").lessThanOrEqual(empRange.getToDepartmentSection().getCode());
        }
        if (isNotEmptyOrNull(empRange.getFromNationality())) {
            // The nationality bounds are matched against the nationality2 code field.
            expression = expression.and().field("nationality2.code").greaterThanOrEqual(empRange.getFromNationality().getCode());
        }

        if (isNotEmptyOrNull(empRange.getToNationality())) {
            expression = expression.and().field("nationality2.code").lessThanOrEqual(empRange.getToNationality().getCode());
        }
        if (isNotEmptyOrNull(empRange.getFromHealthInsuranceCompany())) {
            expression = expression.and().field("healthInsuranceCompany.code").greaterThanOrEqual(empRange.getFromHealthInsuranceCompany().getCode());
        }
        if (isNotEmptyOrNull(empRange.getToHealthInsuranceCompany())) {
            expression = expression.and().field("healthInsuranceCompany.code").lessThanOrEqual(empRange.getToHealthInsuranceCompany().getCode());
        }
        // limitToEmployees restricts the match to the listed employees' ids. Collecting them into
        // a set removes duplicate entries.
        if (isNotEmptyOrNull(range.getLimitToEmployees())) {
            expression = expression.and().field("id")
                    .in(range.getLimitToEmployees().stream().map(GeneratedDTOSalaryGenerationRangeLine::getEmployee).map(EntityReferenceData::getId).collect(Collectors.toSet()));
        }
        // The range's own criteria definition, when it resolves, is ANDed in after all the bounds.
        DTOCriteriaDefinition criteria = ActionContextUtils.getReference(context, range.getCriteriaDefinition());
        if (criteria != null) {
            expression = expression.andCriteria(criteria.fetchCriteria());
        }
        return expression;
    }

    public static List<DTOSalaryComponent> getAppliedComponents(ActionContext actionContext, EntityReferenceData currentEmp) {
        return new ArrayList<>();
    }

    // The listed line fields, namely totals, net salary and salary document, are reported
    // Disabled, so users cannot edit them on the sheet.
    @PreValidators({@PreValidator("salarySheetLines.totalAdditions"),
            @PreValidator("salarySheetLines.totalDeduction"),
            @PreValidator("salarySheetLines.totalOther"),
            @PreValidator("salarySheetLines.netSalary"),
            @PreValidator("salarySheetLines.salaryDocument")})
    public WidgetState prevalidateLines(ActionContext actionContext) {

        return WidgetState.Disabled;

    }

    // When the period changes, its year and calendar are copied into the header fields.
    @PostActor("hrPeriod")
    public ListOfGenericValues postPeriod(ActionContext actionContext) {
        ListOfGenericValues values = new ListOfGenericValues();
        EntityReferenceData hrPeriodRef = (EntityReferenceData) actionContext.fieldValue();
        fillYearAndCal(actionContext, values, hrPeriodRef);
        return values;
    }

    // Adds only the values the period actually has. An empty reference adds nothing, which leaves
    // the existing year and calendar untouched.
    public static void fillYearAndCal(ActionContext actionContext, ListOfGenericValues values, EntityReferenceData hrPeriodRef) {
        if (isNotEmptyOrNull(hrPeriodRef)) {
            DTOHRPeriod dtohrPeriod = ActionContextUtils.getReference(actionContext, hrPeriodRef);
            if (isNotEmptyOrNull(dtohrPeriod.getHrYear())) {
                values.addValue("hrYear", dtohrPeriod.getHrYear());
            }
            if (isNotEmptyOrNull(dtohrPeriod.getHrCalendar())) {
                values.addValue("hrCalendar", dtohrPeriod.getHrCalendar());
            }
        }
    }

    // Lookups for the group bounds of the employee range list only groups whose forType is
    // Employee.
    @SearcherContexts({
            @SearcherContext(fieldId = "empRange.fromGroup"),
            @SearcherContext(fieldId = "empRange.toGroup")})
    public DTOCriteria filterFromGroup(ActionContext actionContext) {
        // finds only employee groups
        return DTOCriteriaBuilder.create().field("forType").equal("Employee").build();
    }

    // The employee definition lookup lists only definitions whose forType is Employee.
    @SearcherContext(fieldId = "empDefinition")
    public DTOCriteria filterEmpDefinition(ActionContext actionContext) {
        return DTOCriteriaBuilder.create().field("forType").equal("Employee").build();
    }

    // Copies the header's doNotPayLoans value to the lines through the salarySheetLines path.
    @PostActor("doNotPayLoans")
    public ListOfGenericValues posHeaderDoNotPayLoans(ActionContext context) {
        return new ListOfGenericValues().addValue("salarySheetLines.doNotPayLoans", context.getFieldValue());
    }

    // Shared by the salary document's employee field and the sheet line's employee field. The
    // field id decides where the firing flag is written.
    @PostActors({
            @PostActor(entityTypes = "SalaryDocument", value = "employee", contextFields = {
                    "hrPeriod"}),
            @PostActor(entityTypes = "SalarySheet",
                    value = "salarySheetLines.employee", contextFields = {"hrPeriod"})})
    public ListOfGenericValues postEmployee(ActionContext actionContext, EntityReferenceData hrPeriod) {
        ListOfGenericValues values = new ListOfGenericValues();
        if (isEmptyOrNull(hrPeriod))
            return values;
        String fielId = actionContext.getFieldId();
        // The prefix is everything up to and including the first dot. For example,
        // salarySheetLines.employee gives salarySheetLines., and employee gives an empty prefix,
        // so the flag lands next to the edited field.
        String prefix = fielId.contains(".") ? fielId.substring(0, (fielId.indexOf(".") + 1)) : "";

        EntityReferenceData empRef = (EntityReferenceData) actionContext.fieldValue();
        if (isEmptyOrNull(empRef)) {
            values.addValue(prefix + "employeeFiringDoc", false);
            return values;
        }
        DTOEmployee dtoEmployee = ActionContextUtils.getReference(actionContext, empRef);
        DTOHRPeriod dtohrPeriod = ActionContextUtils.getReference(actionContext, hrPeriod);

        // The firing date counts when it falls strictly inside the period or equals its start or
        // end date. A date matching neither leaves the flag unset.
        boolean isDateBetween = dtoEmployee.getFiringDate() != null && dtoEmployee.getFiringDate().before(dtohrPeriod.getEndDate()) && dtoEmployee.getFiringDate().after(dtohrPeriod.getStartDate());
        boolean isDateEqual = isAnyEqualToFirst(dtoEmployee.getFiringDate(), dtohrPeriod.getStartDate(), dtohrPeriod.getEndDate());

        // The flag is set to true only for a Resigned employee. For other states nothing is
        // written, so the previous value is left as it was.
        if (areEqual(dtoEmployee.getEmployeeState(), EmployeeState.Resigned.toString()) && (isDateEqual || isDateBetween))
            values.addValue(prefix + "employeeFiringDoc", true);

        return values;
    }

    // The criteria definition lookup lists only definitions whose forType is Employee.
    @SearcherContext(fieldId = "criteriaDefinition")
    public DTOCriteria filterCriteriaDefinition(ActionContext context) {
        return DTOCriteriaBuilder.create().field("forType").equal("Employee").build();
    }

    // Part of the contracting module. It regenerates contracting cost entries and accounting
    // effects for the current sheet or for the rows selected in a list view.
    @GUIAction(id = "regenContractingCostEntriesAndAccountingEffects", relatedToModule = "contracting", mustBeSaved = true, contextFields = "listViewSelectedIds")
    public GUIActionResult regenContractingCostEntriesAndAccountingEffects(ActionContext context, List<String> ids) {
        ids = context.entityIdOrSelectedIds(ids);
        if (isEmptyOrNull(ids))
            return GUIActionResult.pleaseSelectRows();
        // Duplicate ids are removed, so each sheet gets exactly one service call.
        ids = ids.stream().distinct().collect(Collectors.toList());
        HRUtilityWS ws = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");
        // Each call names the current entity type and one id, with an empty third argument. A
        // failing call stops the loop, and sheets after it are not processed.
        for (int i = 0; i < ids.size(); i++) {
        	ws.regenSalarySheetContractingCostEntriesAndAccountingEffects(new EntityOperationRequest(context.getEntityType(), ids.get(i), ""));
        }
        return GUIActionResult.success().refresh();
    }

}
