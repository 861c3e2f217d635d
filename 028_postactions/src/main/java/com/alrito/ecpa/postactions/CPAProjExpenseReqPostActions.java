/*
 * Provides the form hooks for the CPAProjExpenseReq entity. Choosing a header project sets the
 * customer. Changing a line's project or task fills in a missing internal account flag. Searcher
 * contexts narrow the lookups for tasks, projects and employees. Each method builds a fresh result
 * from its ActionContext and parameters, so the call order does not matter.
 */
package com.alrito.ecpa.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.ecpa.contracts.entities.DTOCPAProject;
import com.alrito.modules.ecpa.enums.CPATaskStatus;

@ActionsClass(entityTypes = "CPAProjExpenseReq")
public class CPAProjExpenseReqPostActions {

	@PostActor(value = "cpaProject")
	public ListOfGenericValues postProj(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData projRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(projRef)) {
			DTOCPAProject project = ActionContextUtils.getReference(actionContext, projRef);
			// The project's customer is copied even when it is empty, so choosing a project
			// without a customer overwrites any customer already on the form.
			values.addValue("customer", project.getCustomer());

		} else {
			values.addValue("customer", null);
		}
		return values;
	}

	/*
	 * defaults the line's internal account flag to true when it is not set
	 */
	@PostActors(value = { @PostActor(value = "details.cpaProject", contextFields = {
			"details.internalAccount" }), @PostActor(value = "details.cpaTask", contextFields = {
					"details.internalAccount" }) })
	public ListOfGenericValues initializeInternalAccount(ActionContext actionContext, Boolean internalAccount) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Only a null flag is replaced; a line already set to false keeps false, because nothing
		// is returned for it.
		if (internalAccount == null) {
			values.addValue("details.internalAccount", true);
		}
		return values;

	}

	@SearcherContext(fieldId = "details.cpaTask", contextFields = { "cpaProject" })
	public DTOCriteria filterTask(ActionContext actionContext, EntityReferenceData project) {
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		// Tasks are limited to InProgress or NotStarted status, and the bracket keeps the or
		// separate from the optional project condition.
		builder.and().openBraket().field("taskStatus").equal(CPATaskStatus.InProgress.toString()).or()
				.field("taskStatus").equal(CPATaskStatus.NotStarted.toString()).closeBraket();
		if (ObjectChecker.isNotEmptyOrNull(project)) {
			builder.and().field("cpaProject").equal(project.getId());
		}
		return builder.build();

	}

	@SearcherContext(fieldId = "cpaProject", contextFields = { "customer" , "employee"})
	public DTOCriteria filterProject(ActionContext actionContext, EntityReferenceData customerRef, EntityReferenceData employeeRef) {
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		// Customer takes precedence: when both a customer and an employee are set, only the
		// customer condition applies. When neither is set, the criteria hold only the starting
		// dummy() expression.
		if (ObjectChecker.isNotEmptyOrNull(customerRef))
			return 	builder.and().field("customer").equal(customerRef.getId()).build();
		else if (ObjectChecker.isNotEmptyOrNull(employeeRef))
		   return	builder.and().field("empIDs").contains(employeeRef.getId().replace("-", "")).build();
		
		return builder.build();
	}
	
	@SearcherContext(fieldId = "employee", contextFields = { "cpaProject" })
	public DTOCriteria filterEmps(ActionContext actionContext, EntityReferenceData project) {
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		// The employee comes from the field's own current value, not from a context field. The
		// empIDs condition, with hyphens removed from the id, is added only when both that value
		// and the header project are set.
		EntityReferenceData employee = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(project) && ObjectChecker.isNotEmptyOrNull(employee)) {
			builder.and().field("empIDs").contains(employee.getId().replace("-", ""));
		}
		return builder.build();
	}
	

}
