/*
 * Restricts which employees can be picked in employee search fields across many HR documents.
 * filterEmployees serves the employee fields listed in its searcher contexts and receives the
 * form's hrPeriod reference. It reads the humanresource module configuration, builds an
 * allowed-status list, and, when a period is resolved, also admits employees who left after that
 * period started.
 */
package com.alrito.hr.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.enums.EmployeeState;
import com.alrito.modules.humanresource.contracts.common.DTOHRConfiguration;
import com.alrito.modules.humanresource.contracts.details.GeneratedDTOAllowedEmployeeStatusesForLoanDocument;
import com.alrito.modules.humanresource.contracts.entities.DTOHRPeriod;

import java.util.List;

/**
 * Every entity type listed here gets the same employee search filter.
 */
@ActionsClass(entityTypes = { //
        "VacationRequest", "HRLoanRequest", "SalaryComponent", "RewardAndPenaltieDocument", "HRLoanDocument", //
        "SalaryDocument", "SalarySheet", "VacationDocument", "LeavePermission", "LeavePermissionReq", //
        "MissionDocument", "TimeAttendance", "ElectronicAttendance", "AggrRewardAndPenaltieDoc", //
        "AggregatedJobOffer", "AggregatedVacationStartingDoc", "AggrDuesLiquidationDoc", //
        "AggregatedVacationDocument", "AggrEmpProvisionsRecalc", "AggrUpdateEmpInfo", //
        "AggregatedMissionDocument", "AggregatedVacationRequest" })
public class HRCommonPostActions {

    // Each searcher context names an employee field, including range, line and nested fields, and
    // passes hrPeriod as the second parameter.
    @SearcherContexts(value = { //
            @SearcherContext(fieldId = "employee", contextFields = { "hrPeriod" }), //
            @SearcherContext(fieldId = "empRange.fromEmployee", contextFields = { "hrPeriod" }), //
            @SearcherContext(fieldId = "empRange.toEmployee", contextFields = { "hrPeriod" }), //
            @SearcherContext(fieldId = "attendanceLines.employee", contextFields = { "hrPeriod" }), //
            @SearcherContext(fieldId = "details.employee", contextFields = { "hrPeriod" }), //
            @SearcherContext(fieldId = "employeeInfo.employee", contextFields = { "hrPeriod" }) })
    public DTOCriteria filterEmployees(ActionContext context, EntityReferenceData hrPeriodRef) {
        DTOHRConfiguration config = ActionContextUtils.fetchModuleConfig("humanresource", DTOHRConfiguration.class);

        // Working is always allowed; statuses from the loan-document configuration setting are
        // appended to it, and the result is used for every listed entity type.
        List<String> allowedStatuses = CollectionsUtility.asList(EmployeeState.Working.name());
        if (ObjectChecker.isNotEmptyOrNull(config.getAllowedEmployeeStatusesForLoanDocument())) {
            config.getAllowedEmployeeStatusesForLoanDocument().stream().map(GeneratedDTOAllowedEmployeeStatusesForLoanDocument::getEmployeeState).forEach(allowedStatuses::add);
        }
        DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("employeeState").in(allowedStatuses);
        // hrPeriodRef may be empty; the period clause below is added only when the reference
        // resolves to a period.
        DTOHRPeriod dtohrPeriod = (DTOHRPeriod) ActionContextUtils.getReference(context, hrPeriodRef);
        if (dtohrPeriod != null) {
            // The bracketed OR also admits resigned, dismissed or pensioned employees fired after
            // the period start; with a period starting on day 10, one dismissed on day 5 is left
            // out, one dismissed on day 12 is kept, and one fired on day 10 is left out because
            // the comparison is strictly greater.
            criteria = criteria.or().openBraket().field("employeeState").in(EmployeeState.Resigned, EmployeeState.Dismissed, EmployeeState.Pension) //
                    .and().field("firingDate").greaterThan(DateFieldUtils.serializedDate(dtohrPeriod.getStartDate())).closeBraket();
        }
        // Without a period the built criteria is just the status list.
        return criteria.build();
    }

}
