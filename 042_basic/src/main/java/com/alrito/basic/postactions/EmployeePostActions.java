/*
 * Fills and locks fields on the Employee form as its reference fields change. Each post actor
 * resolves the chosen entity with ActionContextUtils.getReference and returns a
 * ListOfGenericValues of other field values taken from it. The searcher narrows department section
 * lookups to the chosen employee department. The prevalidators return a WidgetState: superPosition
 * is locked while a supervisor is set, and a group of employment fields is locked when the basic
 * module config enables the update-employee-info document. The methods hold no shared state and
 * use only their context and passed-in field values.
 */
package com.alrito.basic.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.infra.contractsbase.modules.hr.DTODepartmentSection;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.infra.contractsbase.modules.hr.DTOJobPosition;
import com.alrito.modules.basic.contracts.details.DTOQualificationLine;
import com.alrito.modules.commonbasic.contracts.details.DTOOPResponsibilityLine;
import com.alrito.modules.commonbasic.contracts.details.DTOResponsibilityLine;
import com.alrito.modules.commonbasic.contracts.entities.DTOOrganizationPosition;
import com.alrito.modules.humanresource.contracts.details.DTOHRQualificationLine;
import com.alrito.modules.humanresource.contracts.entities.DTOHRCandidate;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = "Employee")
public class EmployeePostActions {

	/**
	 * superPosition is named in fieldsToPrevalidate, which ties this actor to
	 * prevalidateSuperPosition below; that method disables superPosition whenever a supervisor is
	 * chosen.
	 */
	@PostActor(value = "supervisor", fieldsToPrevalidate = { "superPosition" })
	public ListOfGenericValues postSupervisor(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData supervisorRef = (EntityReferenceData) context.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(supervisorRef)) {
			DTOEmployee supervisor = ActionContextUtils.getReference(context, supervisorRef);
			values.addValue("superPosition", supervisor.getOrganizationPosition());
		} else
			values.addValue("superPosition", null);

