/*
 * Server-side handlers for the CPAProject form and its list view, with some handlers also
 * registered for CPASalesQuotation. Post actors run when one field changes and return values for
 * other fields. GUI actions run from a button, often after questions, and return a
 * GUIActionResult. Searcher contexts return criteria that narrow a lookup field. The class has no
 * fields, so no state is shared between calls. Several actions pack the answers into a
 * DTOCPAProjectGenReq or DTOTaskStatusReq, send it to the CPAUtilityWS client for "ecpa", and then
 * ask for a refresh.
 */
package com.alrito.ecpa.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.ServiceResponse;
import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.common.utils.TimePeriodUtils;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.ecpa.contracts.CPAProjectInvoiceWS;
import com.alrito.modules.ecpa.contracts.CPAUtilityWS;
import com.alrito.modules.ecpa.contracts.details.DTOCPADiscipMilestoneLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPAPhasesDiscipsGroupLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPAProjDisciplineLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPAProjMilestoneLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPAProjectAutoInvLine;
import com.alrito.modules.ecpa.contracts.entities.DTOCPAPhasesDisciplineGroup;
import com.alrito.modules.ecpa.contracts.entities.DTOCPAProject;
import com.alrito.modules.ecpa.contracts.entities.DTOCPAProjectInvoice;
import com.alrito.modules.ecpa.contracts.valueobjects.DTOCPAProjectDetails;
import com.alrito.modules.ecpa.contracts.valueobjects.DTOCPAProjectGenReq;
import com.alrito.modules.ecpa.contracts.valueobjects.DTOTaskStatusReq;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.utils.ServerSideExceptionDescriber;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * Handlers without their own entityTypes apply to CPAProject. Those that list entityTypes also
 * cover CPASalesQuotation.
 */
@ActionsClass(entityTypes = "CPAProject")
public class CPAProjectPostActions {

    /**
     * Runs when a phases-discipline group is picked. It loads the group and fills three grids.
     * Details gets one line per group line, duplicates included. Disciplines and milestones each
     * list every distinct non-null value once, in first-seen order.
     */
    @PostActor("phasesDisciplineGroup")
    public ListOfGenericValues postProjectPhasesGroup(ActionContext context) {
        ListOfGenericValues genericValues = new ListOfGenericValues();
        // A cleared field has no group to load, so an empty set of values is returned.
        if (context.fieldValue() == null)
            return genericValues;

        EntityReferenceData ref = (EntityReferenceData) context.fieldValue();
        // The field holds only a reference, so the full group DTO is loaded to reach its lines.
        DTOCPAPhasesDisciplineGroup dto = (DTOCPAPhasesDisciplineGroup) ActionContextUtils.getReference(context, ref);
        List<DTOCPAProjDisciplineLine> lines = new ArrayList<DTOCPAProjDisciplineLine>();
        List<DTOCPAPhasesDiscipsGroupLine> phaseDiscpLines = dto.getLines();
        List<DTOCPAProjMilestoneLine> milestoneLines = new ArrayList<DTOCPAProjMilestoneLine>();
        List<DTOCPAProjDisciplineLine> disciplineLines = new ArrayList<DTOCPAProjDisciplineLine>();
        // These sets drive the de-duplication. HashSet.add returns false for a reference equal to
        // one already added, and then no second grid row is made.
        HashSet<EntityReferenceData> addedMilestones = new HashSet<EntityReferenceData>();
        HashSet<EntityReferenceData> addedDisciplines = new HashSet<EntityReferenceData>();
        // Example: group lines (D1,M1), (D2,M1), (D1,M2) give three detail lines, disciplines D1,
        // D2 and milestones M1, M2.
        for (DTOCPAPhasesDiscipsGroupLine line : phaseDiscpLines) {
            DTOCPAProjDisciplineLine newLine = new DTOCPAProjDisciplineLine();
            newLine.setDiscipline(line.getDiscipline());
            newLine.setMileStone(line.getMileStone());
            lines.add(newLine);
            // The null check keeps empty rows out of the disciplines grid. The detail line above
            // is still added with whatever discipline and milestone the group line had, null
            // included.
            if (line.getDiscipline() != null && addedDisciplines.add(line.getDiscipline())) {
                disciplineLines.add(new DTOCPAProjDisciplineLine(line.getDiscipline()));
            }
            // Same rule as for disciplines, applied to milestones.
            if (line.getMileStone() != null && addedMilestones.add(line.getMileStone())) {
                milestoneLines.add(new DTOCPAProjMilestoneLine(line.getMileStone()));
            }
        }
        // Each list is turned into a FlatObjectList under the same name as the key it is stored
        // under.
        FlatObjectList list = FlatObjectUtilies.processCollection(lines, "details");
        genericValues.addValue("details", list);
        FlatObjectList mileStoneList = FlatObjectUtilies.processCollection(milestoneLines, "milestones");
        genericValues.addValue("milestones", mileStoneList);
        FlatObjectList disciplineList = FlatObjectUtilies.processCollection(disciplineLines, "disciplines");
        genericValues.addValue("disciplines", disciplineList);
        return genericValues;
    }

