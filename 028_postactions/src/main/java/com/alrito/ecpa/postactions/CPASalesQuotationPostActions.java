/*
 * Handles the CPA sales quotation screen: annotations bind each method to a field change, a
 * suggestion list, a button or a lookup filter. Post actors return field-path and value pairs that
 * the screen applies. Choosing a template project copies its planned dates, planned time and tasks
 * into the quotation, and a sales price becomes the net value. Editing a header discount as a
 * percentage or as an amount fills in the other one and lowers the net value. Buttons set the
 * quotation status, or ask for two groups and have the ecpa utility service create a project and
 * tasks.
 */
package com.alrito.ecpa.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIActions;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.enums.SubsidiaryType;
import com.alrito.modules.ecpa.contracts.CPAUtilityWS;
import com.alrito.modules.ecpa.contracts.details.DTOCPAQuotationLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPATemplateProjectLine;
import com.alrito.modules.ecpa.contracts.details.GeneratedDTOCPAAbsTemplateLine;
import com.alrito.modules.ecpa.contracts.entities.DTOCPACreateProjectReq;
import com.alrito.modules.ecpa.contracts.entities.DTOCPATemplateProject;
import com.alrito.modules.ecpa.contracts.valueobjects.DTOCPAProjectDetails;
import com.alrito.modules.ecpa.enums.CPASalesQuotationStatus;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The class has no fields, so the handlers share no state and can run in any order.
 */
