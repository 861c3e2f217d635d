/*
 * Provides the form hooks for the CPAProjExpenseDoc entity. A post-actor copies the chosen
 * project's customer onto the header. Searcher contexts build the lookup criteria for projects,
 * tasks, disciplines and milestones, each from the context fields named in its annotation, which
 * arrive as parameters in that order. The collectRequests action gathers committed expense request
 * lines that no expense document has processed yet, optionally for one employee and project, and
 * returns them as rows for the details grid. The methods share no state, and each call builds its
 * result from the ActionContext and its parameters alone.
 */
package com.alrito.ecpa.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.ecpa.contracts.details.DTOCPAProjDisciplineLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPAProjExpenseLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPAReqExpenseLine;
import com.alrito.modules.ecpa.contracts.entities.DTOCPAProject;
import com.alrito.modules.ecpa.enums.CPAProjectStatus;
import com.alrito.modules.ecpa.enums.CPATaskStatus;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@ActionsClass(entityTypes = "CPAProjExpenseDoc")
public class CPAProjExpenseDocPostActions {

	/**
	 * Runs when the header project changes: a chosen project pushes its customer into the form,
	 * and a cleared project clears the customer.
	 */
	@PostActor(value = "cpaProject")
	public ListOfGenericValues postProject(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData projRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(projRef)) {
			DTOCPAProject dtoCpaProject = ActionContextUtils.getReference(actionContext, projRef);
			// If the chosen project has no customer, no "customer" value is returned, so whatever
			// customer the form already holds stays in place.
			if (ObjectChecker.isNotEmptyOrNull(dtoCpaProject.getCustomer()))
				values.addValue("customer", dtoCpaProject.getCustomer());
		} else {
			// An explicit null value is what clears the customer when the project field is
			// emptied.
			values.addValue("customer", null);
		}
		return values;

	}

	@SearcherContext(fieldId = "cpaProject", contextFields = { "customer" })
	public DTOCriteria filterProject(ActionContext actionContext, EntityReferenceData customer) {
		// Projects in Finished status are always excluded; the customer condition is added with
		// and() only when a customer is selected.
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create()
				.field("projectStatus").notEqual(CPAProjectStatus.Finished.toString());
		if (ObjectChecker.isNotEmptyOrNull(customer)) {
			builder.and().field("customer").equal(customer.getId());
		}
		return builder.build();

	}

	@SearcherContext(fieldId = "details.cpaProject", contextFields = { "details.employee", "customer" })
	public DTOCriteria filterLineProject(ActionContext actionContext, EntityReferenceData employee, EntityReferenceData customer) {
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create()
				.field("projectStatus").notEqual(CPAProjectStatus.Finished.toString());
		if (ObjectChecker.isNotEmptyOrNull(customer))
			builder.and().field("customer").equal(customer.getId());
		if (ObjectChecker.isNotEmptyOrNull(employee))
			builder.and().field("empIDs").contains(employee.getId().replace("-", ""));
		return builder.build();
	}

	@SearcherContext(fieldId = "details.cpaTask", contextFields = { "details.employee", "details.cpaProject" })
	public DTOCriteria filterTasks(ActionContext actionContext, EntityReferenceData empRef, EntityReferenceData lineProject) {
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		// The bracket groups the two allowed statuses, InProgress or NotStarted, so the or cannot
		// absorb the project and employee conditions that are joined with and() afterwards.
		builder.and().openBraket().field("taskStatus").equal(CPATaskStatus.InProgress.toString()).or()
				.field("taskStatus").equal(CPATaskStatus.NotStarted.toString()).closeBraket();
		if (ObjectChecker.isNotEmptyOrNull(lineProject))
			builder.and().field("cpaProject").equal(lineProject.getId().toString());
		// This is called with the single employee reference, so it only checks that an employee is
		// set; its id is then stripped of hyphens in the same way as in filterLineProject.
		if (ObjectChecker.areAllNotEmptyOrNull(empRef)) {
			builder.and().field("empIDs").contains(empRef.getId().replaceAll("-", ""));
		}
		return builder.build();

	}

	@SearcherContext(fieldId = "details.discipline", contextFields = { "cpaProject" })
	public DTOCriteria filterDiscipline(ActionContext context, EntityReferenceData cpaProject) {
		DTOCPAProject p = ActionContextUtils.getReference(context, cpaProject);
		// Returns null rather than criteria when the header project cannot be resolved or lists no
		// disciplines.
		if (p == null || ObjectChecker.isEmptyOrNull(p.getDisciplines()))
			return null;
		List<String> disciplineIds = getDisciplineIds(p);
		return DTOCriteriaBuilder.create().field("id").in(disciplineIds).build();
	}

	@SearcherContext(fieldId = "details.mileStone", contextFields = { "cpaProject" })
	public DTOCriteria filterMileStone(ActionContext context, EntityReferenceData cpaProject) {
		DTOCPAProject p = ActionContextUtils.getReference(context, cpaProject);
		if (p == null || ObjectChecker.isEmptyOrNull(p.getMilestones()))
			return null;
		// Milestone ids come from the static helper on CPATimeSheetPostActions, so this lookup and
		// the timesheet lookup share one definition.
		List<String> milestoneIds = CPATimeSheetPostActions.getMilestoneIds(p);
		return DTOCriteriaBuilder.create().field("id").in(milestoneIds).build();
	}

	private List<String> getDisciplineIds(DTOCPAProject p) {
		// Maps each discipline line of the project to the id of its discipline, giving the list
		// used in the id "in" condition.
		return CollectionsUtility.convert(p.getDisciplines(), new Converter<DTOCPAProjDisciplineLine, String>() {
			@Override
			public String convert(DTOCPAProjDisciplineLine object) {

				return object.getDiscipline().getId();
			}
		});
	}

	@GUIAction(id = "collectRequests", contextFields = { "employee", "cpaProject" })
	public GUIActionResult collectInterests(ActionContext actionContext, EntityReferenceData employee,
			EntityReferenceData project) {
		GUIActionResult result = new GUIActionResult();
		List<DTOCPAProjExpenseLine> lines = new ArrayList<>();
		List<String> columnsToget = Arrays.asList("expenseReq", "cpaTask", "projectExpenseItem", "value",
				"internalAccount", "id");
		// Selects request lines where processedByExpDoc is false or null and commitedBefore is
		// true; the bracket keeps the or from swallowing the commitedBefore condition.
		DTOCriteriaBuilder.DTOExpressionBuilder expressionBulider = DTOCriteriaBuilder.create()
				.openBracket().field("processedByExpDoc").equal("false").or()
				.field("processedByExpDoc").isNull().closeBraket()
				.and().field("commitedBefore").equal("true");
		if (ObjectChecker.isNotEmptyOrNull(employee))
			expressionBulider = expressionBulider.and().field("employee").equal(employee.getId().toString());
		if (ObjectChecker.isNotEmptyOrNull(project))
			expressionBulider = expressionBulider.and().field("cpaProject").equal(project.getId().toString());
		// Searches the "ecpa" module for DTOCPAReqExpenseLine rows and fetches only the columns
		// listed above, so every get below must name one of them.
		List<DTOTabularResult> results = ServiceUtility.searchFor("ecpa", DTOCPAReqExpenseLine.class.getName(),
				columnsToget, expressionBulider.build(), -1);
		if (ObjectChecker.isNotEmptyOrNull(results) && results.size() > 0) {
			for (DTOTabularResult dtoTabularResult : results) {
				DTOCPAProjExpenseLine expenseLine = new DTOCPAProjExpenseLine();
				EntityReferenceData expenseReq = (EntityReferenceData) dtoTabularResult.get("expenseReq");
				expenseLine.setExpenseReq(expenseReq);
				EntityReferenceData task = (EntityReferenceData) dtoTabularResult.get("cpaTask");
				String reqLineId = (String) dtoTabularResult.get("id");
				expenseLine.setCpaTask(task);
				EntityReferenceData expenseItem = (EntityReferenceData) dtoTabularResult.get("projectExpenseItem");
				expenseLine.setProjectExpenseItem(expenseItem);
				BigDecimal value = (BigDecimal) dtoTabularResult.get("value");
				expenseLine.setValue(value);
				// Each row must carry a non-null internalAccount, because the Boolean is unboxed
				// into a primitive boolean here.
				boolean internalAcc = (Boolean) dtoTabularResult.get("internalAccount");
				expenseLine.setInternalAccount(internalAcc);
				// Storing the source request line id ties each new expense line back to the
				// request line it was copied from.
				expenseLine.setReqLineId(reqLineId);
				lines.add(expenseLine);
			}
		}
		// When the search finds nothing, an empty list is flattened, so the details value is still
		// returned, just with no rows.
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(lines, "details");
		result.addUpdatedValues("details", flatLines);
		return result;
	}

}