    /**
     * Runs when a source project is picked. Its header values, details fields and four line
     * collections are copied into the form being edited. Keys are the form's field paths, dotted
     * for nested projectDetails and subsidiaryAccounts values.
     */
    @PostActor("cpaProjectCopyFrom")
    public ListOfGenericValues postCpaProjectCopyFrom(ActionContext context) {
        ListOfGenericValues genericValues = new ListOfGenericValues();
        if (context.fieldValue() == null)
            return genericValues;
        EntityReferenceData ref = (EntityReferenceData) context.fieldValue();
        DTOCPAProject originalCopy = (DTOCPAProject) ActionContextUtils.getReference(context, ref);
        // Many values below are read through getProjectDetails(). An empty details object avoids a
        // NullPointerException there, and those fields are then copied as null.
        if (originalCopy.getProjectDetails() == null) {
            originalCopy.setProjectDetails(new DTOCPAProjectDetails());
        }
        genericValues.addValue("mileStoneGroup", originalCopy.getMileStoneGroup());
        genericValues.addValue("projectDetails.projectType", originalCopy.getProjectDetails().getProjectType());
        genericValues.addValue("projectClass", originalCopy.getProjectClass());
        genericValues.addValue("projectDetails.projectSubType", originalCopy.getProjectDetails().getProjectSubType());
        genericValues.addValue("customer", originalCopy.getCustomer());
        // subsidiaryAccounts is sent as a flat object rather than a plain value.
        genericValues.addValue("subsidiaryAccounts", FlatObjectUtilies.createFlatObject(originalCopy.getSubsidiaryAccounts()));
        genericValues.addValue("projectDetails.manager", originalCopy.getProjectDetails().getManager());
        genericValues.addValue("projectDetails.viceManager", originalCopy.getProjectDetails().getViceManager());
        genericValues.addValue("projectDetails.plannedFromDate", originalCopy.getProjectDetails().getPlannedFromDate());
        genericValues.addValue("projectDetails.plannedToDate", originalCopy.getProjectDetails().getPlannedToDate());
        genericValues.addValue("projectDetails.estimatedCost", originalCopy.getProjectDetails().getEstimatedCost());
        genericValues.addValue("totalProjCost", originalCopy.getTotalProjCost());
        genericValues.addValue("projectDetails.plannedProjectTime", originalCopy.getProjectDetails().getPlannedProjectTime());

        genericValues.addValue("projectStatus", originalCopy.getProjectStatus());
        genericValues.addValue("userStatus", originalCopy.getUserStatus());
        genericValues.addValue("currentFinishedPercen", originalCopy.getCurrentFinishedPercen());
        genericValues.addValue("projectDetails.actualResponsible", originalCopy.getProjectDetails().getActualResponsible());
        genericValues.addValue("projectDetails.autoInvoicePeriod", originalCopy.getProjectDetails().getAutoInvoicePeriod());
        genericValues.addValue("projectDetails.autoInvoiceValue", originalCopy.getProjectDetails().getAutoInvoiceValue());

        genericValues.addValue("totalPlannedTime", originalCopy.getTotalPlannedTime());
        genericValues.addValue("totalActualTime", originalCopy.getTotalActualTime());
        genericValues.addValue("projectDetails.responsible", originalCopy.getProjectDetails().getResponsible());
        genericValues.addValue("mediator", originalCopy.getMediator());
        genericValues.addValue("contractTotalCost", originalCopy.getContractTotalCost());

        // The currency is read only when subsidiaryAccounts passes the check, so getCurrency is
        // not called on a missing value.
        if (ObjectChecker.isNotEmptyOrNull(originalCopy.getSubsidiaryAccounts())) {
            genericValues.addValue("subsidiaryAccounts.currency", originalCopy.getSubsidiaryAccounts().getCurrency());
        }

        genericValues.addValue("contractLocalCost", originalCopy.getContractLocalCost());
        genericValues.addValue("rate", originalCopy.getRate());
        genericValues.addValue("phasesDisciplineGroup", originalCopy.getPhasesDisciplineGroup());

        // Give the copied lines new ids so they are not bound to the original project's lines
        fillDisciplinesIdsLines(originalCopy.getDisciplines());
        fillAutoInvLinesIdsInLines(originalCopy.getAutoInvLines());
        fillMilestonesIdsInLines(originalCopy.getMilestones());
        fillDetailsIdsInLines(originalCopy.getDetails());

        // The lines are flattened after their ids were replaced, so the form receives the new ids
        // and not the source project's.
        FlatObjectList list = FlatObjectUtilies.processCollection(originalCopy.getDisciplines(), "disciplines");
        genericValues.addValue("disciplines", list);
        list = FlatObjectUtilies.processCollection(originalCopy.getAutoInvLines(), "autoInvLines");
        genericValues.addValue("autoInvLines", list);
        list = FlatObjectUtilies.processCollection(originalCopy.getMilestones(), "milestones");
        genericValues.addValue("milestones", list);
        list = FlatObjectUtilies.processCollection(originalCopy.getDetails(), "details");
        genericValues.addValue("details", list);
        return genericValues;
    }

