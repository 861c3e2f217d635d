/*
 * Builds the employee detail lines of an aggregate provisions recalculation from GUI actions.
 * collectEmployees resolves the chosen period and searches employees who commenced by the period
 * end and match the user's dimensions and employee range. It drops employees who already have a
 * recalculation for that period, then appends one line for each employee not yet listed. The
 * hrPeriod post actor fills year and calendar from the chosen period, and the group searchers
 * limit group lookups to employee groups.
 */
package com.alrito.hr.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.DimensionsUtil;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.EmployeeWS;
import com.alrito.modules.humanresource.contracts.EmployeeProvisionsRecalcWS;
import com.alrito.modules.humanresource.contracts.details.DTOAggrEmpProvisionsRecalcLine;
import com.alrito.modules.humanresource.contracts.entities.DTOHRPeriod;
import com.alrito.modules.humanresource.contracts.entities.DTOSalaryGenerationRange;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpCollectionRange;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = { "AggrEmpProvisionsRecalc" })
public class AggrEmployeeProvisionRecalculationPostActions {

    // Existing lines that have an employee keep their order, and new lines follow them sorted by
    // code. The whole details collection is sent back as an updated value, even when the search
    // finds nobody.
    @GUIAction(id = "collectEmployees", contextFields = { "hrPeriod", "details", "empRange" })
    public GUIActionResult collectEmployees(ActionContext actionContext, EntityReferenceData hrPeriod,
	    List<DTOAggrEmpProvisionsRecalcLine> lines, FlatObject flatObject) {
	GUIActionResult result = new GUIActionResult();
	DTOHRPeriod period = ActionContextUtils.getReference(actionContext, hrPeriod);
	// Fails before any service call when the period reference does not resolve, because its end
	// date and year are needed below.
	if (ObjectChecker.isEmptyOrNull(period)) {
	    return result.failure(NaMaText.text("من فضلك اختر الفترة", "Please select period"));
	}
	// The period end date bounds commencementDate, so employees who start after the period ends
	// are never collected.
	DTOCriteria criteria = bulidSearchingCriteria(actionContext, period.getEndDate(), flatObject);
	EmployeeWS employeeWS = (EmployeeWS) ServiceUtility.getServiceClient("Employee");

	ListResult<EntityReferenceData> employees = employeeWS
		.listPageMatchingRef(new ListPageMatchingRequest("Employee", criteria));

	if (lines == null) {
	    lines = new ArrayList<>();
	}
	List<String> empids = new ArrayList<>();
	// Walking backwards lets remove(i) run safely: removing index 2 of 4 shifts only index 3,
	// which was already visited.
	for (int i = lines.size() - 1; i >= 0; i--) {
	    DTOAggrEmpProvisionsRecalcLine object = lines.get(i);
	    // Lines with no employee are discarded. The ids of the rest are kept so the same employee
	    // is not added twice.
	    if (ObjectChecker.isEmptyOrNull(object.getEmployee())) {
		lines.remove(i);
		continue;
	    }
	    empids.add(object.getEmployee().getId());
	}
	if (ObjectChecker.isNotEmptyOrNull(employees) && ObjectChecker.isNotEmptyOrNull(employees.getList())) {

	    // skip employees that already have a provisions recalculation in this period
	    if (hrPeriod != null && ObjectChecker.isNotEmptyOrNull(employees)
		    && ObjectChecker.isNotEmptyOrNull(employees.getList())) {
		EmployeeProvisionsRecalcWS docs = (EmployeeProvisionsRecalcWS) ServiceUtility
			.getServiceClient("EmployeeProvisionsRecalc");
		ListPageMatchingRequest request = new ListPageMatchingRequest();
		request.setFindDraft(true);
		request.setPageSize(-1);
		request.setPage(0);
		request.setCriteria(DTOCriteriaBuilder.create().field("employee")
			.in(CollectionsUtility.convert(employees.getList(), ref -> ref.getId())).and().field("hrPeriod")
			.equal(hrPeriod.getId()).build());
		List<EntityReferenceData> provisionEmployees = CollectionsUtility.convert(
			docs.listPageMatching(request).getList(),
			doc -> doc.getEmployee());
		// This removal depends on the search references being equal to the employee references
		// held by existing recalculation documents for the same period.
		employees.getList().removeAll(provisionEmployees);
	    }

	    // Sorting by code affects only the newly appended lines; lines the user already had stay
	    // ahead of them.
	    employees.getList().sort(Comparator.comparing(EntityReferenceData::getCode));
	    for (EntityReferenceData currentEmp : employees.getList()) {
		// Uses a linear list lookup, so each check costs time in proportion to the number of
		// existing lines.
		if (empids.contains(currentEmp.getId())) {
		    continue;
		}
		DTOAggrEmpProvisionsRecalcLine line = new DTOAggrEmpProvisionsRecalcLine();
		line.setEmployee(currentEmp);
		// Each new line takes the raw period reference, but its year and calendar come from the
		// resolved period.
		line.setHrPeriod(hrPeriod);
		line.setHrYear(period.getHrYear());
		line.setHrCalendar(period.getHrCalendar());
		lines.add(line);
	    }
	}

	result.addUpdatedValues("details", FlatObjectUtilies.processCollection(lines, "details"));
	return result;
    }

