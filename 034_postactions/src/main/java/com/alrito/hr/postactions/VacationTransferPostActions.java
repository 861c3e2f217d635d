/*
 * GUI handlers for a VacationTransferDocument fill its employee list and then its balance lines.
 * collectEmployees searches for working employees inside the user's ranges and writes one line per
 * match into "details". calculate reads the employees from "details", together with the year range
 * and value date, and asks the HR utility service for their balances, which it writes into
 * "lines". The calculated line columns are kept read-only, except reminderFromPreviousYear, whose
 * edits recompute that line's totalBalance. Because calculate takes its employees from "details",
 * collectEmployees, or manual entry of details, has to come first.
 */
package com.alrito.hr.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.DimensionsUtil;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.EmployeeWS;
import com.alrito.modules.commonbasic.enums.EmployeeState;
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.modules.humanresource.contracts.details.DTOVacationDetTransferLine;
import com.alrito.modules.humanresource.contracts.details.DTOVacationTransferLine;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOVacationBalanceRequest;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = "VacationTransferDocument")
public class VacationTransferPostActions {

	/**
	 * The contextFields arrive in order as fromYear, toYear, the details list (employeeList) and
	 * valueDate.
	 */
	@GUIAction(id = "calculate", mustBeSaved = false, contextFields = { "fromYear", "toYear", "details", "valueDate" })
	public GUIActionResult generateBulingsInBlock(ActionContext context, EntityReferenceData fromYear,
			EntityReferenceData toYear, List<DTOVacationTransferLine> employeeList, Date valueDate) {
		GUIActionResult result = new GUIActionResult();
		// If any of the three inputs is missing, the action fails with a bilingual message before
		// the service is called. The employee list is not checked, so an empty details list sends
		// an empty ID list.
		if (ObjectChecker.isAnyEmptyOrNull(fromYear, toYear, valueDate)) {
			result.failure(NaMaText.text("لا بد من إدخال من سنة  - إلى سنة - التاريخ الفعلي ",
					"From Year , To Year And Date Required"));
			return result;
		}
		DTOVacationBalanceRequest data = new DTOVacationBalanceRequest();
		data.setFromYear(fromYear);
		data.setToYear(toYear);
		data.setValueDate(valueDate);

		List<String> employeesIDs = new ArrayList<>();
		// Each detail line must carry an employee. IDs are collected in line order, and duplicates
		// are kept.
		for (DTOVacationTransferLine line : employeeList) {
			employeesIDs.add(line.getEmployee().getId());
		}
		data.setEmployeesIDs(employeesIDs);
		HRUtilityWS client = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");

		ListResult<DTOVacationDetTransferLine> response = client
				.calcEmployeeVactionsBalance(new SendRequest<DTOVacationBalanceRequest>(data));
		// A service failure is passed on with its own Arabic and English messages, and "lines" is
		// left untouched.
		if (!response.getResult().isSucceded()) {
			return new GUIActionResult()
					.failure(NaMaText.text(response.getResult().getArabicMessage(), response.getResult().getEnglishMessage()));
		}
		// The returned detail lines are flattened under the id "lines" and sent back as that
		// field's updated value.
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(response.getList(), "lines");
		result.addUpdatedValues("lines", flatLines);
		return result;
	}