    /**
     * Gives every detail line a fresh guiUUID. The lists of the loaded source DTO are changed in
     * place.
     */
    private void fillDetailsIdsInLines(List<DTOCPADiscipMilestoneLine> details) {
        for (DTOCPADiscipMilestoneLine line : details) {
            line.setId(SequentialUUID.guiUUID());
        }
    }

    /**
     * Besides a new id, each milestone line has generatedMilestone and repId set to null. The
     * copies then hold no value from the source project in those two fields.
     */
    private void fillMilestonesIdsInLines(List<DTOCPAProjMilestoneLine> milestones) {
        for (DTOCPAProjMilestoneLine line : milestones) {
            line.setId(SequentialUUID.guiUUID());
            line.setGeneratedMilestone(null);
            line.setRepId(null);
        }
    }

    /**
     * Same id reset for the auto-invoice lines.
     */
    private void fillAutoInvLinesIdsInLines(List<DTOCPAProjectAutoInvLine> autoInvLines) {
        for (DTOCPAProjectAutoInvLine line : autoInvLines) {
            line.setId(SequentialUUID.guiUUID());
        }
    }

    /**
     * Same id reset for the discipline lines.
     */
    private void fillDisciplinesIdsLines(List<DTOCPAProjDisciplineLine> disciplines) {
        for (DTOCPAProjDisciplineLine line : disciplines) {
            line.setId(SequentialUUID.guiUUID());
        }
    }

    /**
     * Form-level status change. The answer is limited to five CPAProjectStatus values and is
     * written to both projectStatus and userStatus on the open record. No service is called here.
     */
    @GUIAction(id = "changeProjStatus", questions = "changeProjStatus", questionsMetadata = @GUIFields(fields = @GuiField(id = "changeProjStatus", type = FieldType.Enum, enumTypeName = "CPAProjectStatus", allowedValues = {
            "NotStarted", "InProgress", "Finished", "OnHold", "CustomerApproval" })))
    public GUIActionResult changeStatus(ActionContext actionContext, String changeType) {
        GUIActionResult result = new GUIActionResult();
        // An empty answer gives a result with no updated values.
        if (ObjectChecker.isNotEmptyOrNull(changeType)) {
            result.addUpdatedValues("projectStatus", changeType);
            result.addUpdatedValues("userStatus", changeType);
        }
        return result;
    }

    /**
     * List-view status change for the selected ids. It offers a different set of allowed values
     * from the form action, and it sends them to changeProjectStatus on the utility service.
     */
    @GUIAction(id = "changeStatus", contextFields = "listViewSelectedIds", questions = "changeStatus", questionsMetadata = @GUIFields(fields = @GuiField(id = "changeStatus", type = FieldType.Enum, allowedValues = {
            "NotStarted", "InProgress", "Finished", "Postponed", "Cancelled", "Closed" })))
    public GUIActionResult changeStatus(ActionContext actionContext, List<String> taskIds, String changeType) {
        // With no selection there is nothing to change, so plain success is returned without a
        // refresh.
        if (taskIds == null)
            return GUIActionResult.success();
        // An empty answer skips the service call but still returns success with a refresh.
        if (ObjectChecker.isNotEmptyOrNull(changeType)) {
            CPAUtilityWS cpaUtility = ServiceUtility.getUtilityServiceClient(CPAUtilityWS.class, "ecpa");
            DTOTaskStatusReq req = new DTOTaskStatusReq();
            req.setTaskIds(taskIds);
            req.setChangeType(changeType);
            ServiceResponse result = cpaUtility.changeProjectStatus(new SendRequest<DTOTaskStatusReq>(req));
            // The failure text is built from the Arabic and English messages of the service
            // result.
            if (!result.getResult().isSucceded()) {
                return new GUIActionResult().failure(
                        NaMaText.text(result.getResult().getArabicMessage(), result.getResult().getEnglishMessage()));
            }
        }
        return GUIActionResult.success().refresh();
    }