@ActionsClass(entityTypes = "CPASalesQuotation")
public class CPASalesQuotationPostActions {
	@PostActor("templateProject")
	public ListOfGenericValues postTemplateProject(ActionContext context) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// Resolves the reference held in the changed field into the full template project object.
		DTOCPATemplateProject templateProject = (DTOCPATemplateProject) ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());

		// With no template the list returns empty, so no quotation field changes.
		if (ObjectChecker.isEmptyOrNull(templateProject)) {
			return listOfGenericValues;
		}

		// Uses an empty details object when the template has none, so the date reads below do not
		// dereference null details.
		if (templateProject.getProjectDetails() == null) {
			templateProject.setProjectDetails(new DTOCPAProjectDetails());
		}

		// Keys are dotted paths into the quotation's own fields, not the template's.
		listOfGenericValues.addValue("projectDetails.plannedFromDate",
				templateProject.getProjectDetails().getPlannedFromDate());
		listOfGenericValues.addValue("projectDetails.plannedToDate",
				templateProject.getProjectDetails().getPlannedToDate());
		listOfGenericValues.addValue(
				"projectDetails.plannedProjectTime.value",
				templateProject.getProjectDetails().getPlannedProjectTime().getValue());
		listOfGenericValues.addValue("projectDetails.plannedProjectTime.uom",
				templateProject.getProjectDetails().getPlannedProjectTime().getUom());

		// Copy the template's tasks into new quotation lines
		List<DTOCPAQuotationLine> lines = CollectionsUtility.convert(templateProject.getLines(), templateLine -> {
			// Template lines are assumed to be DTOCPATemplateProjectLine; any other line type fails
			// with ClassCastException.
			DTOCPATemplateProjectLine tempProjectLine = templateLine;
			DTOCPAQuotationLine line = new DTOCPAQuotationLine();

			// Each copied line gets a fresh id from SequentialUUID.guiUUID() rather than the
			// template line's id.
			line.setId(SequentialUUID.guiUUID());
			// Only the task and the total time are carried over; other quotation line fields stay
			// at their defaults.
			line.setCpaTask(tempProjectLine.getCpaTask());
			line.setTotalTime(tempProjectLine.getTotalTime());

			return line;
		});

		// The copied lines are flattened by FlatObjectUtilies.processCollection under the key
		// lines before they are returned with the scalar values above.
		return listOfGenericValues.addValue("lines", FlatObjectUtilies.processCollection(lines, "lines"));

	}

	@SuggestionProviders(value = {
			@SuggestionProvider(fieldId = "executers.cpaTask", contextFields = "lines"),
			@SuggestionProvider(fieldId = "costsLines.expenseCpaTask", contextFields = "lines") })
	public SuggestionList suggestTask(ActionContext context, List<DTOCPAQuotationLine> lines) {
		// Offers the tasks on the quotation's current lines, in line order, for executer and
		// cost-line task fields. Two lines with the same task give a repeated entry, and a line
		// without a task contributes its null task.
		return new SuggestionList().addItems(lines.stream().map(GeneratedDTOCPAAbsTemplateLine::getCpaTask).collect(Collectors.toList()));
	}

	@GUIActions({ @GUIAction(id = "AcceptOffer"), @GUIAction(id = "CancelOffer") })
	public GUIActionResult collectElements(ActionContext context) {
		GUIActionResult result = new GUIActionResult();

		// One handler serves both buttons and tells them apart by field id; any id other than
		// AcceptOffer sets the status to Rejected.
		if (ObjectChecker.areEqual(context.getFieldId(), "AcceptOffer"))
			result.addUpdatedValues("salesQuotationStatus", CPASalesQuotationStatus.Accepted.toString());
		else
			result.addUpdatedValues("salesQuotationStatus", CPASalesQuotationStatus.Rejected.toString());

		return result;
	}

	/**
	 * The quotation must be saved first. The context fields id and salesQuotationStatus arrive as
	 * id and status, and the user's answers to the two questions arrive as projectGroup and
	 * taskGroup.
	 */
	@GUIAction(mustBeSaved = true, id = "CreateProjectAndTasks", contextFields = { "id", "salesQuotationStatus" }, questions = {
			"projectGroup", "taskGroup" }, questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "projectGroup", type = FieldType.Reference, referenceEntityType = "MasterGroup"),
					@GuiField(id = "taskGroup", type = FieldType.Reference, referenceEntityType = "MasterGroup") }))
	public GUIActionResult createProjectAndTasks(ActionContext actionContext, String id, String status, EntityReferenceData projectGroup, EntityReferenceData taskGroup) {

		GUIActionResult result = new GUIActionResult();

		// Stops with a resource-text failure unless the status matches Accepted, so no request is
		// sent.
		if (ObjectChecker.areNotEqual(status, CPASalesQuotationStatus.Accepted))
			return result.failure(NaMaText.resource("SalesQuotationStatusMustBeAccpeted"));

		DTOCPACreateProjectReq cpaCreateProjectReq = new DTOCPACreateProjectReq();
		// The quotation id becomes the owner of the created project.
		cpaCreateProjectReq.setOwnerId(id);
		cpaCreateProjectReq.setProjectGroup(projectGroup);
		cpaCreateProjectReq.setTaskGroup(taskGroup);

		// The call's result is not read; after it returns the action reports success and asks the
		// screen to refresh.
		CPAUtilityWS cpaUtilityWS = ServiceUtility.getUtilityServiceClient(CPAUtilityWS.class, "ecpa");
		cpaUtilityWS.createCPAProjectAndTasks(new SendRequest(cpaCreateProjectReq));

		return GUIActionResult.success().refresh();
	}

	@SearcherContext(fieldId = "projectGroup")
	public DTOCriteria filterProjectGroup(ActionContext actionContext) {
		// Limits the project group lookup to groups whose forType is CPAProject.
		return DTOCriteriaBuilder.create().field("forType").equal("CPAProject").build();
	}

	@SearcherContext(fieldId = "taskGroup")
	public DTOCriteria filterTaskGroup(ActionContext actionContext) {
		// Limits the task group lookup to groups whose forType is CPATask.
		return DTOCriteriaBuilder.create().field("forType").equal("CPATask").build();
	}

	@SearcherContexts(value = { @SearcherContext(fieldId = "subsidiaryAccounts.mainAccount"), @SearcherContext(fieldId = "subsidiaryAccounts.account1"),
			@SearcherContext(fieldId = "subsidiaryAccounts.account2"), @SearcherContext(fieldId = "subsidiaryAccounts.account3"),
			@SearcherContext(fieldId = "subsidiaryAccounts.account4"), @SearcherContext(fieldId = "subsidiaryAccounts.account5"),
			@SearcherContext(fieldId = "subsidiaryAccounts.account6"), @SearcherContext(fieldId = "subsidiaryAccounts.account7"),
			@SearcherContext(fieldId = "subsidiaryAccounts.account8"), @SearcherContext(fieldId = "subsidiaryAccounts.account9"),
			@SearcherContext(fieldId = "subsidiaryAccounts.account10"), @SearcherContext(fieldId = "subsidiaryAccounts.account11"),
			@SearcherContext(fieldId = "subsidiaryAccounts.account14"), @SearcherContext(fieldId = "subsidiaryAccounts.account15"),
			@SearcherContext(fieldId = "subsidiaryAccounts.account16"), @SearcherContext(fieldId = "subsidiaryAccounts.account17"),
			@SearcherContext(fieldId = "subsidiaryAccounts.account18"), @SearcherContext(fieldId = "subsidiaryAccounts.account19"),
			@SearcherContext(fieldId = "subsidiaryAccounts.account20") })
	public DTOCriteria filterAccounts(ActionContext actionContext) {
		// Every listed account field looks up only subsidiary accounts of type CPAProject.
		return DTOCriteriaBuilder.create().field("type").equal("Subsidiary").and()
				.field("subsidiaryType").equal(SubsidiaryType.CPAProject.toString()).build();
	}

	@PostActor("salesPrice")
	public ListOfGenericValues postSalesPrice(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// The new sales price is copied unchanged into the net value.
		listOfGenericValues.addValue("money.netValue", actionContext.fieldValue());
		return listOfGenericValues;
	}

	@PostActors(value = {
			@PostActor(value = "money.headerDiscount.percentage", contextFields = {
					"money.netValue",
					"money.headerDiscount.percentage",
					"money.headerDiscount.value" }),
			@PostActor(value = "money.headerDiscount.value", contextFields = {
					"money.netValue",
					"money.headerDiscount.percentage",
					"money.headerDiscount.value" }) })
	public ListOfGenericValues postHeaderDiscountPercentAndValue(ActionContext actionContext, BigDecimal netValue, BigDecimal headerDiscountPercentage,
			BigDecimal headerDiscountValue) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// Both conversions are computed whatever field changed, but only one of them is returned.
		// If calcPercentageValue gives 100 for a 10 percent discount on a net value of 1000, then
		// 100 is written as the discount value.
		BigDecimal percentageValue = NaMaMath.calcPercentageValue(netValue, headerDiscountPercentage);
		BigDecimal percentageDecimal = NaMaMath.calcPercentage(netValue, headerDiscountValue);

		// A field id containing percentage means the user typed the percentage, so the amount is
		// derived; otherwise the amount was typed and the percentage is derived.
		if (actionContext.getFieldId().contains("percentage"))
			listOfGenericValues.addValue("money.headerDiscount.value", percentageValue);
		else
			listOfGenericValues.addValue("money.headerDiscount.percentage",
					percentageDecimal);
		// Subtracts the discount amount, derived or typed, from the net value given in the
		// context, with null treated as zero. In the example above, 1000 minus 100 sets the net
		// value to 900.
		listOfGenericValues.addValue("money.netValue", netValue.subtract(ObjectChecker.toZeroIfNull(
				actionContext.getFieldId().contains("percentage") ? percentageValue : headerDiscountValue)));
		return listOfGenericValues;
	}
}