		return values;
	}

	@PostActor("candidate")
	public ListOfGenericValues postHrCandidate(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData ref = (EntityReferenceData) actionContext.fieldValue();
		DTOHRCandidate candidate = ActionContextUtils.getReference(actionContext, ref);
		// When the reference resolves to no candidate, the empty list is returned and no field is
		// filled.
		if (candidate == null)
			return values;
		values.addValue("code", candidate.getCode());
		values.addValue("name1", candidate.getName1());
		values.addValue("name2", candidate.getName2());
		// Contact info is turned into a flat object before it is put in the result.
		values.addValue("contactInfo", FlatObjectUtilies.createFlatObject(candidate.getContactInfo()));
		values.addValue("gender", candidate.getGender());
		values.addValue("birthDate", candidate.getBirthDate());
		// Each HR qualification line is copied field by field into a new basic qualification line;
		// only grade, graduation date, institute and qualification are carried over.
		List<DTOQualificationLine> newLines = CollectionsUtility.convert(candidate.getQualifications(), new Converter<DTOHRQualificationLine, DTOQualificationLine>() {
			@Override
			public DTOQualificationLine convert(DTOHRQualificationLine orgLine) {
				DTOQualificationLine newLine = new DTOQualificationLine();
				newLine.setGrade(orgLine.getGrade());
				newLine.setGraduationDate(orgLine.getGraduationDate());
				newLine.setInstitute(orgLine.getInstitute());
				newLine.setQualification(orgLine.getQualification());
				return newLine;
			}
		});
		// The converted lines are flattened under the detail name "qualifications", the same key
		// they are added under.
		FlatObjectList solidList = FlatObjectUtilies.processCollection(newLines, "qualifications");
		values.addValue("qualifications", solidList);
		// The candidate's nationality goes into the nationality2 field.
		values.addValue("nationality2", candidate.getNationality());
		values.addValue("birthPlace", candidate.getBirthPlace());
		values.addValue("maritalStatus", candidate.getMaritalStatus());
		values.addValue("religion", candidate.getReligion());
		values.addValue("remarks", candidate.getRemarks());
		return values;
	}

	@PostActor(value = "organizationPosition", contextFields = { "dutiesAndTasks" })
	public ListOfGenericValues postOrgPosition(ActionContext context, String duties) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOOrganizationPosition organization = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		if (organization == null)
			return values;
		List<DTOOPResponsibilityLine> organizationResponsibilities = organization.getResponsibilities();
		List<DTOResponsibilityLine> employeeResponsibilities = new ArrayList<>();
		// The new line is built before the flag is checked and is simply dropped when
		// doNotCopyResponsibility is true. For example, three position lines with one of them
		// flagged give two employee lines.
		for (DTOOPResponsibilityLine responsibilityLine : organizationResponsibilities) {
			DTOResponsibilityLine line = new DTOResponsibilityLine();
			line.setResponsibility(responsibilityLine.getResponsibility());
			if (ObjectChecker.isTrue(responsibilityLine.getDoNotCopyResponsibility()))
				continue;
			employeeResponsibilities.add(line);
		}
		// The responsibilities key is added only when at least one line survives the filter.
		if (ObjectChecker.isNotEmptyOrNull(employeeResponsibilities))
			values.addValue("responsibilities", FlatObjectUtilies.processCollection(employeeResponsibilities, "responsibilities"));
		// duties is the form's current dutiesAndTasks value; the position's text is offered only
		// when that value is empty, so text the user typed is kept.
		if (ObjectChecker.isEmptyOrNull(duties))
			values.addValue("dutiesAndTasks", organization.getDutiesAndTasks());
		return values;
	}

	@PostActor(value = "jobPosition", contextFields = { "dutiesAndTasks" })
	public ListOfGenericValues postJobPosition(ActionContext context, String duties) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData jobPositionRef = (EntityReferenceData) context.fieldValue();
		DTOJobPosition jobPosition = ActionContextUtils.getReference(context, jobPositionRef);
		// As in postOrgPosition, the job position's duties are copied only into an empty
		// dutiesAndTasks field, and only when the reference resolved.
		if (ObjectChecker.isEmptyOrNull(duties) && jobPosition != null)
			values.addValue("dutiesAndTasks", jobPosition.getDutiesAndTasks());
		return values;
	}

	@PostActor("departmentSection")
	public ListOfGenericValues postDeptSection(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData depRef = (EntityReferenceData) context.fieldValue();
		DTODepartmentSection dtoDeptSection = ActionContextUtils.getReference(context, depRef);

		// A section that has no employee department leaves the employeeDepartment key out of the
		// result.
		if (dtoDeptSection != null && dtoDeptSection.getEmployeeDepartment() != null)
			values.addValue("employeeDepartment", dtoDeptSection.getEmployeeDepartment());

		return values;

	}

	/**
	 * With no employee department chosen, null is returned. Otherwise sections matching that
	 * department or having none are kept. For example, a department with id 7 gives
	 * employeeDepartment = 7 OR employeeDepartment is null.
	 */
	@SearcherContext(fieldId = "departmentSection", contextFields = { "employeeDepartment" })
	public DTOCriteria filterDeptSection(ActionContext context, EntityReferenceData empDept) {
		if (ObjectChecker.isEmptyOrNull(empDept))
			return null;
		return DTOCriteriaBuilder.create()
				.field("employeeDepartment").equal(empDept.getId())
				.or().field("employeeDepartment").isNull()
				.build();
	}

	/**
	 * superPosition is derived from the supervisor by postSupervisor, so it is disabled while a
	 * supervisor reference is present and enabled when it is empty.
	 */
	@PreValidator(value = "superPosition", contextFields = { "supervisor" })
	public WidgetState prevalidateSuperPosition(ActionContext context, EntityReferenceData supervisorRer) {
		if (ObjectChecker.isNotEmptyOrNull(supervisorRer))
			return WidgetState.Disabled;
		else
			return WidgetState.Enabled;
	}

	/**
	 * One method decides the state of all fourteen listed fields, so they are always enabled or
	 * disabled together.
	 */
	@PreValidators(value = {
			@PreValidator("residency.number"),
			@PreValidator("commencementDate"),
			@PreValidator("commencementDateAfterHoliday"),
			@PreValidator("dutiesAndTasks"),
			@PreValidator("employeeState"),
			@PreValidator("organizationPosition"),
			@PreValidator("residencyPosition"),
			@PreValidator("legalEntity"),
			@PreValidator("branch"),
			@PreValidator("department"),
			@PreValidator("sector"),
			@PreValidator("analysisSet"),
			@PreValidator("jobPosition"),
			@PreValidator("employeeDepartment"),
	})
	public WidgetState prevalidateUpdatedInfo(ActionContext context) {
		// The basic module's config is fetched on every call. When useUpdateEmpInfoDoc is true,
		// every listed field is disabled; whenever isTrue returns false for it, they are enabled.
		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		if (ObjectChecker.isTrue(config.getUseUpdateEmpInfoDoc()))
			return WidgetState.Disabled;
		else
			return WidgetState.Enabled;
	}

}