    /**
     * The record must be saved first. "$this" supplies a reference to the current project. A new
     * invoice is requested from the CPAProjectInvoice service so its defaults are filled, then
     * customer, from-project and to-project are set and it is opened as a new record. Both project
     * bounds are this one project.
     */
    @GUIAction(id = "generateInvoice", mustBeSaved = true, contextFields = { "customer", "$this" })
    public GUIActionResult generateInvoice(ActionContext context, EntityReferenceData customer,
            EntityReferenceData project) {
        CPAProjectInvoiceWS webservice = (CPAProjectInvoiceWS) ServiceUtility
                .getServiceClient("CPAProjectInvoice");
        DTOCPAProjectInvoice invoice = webservice
                .createNew(new CreateNewRequest("CPAProjectInvoice")).getData();
        invoice.setCustomer(customer);
        invoice.setFromProject(project);
        invoice.setToProject(project);
        return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(invoice));
    }

    /**
     * Narrows the project sub-type lookup to sub-types whose projectType equals the id of the
     * chosen project type. The builder starts from dummy() so and() can be appended. With no type
     * chosen, only that starting expression is built.
     */
    @SearcherContext(entityTypes = { "CPAProject", "CPASalesQuotation" }, fieldId = "projectDetails.projectSubType", contextFields = {
            "projectDetails.projectType"})
    public DTOCriteria filterSubType(ActionContext context, EntityReferenceData projectType) {
        DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
        if (ObjectChecker.isNotEmptyOrNull(projectType))
            builder.and().field("projectType").equal(projectType.getId());
        return builder.build();
    }

    /**
     * The milestone group lookup lists only records whose forType is "CPAProjectMileStone".
     */
    @SearcherContext(fieldId = "mileStoneGroup")
    public DTOCriteria filterGroup(ActionContext context) {
        return DTOCriteriaBuilder.create().field("forType").equal("CPAProjectMileStone").build();
    }

    /**
     * One of four post actors that keep plannedFromDate, the planned duration (value plus uom) and
     * plannedToDate in step. A change to the start, the value or the uom recomputes the end. A
     * change to the end recomputes the start. Here the changed field is the uom itself, and the
     * start and value come from contextFields.
     */
    @PostActor(entityTypes = { "CPAProject", "CPASalesQuotation" }, value = "projectDetails.plannedProjectTime.uom", contextFields = {
            "projectDetails.plannedFromDate", "projectDetails.plannedProjectTime.value" })
    public ListOfGenericValues postProjTimeUom(ActionContext actionContext, Date plannedFromDate, BigDecimal value) {
        ListOfGenericValues values = new ListOfGenericValues();
        String uom = (String) actionContext.fieldValue();
        // Without a uom no period can be built, so nothing is updated.
        if (ObjectChecker.isEmptyOrNull(uom))
            return values;
        // TimePeriodType.valueOf needs the uom text to match an enum constant name exactly. Other
        // text throws IllegalArgumentException.
        Date plannedToDate = TimePeriodUtils.addTimePeriodToDate(plannedFromDate, TimePeriodType.valueOf(uom), value);
        values.addValue("projectDetails.plannedToDate", plannedToDate);
        return values;
    }

    /**
     * Triggered by the duration value. The uom and start date come from context, and the new value
     * is the field value.
     */
    @PostActor(entityTypes = { "CPAProject", "CPASalesQuotation" }, value = "projectDetails.plannedProjectTime.value", contextFields = {
            "projectDetails.plannedFromDate", "projectDetails.plannedProjectTime.uom" })
    public ListOfGenericValues postProjTimeValue(ActionContext actionContext, Date plannedFromDate, String uom) {
        ListOfGenericValues values = new ListOfGenericValues();
        if (ObjectChecker.isEmptyOrNull(uom))
            return values;
        BigDecimal value = (BigDecimal) actionContext.fieldValue();
        Date plannedToDate = TimePeriodUtils.addTimePeriodToDate(plannedFromDate, TimePeriodType.valueOf(uom), value);
        values.addValue("projectDetails.plannedToDate", plannedToDate);
        return values;
    }

    /**
     * Triggered by the start date. The end date is the new start plus the duration.
     */
    @PostActor(entityTypes = { "CPAProject", "CPASalesQuotation" }, value = "projectDetails.plannedFromDate", contextFields = {
            "projectDetails.plannedProjectTime.uom", "projectDetails.plannedProjectTime.value" })
    public ListOfGenericValues postPlannedFromDate(ActionContext actionContext, String uom, BigDecimal value) {
        ListOfGenericValues values = new ListOfGenericValues();
        if (ObjectChecker.isEmptyOrNull(uom))
            return values;
        Date plannedFromDate = (Date) actionContext.fieldValue();
        Date plannedToDate = TimePeriodUtils.addTimePeriodToDate(plannedFromDate, TimePeriodType.valueOf(uom), value);
        values.addValue("projectDetails.plannedToDate", plannedToDate);
        return values;
    }

    /**
     * One handler serves the cost fields of both the milestones and disciplines grids, with four
     * triggers each. Every trigger passes the same five row fields in parameter order. Changing
     * eCTotal is not a trigger.
     */
    @PostActors({
            @PostActor(value = "milestones.eCDirectWorkHours", contextFields = { "milestones.eCDirectWorkHours",
                    "milestones.eCAvgCostOfHour", "milestones.eCDirectWorkHoursCost", "milestones.eCIndirectCosts",
                    "milestones.eCTotal" }),
            @PostActor(value = "milestones.eCAvgCostOfHour", contextFields = { "milestones.eCDirectWorkHours",
                    "milestones.eCAvgCostOfHour", "milestones.eCDirectWorkHoursCost", "milestones.eCIndirectCosts",
                    "milestones.eCTotal" }),
            @PostActor(value = "milestones.eCDirectWorkHoursCost", contextFields = { "milestones.eCDirectWorkHours",
                    "milestones.eCAvgCostOfHour", "milestones.eCDirectWorkHoursCost", "milestones.eCIndirectCosts",
                    "milestones.eCTotal" }),
            @PostActor(value = "milestones.eCIndirectCosts", contextFields = { "milestones.eCDirectWorkHours",
                    "milestones.eCAvgCostOfHour", "milestones.eCDirectWorkHoursCost", "milestones.eCIndirectCosts",
                    "milestones.eCTotal" }),

            @PostActor(value = "disciplines.eCDirectWorkHours", contextFields = { "disciplines.eCDirectWorkHours",
                    "disciplines.eCAvgCostOfHour", "disciplines.eCDirectWorkHoursCost", "disciplines.eCIndirectCosts",
                    "disciplines.eCTotal" }),
            @PostActor(value = "disciplines.eCAvgCostOfHour", contextFields = { "disciplines.eCDirectWorkHours",
                    "disciplines.eCAvgCostOfHour", "disciplines.eCDirectWorkHoursCost", "disciplines.eCIndirectCosts",
                    "disciplines.eCTotal" }),
            @PostActor(value = "disciplines.eCDirectWorkHoursCost", contextFields = {
                    "disciplines.eCDirectWorkHours", "disciplines.eCAvgCostOfHour", "disciplines.eCDirectWorkHoursCost",
                    "disciplines.eCIndirectCosts", "disciplines.eCTotal" }),
            @PostActor(value = "disciplines.eCIndirectCosts", contextFields = { "disciplines.eCDirectWorkHours",
                    "disciplines.eCAvgCostOfHour", "disciplines.eCDirectWorkHoursCost", "disciplines.eCIndirectCosts",
                    "disciplines.eCTotal" }) })
    public ListOfGenericValues postEstimatedCosts(ActionContext context, BigDecimal eCDirectWorkHours,
            BigDecimal eCAvgCostOfHour, BigDecimal eCDirectWorkHoursCost, BigDecimal eCIndirectCosts,
            BigDecimal eCTotal) {
        ListOfGenericValues generic = new ListOfGenericValues();
        // Derived only when hours and average cost both pass the check. Example: 10 hours at 50
        // gives 500, written back as the row's eCDirectWorkHoursCost. Otherwise the cost already
        // on the row is kept and used below.
        if (ObjectChecker.isNotEmptyOrZero(eCDirectWorkHours) && ObjectChecker.isNotEmptyOrZero(eCAvgCostOfHour)) {
            eCDirectWorkHoursCost = eCDirectWorkHours.multiply(eCAvgCostOfHour);
            generic.addValue(getDetailName(context) + "eCDirectWorkHoursCost", eCDirectWorkHoursCost);
        }
        // The total is the hours cost plus indirect costs, with toZeroIfNull applied to each.
        // Example: 500 plus 200 gives 700. With only indirect 200 it gives 200. When neither
        // passes the check, eCTotal is not sent.
        if (ObjectChecker.isAnyNotEmptyOrZero(eCDirectWorkHoursCost, eCIndirectCosts)) {
            generic.addValue(getDetailName(context) + "eCTotal", ObjectChecker.toZeroIfNull(eCDirectWorkHoursCost)
                    .add(ObjectChecker.toZeroIfNull(eCIndirectCosts)));
        }
        return generic;
    }

    /**
     * Builds the grid prefix from the changed field's id, so results go back to the grid that
     * fired. Example: "milestones.eCAvgCostOfHour" gives "milestones.", which becomes
     * "milestones.eCTotal".
     */
    private String getDetailName(ActionContext context) {
        return StringUtils.substringBefore(context.getFieldId(), ".") + ".";
    }

    /**
     * The reverse direction: a new end date minus the duration gives the start date.
     */
    @PostActor(entityTypes = { "CPAProject", "CPASalesQuotation" }, value = "projectDetails.plannedToDate", contextFields = {
            "projectDetails.plannedProjectTime.uom", "projectDetails.plannedProjectTime.value" })
    public ListOfGenericValues postPlannedEndIn(ActionContext actionContext, String uom, BigDecimal value) {
        ListOfGenericValues values = new ListOfGenericValues();
        if (ObjectChecker.isEmptyOrNull(uom))
            return values;
        Date plannedToDate = (Date) actionContext.fieldValue();
        Date plannedFromDate = TimePeriodUtils.subtractTimePeriodToDate(plannedToDate, TimePeriodType.valueOf(uom),
                value);
        values.addValue("projectDetails.plannedFromDate", plannedFromDate);
        return values;
    }

    /**
     * List-view action that repeats milestones of the selected projects. The answers and the
     * selected ids go into one DTOCPAProjectGenReq for generateProjectsMiles. copyMilesCount
     * chooses between the last milestone and all of them.
     */
    @GUIAction(id = "repeatMileStone", contextFields = "listViewSelectedIds", questions = { "copyMilesCount",
            "mileName", "copyTasks", "copyExecuters", "startDate" }, questionsMetadata = @GUIFields(fields = {
                    @GuiField(id = "copyMilesCount", type = FieldType.Enum, allowedValues = { "LastMile",
                            "AllMiles" }, defaultValue = "LastMile"),
                    @GuiField(id = "mileName", type = FieldType.Text),
                    @GuiField(id = "copyTasks", type = FieldType.Boolean, defaultValue = "true"),
                    @GuiField(id = "copyExecuters", type = FieldType.Boolean, defaultValue = "true"),
                    @GuiField(id = "startDate", type = FieldType.Date) }))
    public GUIActionResult repeatMileStone(ActionContext actionContext, List<String> ids, String milesCount,
            String mileName, Boolean copyTasks, Boolean copyExecuters, Date startDate) {

        GUIActionResult result = new GUIActionResult();
        // A start date is required. Without it the action fails before any request is built or
        // sent.
        if (ObjectChecker.isEmptyOrNull(startDate))
            return result.failure(NaMaText.resource("EnterStartDate"));

        DTOCPAProjectGenReq req = new DTOCPAProjectGenReq();
        req.setIds(ids);
        req.setCopyMileCount(milesCount);
        req.setCopyTasks(copyTasks);
        req.setCopyExecuters(copyExecuters);
        req.setStartDate(startDate);
        req.setMileName(mileName);
        CPAUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(CPAUtilityWS.class, "ecpa");
        // A NaMaServiceExcepption is turned into failure text by describeException. Both this path
        // and a failed response still return with refresh().
        try {
            ServiceResponse response = utilityService.generateProjectsMiles(new SendRequest<DTOCPAProjectGenReq>(req));
            if (!response.succeded()) {
                result = result.failure(response.getResult());
            }
        } catch (NaMaServiceExcepption e) {
            result = result.failure(ServerSideExceptionDescriber.describeException(e));
        }

        return result.refresh();
    }

    /**
     * List-view action that repeats the selected projects through generateCpaProjects. Unlike the
     * milestone actions, it also sends a from- and to-customer pair.
     */
    @GUIAction(id = "repeatProject", contextFields = "listViewSelectedIds", questions = { "fromCustomer", "toCustomer",
            "startDate", "copyMileStones", "mileName", "copyTasks", "copyExecuters" }, questionsMetadata = @GUIFields(fields = {
                    @GuiField(id = "fromCustomer", type = FieldType.Reference, referenceEntityType = "Customer"),
                    @GuiField(id = "toCustomer", type = FieldType.Reference, referenceEntityType = "Customer"),
                    @GuiField(id = "startDate", type = FieldType.Date),
                    @GuiField(id = "copyMileStones", type = FieldType.Enum, allowedValues = { "LastMile",
                            "AllMiles" }, defaultValue = "LastMile"),
                    @GuiField(id = "mileName", type = FieldType.Text),
                    @GuiField(id = "copyTasks", type = FieldType.Boolean, defaultValue = "true"),
                    @GuiField(id = "copyExecuters", type = FieldType.Boolean, defaultValue = "true") }))
    public GUIActionResult repeatProject(ActionContext actionContext, List<String> ids, EntityReferenceData fromCustomer,
            EntityReferenceData toCustomer, Date startDate, String copyMileStoneCount, String mileName,
            Boolean copyTasks, Boolean copyExecuters) {
        GUIActionResult result = new GUIActionResult();

        // Same start-date precondition as the other repeat actions.
        if (ObjectChecker.isEmptyOrNull(startDate))
            return result.failure(NaMaText.resource("EnterStartDate"));

        DTOCPAProjectGenReq req = new DTOCPAProjectGenReq();
        req.setIds(ids);
        req.setFromCustomer(fromCustomer);
        req.setToCustomer(toCustomer);
        req.setStartDate(startDate);
        req.setCopyMileCount(copyMileStoneCount);
        req.setCopyTasks(copyTasks);
        req.setCopyExecuters(copyExecuters);
        req.setMileName(mileName);
        CPAUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(CPAUtilityWS.class, "ecpa");
        // Error handling matches repeatMileStone: thrown service errors become failure text, and
        // the result is refreshed in every case.
        try {
            ServiceResponse response = utilityService.generateCpaProjects(new SendRequest<DTOCPAProjectGenReq>(req));
            if (!response.succeded()) {
                result = result.failure(response.getResult());
            }
        } catch (NaMaServiceExcepption e) {
            result = result.failure(ServerSideExceptionDescriber.describeException(e));
        }

        return result.refresh();
    }

    /**
     * Form-level version of repeatMileStone for the open record only. Its id comes from the "id"
     * context field.
     */
    @GUIAction(id = "repeateProjMiles", contextFields = "id", questions = { "copyMilesCount", "mileName", "copyTasks",
            "copyExecuters", "startDate" }, questionsMetadata = @GUIFields(fields = {
                    @GuiField(id = "copyMilesCount", type = FieldType.Enum, allowedValues = { "LastMile",
                            "AllMiles" }, defaultValue = "LastMile"),
                    @GuiField(id = "mileName", type = FieldType.Text),
                    @GuiField(id = "copyTasks", type = FieldType.Boolean, defaultValue = "true"),
                    @GuiField(id = "copyExecuters", type = FieldType.Boolean, defaultValue = "true"),
                    @GuiField(id = "startDate", type = FieldType.Date) }))
    public GUIActionResult repeatMiles(ActionContext actionContext, String projId, String milesCount, String mileName,
            Boolean copyTasks, Boolean copyExecuters, Date startDate) {

        GUIActionResult result = new GUIActionResult();
        if (ObjectChecker.isEmptyOrNull(startDate))
            return result.failure(NaMaText.resource("EnterStartDate"));

        DTOCPAProjectGenReq req = new DTOCPAProjectGenReq();
        // The request takes a list of ids, so the single project id is wrapped in a one-element
        // list.
        List<String> ids = new ArrayList<>();
        ids.add(projId);
        req.setIds(ids);
        req.setCopyMileCount(milesCount);
        req.setCopyTasks(copyTasks);
        req.setCopyExecuters(copyExecuters);
        req.setStartDate(startDate);
        req.setMileName(mileName);
        CPAUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(CPAUtilityWS.class, "ecpa");
        // A failed response is turned into a failure message. The result is refreshed either way.
        ServiceResponse response = utilityService.generateProjectsMiles(new SendRequest<DTOCPAProjectGenReq>(req));
        if (!response.succeded()) {
            result = result.failure(response.getResult());
        }

        return result.refresh();
    }

    /**
     * Builds one details line per milestone row that has a milestone, with no discipline set. The
     * list is sent as the new value of details. Rows without a milestone are skipped.
     */
    @GUIAction(id = "copyMilestonesToDetails", contextFields = "milestones")
    public GUIActionResult copyMilestonesToDetails(ActionContext actionContext,
            List<DTOCPAProjMilestoneLine> milestones) {
        GUIActionResult result = GUIActionResult.create();
        List<DTOCPADiscipMilestoneLine> details = new ArrayList<DTOCPADiscipMilestoneLine>();
        for (DTOCPAProjMilestoneLine milestoneLine : milestones) {
            if (milestoneLine.getMileStone() != null) {
                details.add(new DTOCPADiscipMilestoneLine().milestone(milestoneLine.getMileStone()));
            }
        }
        FlatObjectList flatDetails = FlatObjectUtilies.processCollection(details, "details");
        result.addUpdatedValues("details", flatDetails);
        return result;
    }

    /**
     * Mirror of copyMilestonesToDetails: one details line per discipline row that has a
     * discipline, with no milestone set.
     */
    @GUIAction(id = "copyDisciplinesToDetails", contextFields = "disciplines")
    public GUIActionResult copyDisciplinesToDetails(ActionContext context, List<DTOCPAProjDisciplineLine> disciplines) {
        GUIActionResult result = GUIActionResult.create();
        List<DTOCPADiscipMilestoneLine> details = new ArrayList<DTOCPADiscipMilestoneLine>();
        for (DTOCPAProjDisciplineLine disciplineLine : disciplines) {
            if (disciplineLine.getDiscipline() != null) {
                details.add(new DTOCPADiscipMilestoneLine().discipline(disciplineLine.getDiscipline()));
            }
        }
        FlatObjectList flatDetails = FlatObjectUtilies.processCollection(details, "details");
        result.addUpdatedValues("details", flatDetails);
        return result;
    }

    /**
     * Builds every milestone-discipline pair as a details line, ordered by milestone and then
     * discipline. Example: 2 milestones and 3 disciplines give 6 lines.
     */
    @GUIAction(id = "createMatrixFromDisciplinesAndMileStones", contextFields = { "disciplines", "milestones" })
    public GUIActionResult createMatrixFromDiscplinesAndMileStones(ActionContext context,
            List<DTOCPAProjDisciplineLine> disciplines, List<DTOCPAProjMilestoneLine> milestones) {
        GUIActionResult result = GUIActionResult.create();
        List<DTOCPADiscipMilestoneLine> details = new ArrayList<DTOCPADiscipMilestoneLine>();
        for (DTOCPAProjMilestoneLine milestoneLine : milestones) {
            for (DTOCPAProjDisciplineLine disciplineLine : disciplines) {
                // A pair is skipped when either side is empty. A milestone row without a value
                // therefore adds no lines at all.
                if (milestoneLine.getMileStone() != null && disciplineLine.getDiscipline() != null)
                    details.add(new DTOCPADiscipMilestoneLine().discipline(disciplineLine.getDiscipline())
                            .milestone(milestoneLine.getMileStone()));
            }
        }
        FlatObjectList flatDetails = FlatObjectUtilies.processCollection(details, "details");
        result.addUpdatedValues("details", flatDetails);
        return result;
    }

    /**
     * Form-level version of repeatProject for the open record. It adds a projectName answer for
     * the generated project.
     */
    @GUIAction(id = "repeatCurrProject", contextFields = "id", questions = { "fromCustomer", "toCustomer", "startDate",
            "copyMileStones", "mileName", "projectName", "copyTasks", "copyExecuters" }, questionsMetadata = @GUIFields(fields = {
                    @GuiField(id = "fromCustomer", type = FieldType.Reference, referenceEntityType = "Customer"),
                    @GuiField(id = "toCustomer", type = FieldType.Reference, referenceEntityType = "Customer"),
                    @GuiField(id = "startDate", type = FieldType.Date),
                    @GuiField(id = "copyMileStones", type = FieldType.Enum, allowedValues = { "LastMile",
                            "AllMiles" }, defaultValue = "LastMile"),
                    @GuiField(id = "mileName", type = FieldType.Text),
                    @GuiField(id = "projectName", type = FieldType.Text),
                    @GuiField(id = "copyTasks", type = FieldType.Boolean, defaultValue = "true"),
                    @GuiField(id = "copyExecuters", type = FieldType.Boolean, defaultValue = "true") }))
    public GUIActionResult repeatCurrentProj(ActionContext actionContext, String projId, EntityReferenceData fromCustomer,
            EntityReferenceData toCustomer, Date startDate, String copyMileStoneCount, String mileName,
            String projectName, Boolean copyTasks, Boolean copyExecuters) {

        GUIActionResult result = new GUIActionResult();
        if (ObjectChecker.isEmptyOrNull(startDate))
            return result.failure(NaMaText.resource("EnterStartDate"));

        DTOCPAProjectGenReq req = new DTOCPAProjectGenReq();
        // Wraps the single record id in a one-element list, since the request takes a list of ids.
        List<String> ids = new ArrayList<>();
        ids.add(projId);
        req.setIds(ids);
        req.setFromCustomer(fromCustomer);
        req.setToCustomer(toCustomer);
        req.setStartDate(startDate);
        req.setCopyMileCount(copyMileStoneCount);
        req.setCopyTasks(copyTasks);
        req.setCopyExecuters(copyExecuters);
        req.setMileName(mileName);
        // projectName is the one field this action sends that repeatProject does not.
        req.setProjectName(projectName);

        CPAUtilityWS utilityService = ServiceUtility.getUtilityServiceClient(CPAUtilityWS.class, "ecpa");
        // A failed result of generateCpaProjects becomes the action's failure message. A refresh
        // is returned in every case.
        ServiceResponse response = utilityService.generateCpaProjects(new SendRequest<DTOCPAProjectGenReq>(req));
        if (!response.succeded()) {
            result = result.failure(response.getResult());
        }
        return result.refresh();
    }
}