	/**
	 * The answers to the questions are bound to the parameters by position: the employee range
	 * first, then employee department, analysis set, branch, sector and department.
	 */
	@GUIAction(id = "collectEmployees", questions = { "fromEmployee", "toEmployee", "fromEmployeeDepartment",
			"toEmployeeDepartment", "fromAnalysisSet", "toAnalysisSet", "fromBranch", "toBranch", "fromSector",
			"toSector", "fromDepartment", "toDepartment", }, questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "fromEmployee", type = FieldType.Reference, referenceEntityType = "Employee"),
					@GuiField(id = "toEmployee", type = FieldType.Reference, referenceEntityType = "Employee"),
					@GuiField(id = "fromSector", type = FieldType.Reference, referenceEntityType = "Sector"),
					@GuiField(id = "toSector", type = FieldType.Reference, referenceEntityType = "Sector"),
					@GuiField(id = "fromBranch", type = FieldType.Reference, referenceEntityType = "Branch"),
					@GuiField(id = "toBranch", type = FieldType.Reference, referenceEntityType = "Branch"),
					@GuiField(id = "fromAnalysisSet", type = FieldType.Reference, referenceEntityType = "AnalysisSet"),
					@GuiField(id = "toAnalysisSet", type = FieldType.Reference, referenceEntityType = "AnalysisSet"),
					@GuiField(id = "fromEmployeeDepartment", type = FieldType.Reference, referenceEntityType = "EmployeeDepartment"),
					@GuiField(id = "toEmployeeDepartment", type = FieldType.Reference, referenceEntityType = "EmployeeDepartment"),
					@GuiField(id = "fromDepartment", type = FieldType.Reference, referenceEntityType = "Department"),
					@GuiField(id = "toDepartment", type = FieldType.Reference, referenceEntityType = "Department") }))
	public GUIActionResult collectEmployees(ActionContext actionContext, EntityReferenceData fromEmp,
			EntityReferenceData toEmp, EntityReferenceData fromEmployeeDepartment,
			EntityReferenceData toEmployeeDepartment, EntityReferenceData fromAnalysisSet,
			EntityReferenceData toAnalysisSet, EntityReferenceData fromBranch, EntityReferenceData toBranch,
			EntityReferenceData fromSector, EntityReferenceData toSector, EntityReferenceData fromDepartment,
			EntityReferenceData toDepartment) {
		GUIActionResult result = new GUIActionResult();
		// Without both an employee lower and upper bound, nothing is searched and an empty result
		// leaves "details" unchanged.
		if (ObjectChecker.areAllNotEmptyOrNull(fromEmp, toEmp)) {
			// The criteria builder takes its ranges in a different order (sector, branch, analysis
			// set, employee department, department) than this method receives them, so the
			// arguments here are deliberately reordered.
			DTOCriteria criteria = bulidSearchingCriteria(actionContext, fromEmp, toEmp, fromSector, toSector,
					fromBranch, toBranch, fromAnalysisSet, toAnalysisSet, fromEmployeeDepartment, toEmployeeDepartment,
					fromDepartment, toDepartment);
			EmployeeWS employeeWS = ServiceUtility.getServiceClient("Employee");
			ListResult<EntityReferenceData> employees = employeeWS
					.listPageMatchingRef(new ListPageMatchingRequest("Employee", criteria));

			// Each new line holds only the employee. The balance columns are filled later by
			// calculate.
			List<DTOVacationTransferLine> lines = new ArrayList<>();
			for (EntityReferenceData employee : employees.getList()) {
				DTOVacationTransferLine line = new DTOVacationTransferLine();
				line.setEmployee(employee);
				lines.add(line);
			}
			FlatObjectList flatLines = FlatObjectUtilies.processCollection(lines, "details");
			result.addUpdatedValues("details", flatLines);
		}
		return result;
	}

	/**
	 * Builds an AND-joined criteria that always requires employeeState Working. A dimension set on
	 * the action context filters by its exact id only while the user's range for that dimension is
	 * incomplete. For example, if the context branch is set and only fromBranch is given, both
	 * branch = context branch and branch.code >= fromBranch's code apply. If both branch bounds
	 * are given, the context branch is dropped and the range alone applies. Each range bound is
	 * inclusive and optional on its own.
	 */
	public static DTOCriteria bulidSearchingCriteria(ActionContext context, EntityReferenceData fromEmployee,
			EntityReferenceData toEmployee, EntityReferenceData fromSector, EntityReferenceData toSector,
			EntityReferenceData fromBranch, EntityReferenceData toBranch, EntityReferenceData fromAnalysisSet,
			EntityReferenceData toAnalysisSet, EntityReferenceData fromEmpDepartment,
			EntityReferenceData toEmpDepartment, EntityReferenceData fromDepartment,
			EntityReferenceData toDepartment) {
		DTOCriteriaBuilder.DTOExpressionBuilder expression = DTOCriteriaBuilder.create().field("employeeState")
				.equal(EmployeeState.Working.toString());
		// Legal entity has no user range, so the context's legal entity, when it is not a null
		// dimension, always restricts the search.
		if (!DimensionsUtil.isNullDimension(context.getLegalEntity()))
			expression.and().field("legalEntity").equal(context.getLegalEntity().getId().toString());

		if (!DimensionsUtil.isNullDimension(context.getBranch())
				&& ObjectChecker.isAnyEmptyOrNull(fromBranch, toBranch))
			expression.and().field("branch").equal(context.getBranch().getId().toString());

		if (!DimensionsUtil.isNullDimension(context.getSector())
				&& ObjectChecker.isAnyEmptyOrNull(fromSector, toSector))
			expression.and().field("sector").equal(context.getSector().getId().toString());

		if (!DimensionsUtil.isNullDimension(context.getAnalysisSet())
				&& ObjectChecker.isAnyEmptyOrNull(fromAnalysisSet, toAnalysisSet))
			expression.and().field("analysisSet").equal(context.getAnalysisSet().getId().toString());

		if (!DimensionsUtil.isNullDimension(context.getDepartment())
				&& ObjectChecker.isAnyEmptyOrNull(fromDepartment, toDepartment))
			expression.and().field("department").equal(context.getDepartment().getId().toString());

		// Employee bounds compare the employee's own code field, whereas the dimension bounds
		// below compare the code of the related record.
		if (ObjectChecker.isNotEmptyOrNull(fromEmployee))
			expression.and().field("code").greaterThanOrEqual(fromEmployee.getCode());

		if (ObjectChecker.isNotEmptyOrNull(toEmployee))
			expression.and().field("code").lessThanOrEqual(toEmployee.getCode());

		if (ObjectChecker.isNotEmptyOrNull(fromSector))
			expression.and().field("sector.code").greaterThanOrEqual(fromSector.getCode());

		if (ObjectChecker.isNotEmptyOrNull(toSector))
			expression.and().field("sector.code").lessThanOrEqual(toSector.getCode());

		if (ObjectChecker.isNotEmptyOrNull(fromBranch))
			expression.and().field("branch.code").greaterThanOrEqual(fromBranch.getCode());

		if (ObjectChecker.isNotEmptyOrNull(toBranch))
			expression.and().field("branch.code").lessThanOrEqual(toBranch.getCode());

		if (ObjectChecker.isNotEmptyOrNull(fromAnalysisSet))
			expression.and().field("analysisSet.code").greaterThanOrEqual(fromAnalysisSet.getCode());

		if (ObjectChecker.isNotEmptyOrNull(toAnalysisSet))
			expression.and().field("analysisSet.code").lessThanOrEqual(toAnalysisSet.getCode());

		// Employee department is filtered only by the user's range and has no context fallback.
		if (ObjectChecker.isNotEmptyOrNull(fromEmpDepartment))
			expression.and().field("employeeDepartment.code")
					.greaterThanOrEqual(fromEmpDepartment.getCode());

		if (ObjectChecker.isNotEmptyOrNull(toEmpDepartment))
			expression.and().field("employeeDepartment.code").lessThanOrEqual(toEmpDepartment.getCode());

		if (ObjectChecker.isNotEmptyOrNull(fromDepartment))
			expression.and().field("department.code").greaterThanOrEqual(fromDepartment.getCode());

		if (ObjectChecker.isNotEmptyOrNull(toDepartment))
			expression.and().field("department.code").lessThanOrEqual(toDepartment.getCode());

		return expression.build();
	}

	/**
	 * These four line columns are always disabled because their values come from calculate, or
	 * from the post actor below.
	 */
	@PreValidators({ @PreValidator("lines.assignedBalance"), @PreValidator("lines.employee"),
			@PreValidator("lines.totalBalance"), @PreValidator("lines.reminderFromPreviousYear") })
	public WidgetState prevalidateInsuranceLines(ActionContext context) {
		return WidgetState.Disabled;
	}

	/**
	 * When a line's reminderFromPreviousYear changes, context.fieldValue() holds its new value.
	 * That line's totalBalance is set to this value plus its assignedBalance; for example, a
	 * reminder of 5 with an assigned balance of 21 gives a total of 26.
	 */
	@PostActor(value = "lines.reminderFromPreviousYear", contextFields = { "lines.assignedBalance" })
	public ListOfGenericValues postVacationDocAction(ActionContext context, BigDecimal assignedBalance) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		listOfGenericValues.addValue("lines.totalBalance",
				((BigDecimal) context.fieldValue()).add(assignedBalance));
		return listOfGenericValues;
	}
}