    // Starts with commencementDate on or before the end date and ANDs each dimension the context
    // sets. It converts the flat employee range into a DTOEmpCollectionRange and wraps it in a
    // DTOSalaryGenerationRange so the salary sheet helper can add the range conditions to the same
    // expression.
    public static DTOCriteria bulidSearchingCriteria(ActionContext context, Date hrPeriodEndDate,
	    FlatObject flatObject) {
	DTOCriteriaBuilder.DTOExpressionBuilder expression = DTOCriteriaBuilder.create().field("commencementDate")
		.lessThanOrEqual(FieldTypesUtils.toString(FieldType.Date, hrPeriodEndDate));
	if (!DimensionsUtil.isNullDimension(context.getLegalEntity())) {
	    // The bracket keeps the OR local, so either the context's legal entity or the one coded
	    // PUBLIC matches, while the other conditions still apply.
	    expression = expression.and().openBraket().field("legalEntity").equal(context.getLegalEntity().getId())
		    .or().field("legalEntity.code").equal("PUBLIC").closeBraket();
	}

	if (!DimensionsUtil.isNullDimension(context.getBranch())) {
	    expression = expression.and().field("branch").equal(context.getBranch().getId());
	}
	if (!DimensionsUtil.isNullDimension(context.getSector())) {
	    expression = expression.and().field("sector").equal(context.getSector().getId());
	}
	if (!DimensionsUtil.isNullDimension(context.getAnalysisSet())) {
	    expression = expression.and().field("analysisSet").equal(context.getAnalysisSet().getId());
	}
	if (!DimensionsUtil.isNullDimension(context.getDepartment())) {
	    expression = expression.and().field("department").equal(context.getDepartment().getId());
	}

	DTOSalaryGenerationRange documentRange = new DTOSalaryGenerationRange();
	documentRange.setEmpRange(
		(DTOEmpCollectionRange) FlatObjectUtilies.toRealObject(flatObject, DTOEmpCollectionRange.class.getName()));
	return SalarySheetPostActions.createCollectEmployeesCriteriaFromRange(documentRange, expression, context)
		.build();
    }

    @PostActor("hrPeriod")
    public ListOfGenericValues postPeriod(ActionContext actionContext) {
	ListOfGenericValues values = new ListOfGenericValues();
	EntityReferenceData hrPeriodRef = (EntityReferenceData) actionContext.fieldValue();
	fillYearAndCal(actionContext, values, hrPeriodRef);
	return values;
    }

    // Static so other actions can reuse it. It adds nothing when the period does not resolve,
    // leaving year and calendar as they were.
    public static void fillYearAndCal(ActionContext actionContext, ListOfGenericValues values,
	    EntityReferenceData hrPeriodRef) {
	DTOHRPeriod period = ActionContextUtils.getReference(actionContext, hrPeriodRef);
	if (period == null) {
	    return;
	}
	values.addValue("hrYear", period.getHrYear());
	values.addValue("hrCalendar", period.getHrCalendar());
    }

    // Both ends of the employee group range search only groups whose forType is Employee.
    @SearcherContexts({ @SearcherContext(fieldId = "empRange.fromGroup"),
	    @SearcherContext(fieldId = "empRange.toGroup") })
    public DTOCriteria filterFromGroup(ActionContext actionContext) {
	return DTOCriteriaBuilder.create().field("forType").equal("Employee").build();
    }

}
