/*
 * Supplies the server-side GUI hooks shared by the contracting documents. Field post-actions copy
 * values from a chosen project, task, budget term or payment amount into the form. Searcher
 * criteria narrow the pick lists for contracts, projects, tasks and analysis cards, and there is
 * one prevalidator and one suggestion hook. Each annotated method is bound to fields and entity
 * types by its annotation and takes that annotation's context fields as arguments. The two
 * numbering actions walk the term lines in list order, carrying the previous line's code and
 * whether it was a leaf, then return the edited list as the updated "terms" value. Payment
 * templates are built through postPayments, which calls the inventory module's shared
 * payment-template post action.
 */
package com.alrito.contracting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrTermLine;
import com.alrito.modules.contracting.contracts.details.DTOIContractingTermLine;
import com.alrito.modules.contracting.contracts.details.GeneratedDTOAbsContrTermLine;
import com.alrito.modules.contracting.contracts.entities.DTOAbstractContract;
import com.alrito.modules.contracting.contracts.entities.DTOContractingTask;
import com.alrito.modules.contracting.contracts.entities.DTOProject;
import com.alrito.modules.contracting.contracts.entities.DTOProjectContract;
import com.alrito.modules.contracting.enums.ContrConcernedParty;
import com.alrito.modules.contracting.enums.ContractingTermType;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.PaymentCommonPostActions;
import com.alrito.supplychain.inventory.postactions.util.SCInvoicesUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Groups the GUI hooks for the listed contracting entity types; several method annotations name
 * their own entity types, including some not listed here, such as DailyLaborBook and
 * MeasurementsRequest.
 */
@ActionsClass(entityTypes = { "TermSheet", "ContractingAssay", "ContractingOffer", "ProjectContract", "ProjectContractUpdate",
	"ContractorContractUpdate", "ContractorContract", "ContractorContractOffer", "ContractorContractExecution",
	"ProjContractExecution", "ContractorContrExtract", "ProjContrExtract", "ProjectContractFine",
	"ContractorContractFine", "ContractorAdvancePayment", "ContractorOtherPayment", "ProjectAdvancePayment" })
public class CommonContrPostActions {
	// When the project field changes, loads the referenced project and returns its customer,
	// advisory, responsible engineer and responsible sales as form values; an empty project
	// reference returns an empty list.
	@PostActor(value = "project", entityTypes = { "ContractingAssay", "ContractingOffer", "ProjectContract",
		"ContractorContract", "ContractorContractOffer", "ContractorContractExecution", "ProjContractExecution",
		"ContractorContrExtract", "ProjContrExtract", "MeasurementsRequest", "ContractingJobOrder",
		"ProjectContractFine", "ContractorContractFine", "ContractorAdvancePayment", "ContractorOtherPayment",
		"ContractingEstimatedBudget", "ContractingExecutiveBudget", "ProjectAdvancePayment" })
	@SuppressWarnings("all")
	public ListOfGenericValues postProj(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData projRef = (EntityReferenceData) context.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(projRef)) {
			DTOProject dtoProject = ActionContextUtils.getReference(context, projRef);
			values.addValue("customer", dtoProject.getCustomer());
			values.addValue("advisory", dtoProject.getAdvisory());
			values.addValue("responsibleEngineer", dtoProject.getResponsibleEngineer());
			values.addValue("responsibleSales", dtoProject.getResponsibleSales());
		}
		return values;
	}

	// Builds one criteria for three searchers, and customer and project each narrow the list only
	// when set. The finished-contract exclusion uses a substring match on the field id, so it
	// applies to projContract and contractAddendum, and to any field id containing them, but not
	// to fromDoc.
	@SearcherContexts({ @SearcherContext(fieldId = "contractAddendum", contextFields = { "customer", "project" }),
		@SearcherContext(excludeEntities = { "ContractorContrExtract", "ContractorContractFine",
			"ProjectContractFine" }, fieldId = "projContract", contextFields = { "customer", "project" }),
		@SearcherContext(excludeEntities = { "ContractorContrExtract",
			"ProjContrExtract" }, fieldId = "fromDoc", contextFields = { "customer", "project" }) })
	public DTOCriteria filterContractAddendumAndContracts(ActionContext actionContext, EntityReferenceData customer,
			EntityReferenceData project) {
		// Every condition below is appended with and() onto this starting expression, so each
		// filter stays optional and independent of the others.
		DTOCriteriaBuilder.DTOExpressionBuilder expression = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isNotEmptyOrNull(customer)) {
			expression = expression.and().field("customer").equal(customer.getId());
		}
		if (ObjectChecker.isNotEmptyOrNull(project)) {
			expression = expression.and().field("project").equal(project.getId());
		}

		if (actionContext.getFieldId().contains("projContract") || actionContext.getFieldId().contains("contractAddendum")) {
			expression = expression.and().field("finishedContract").equal(false);
		}

		return expression.build();
	}

	// Narrows the project searcher by customer and, when a contract is chosen, to the single
	// project that contract points to; a contract that cannot be loaded or has no project adds no
	// id filter.
	@SearcherContext(fieldId = "project", contextFields = { "customer", "contract" })
	public DTOCriteria filterProj(ActionContext actionContext, EntityReferenceData customer, EntityReferenceData contract) {
		DTOCriteriaBuilder.DTOExpressionBuilder expression = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isNotEmptyOrNull(customer)) {
			expression = expression.and().field("customer").equal(customer.getId());
		}
		if (ObjectChecker.isNotEmptyOrNull(contract)) {
			DTOAbstractContract projectContract = ActionContextUtils.getReference(actionContext, contract);
			if (projectContract != null && projectContract.getProject() != null) {
				expression = expression.and().field("id").equal(projectContract.getProject().getId());
			}
		}

		return expression.build();
	}

	// Renumbers every term line from scratch as a dotted outline. The first line is always "1". A
	// Parent or Leaf after a non-leaf opens a child level, a Leaf after a Leaf becomes the next
	// sibling, and a Parent after a Leaf climbs one level per Parent in its run before taking the
	// next number. Example: Parent, Parent, Leaf, Leaf, Parent, Leaf gives 1, 1.1, 1.1.1, 1.1.2,
	// 1.2, 1.2.1.
	@GUIAction(entityTypes = { "TermSheet", "ContractingAssay", "ContractingOffer", "ProjectContract", "ContractorContract",
		"ContractorContractOffer", "ContractorContractExecution", "ProjContractExecution", "ContractorContrExtract",
		"ProjContrExtract", "ProjectContractFine", "ContractorContractFine", "ContractorAdvancePayment",
		"ContractorOtherPayment", "ContractingExecutiveBudget", "ContractingEstimatedBudget",
		"ProjectAdvancePayment" }, id = "updateCodes", contextFields = {
			"terms" })
	public GUIActionResult updateCodes(ActionContext actionContext, List<DTOAbsContrTermLine> termsLines) {

		GUIActionResult result = new GUIActionResult();

		// Whether the line just processed was a leaf; this decides whether the next line deepens
		// the outline or continues and climbs it.
		boolean leafBeforeMe = false;
		String termCode = "1";
		// An empty list skips numbering and goes straight to building the result.
		if (termsLines.size() > 0) {

			String type = ContractingAssayPostActions.fetchTermType(termsLines.get(0));
			if (ObjectChecker.areEqual(type, ContractingTermType.Leaf.toString())) {
				leafBeforeMe = true;
			}
			termsLines.get(0).setTermCode(termCode);
			// The first line gets the dataGridL3Row style whatever its type.
			termsLines.get(0).setNamaStyle("dataGridL3Row");
			for (int i = 1; i < termsLines.size(); i++) {
				boolean leafAfterMe = ContractingAssayPostActions.isLeafAfterMe(actionContext, termsLines, i);
				type = ContractingAssayPostActions.fetchTermType(termsLines.get(i));
				if (ObjectChecker.areEqual(type, ContractingTermType.Parent.toString())) {
					termCode = updateParentTermCode(actionContext, termsLines, leafBeforeMe, termCode, i);
					updateParentStyle(termsLines, i, leafAfterMe);
					// Resetting after a Parent makes the following line open a child level under
					// it.
					leafBeforeMe = false;
				}
				if (ObjectChecker.areEqual(type, ContractingTermType.Leaf)) {
					termCode = updateLeafTermCode(leafBeforeMe, termCode);
					termsLines.get(i).setNamaStyle("dataGridL1Row");
					leafBeforeMe = true;
				}
				// A line that is neither Parent nor Leaf keeps the running code, so it repeats the
				// previous line's code.
				termsLines.get(i).setTermCode(termCode);

			}
		}
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(termsLines, "terms");
		result.addUpdatedValues("terms", flatObjectList);
		return result;
	}

	// Uses dataGridL2Row when isLeafAfterMe is true for this index, otherwise dataGridL3Row, the
	// same style as the first line.
	private void updateParentStyle(List<DTOAbsContrTermLine> termsLines, int i, boolean leafAfterMe) {
		if (leafAfterMe) {
			termsLines.get(i).setNamaStyle("dataGridL2Row");
		} else {
			termsLines.get(i).setNamaStyle("dataGridL3Row");
		}
	}

	// After a leaf the code moves to the next sibling ("1.1.2" becomes "1.1.3"); otherwise it
	// opens the first child ("1.2" becomes "1.2.1").
	private String updateLeafTermCode(boolean leafBeforeMe, String termCode) {
		if (leafBeforeMe) {
			termCode = increaseLastPartByOne(termCode);
		} else {
			termCode += ".1";
		}
		return termCode;
	}

	// After a non-leaf the Parent opens a child level. After a leaf, one trailing segment is
	// dropped per Parent counted by calcNumOfNextParents, stopping once no dot is left, and then
	// the last part is incremented. Example: previous code "1.1" with two Parents before the next
	// Leaf; the first strip gives "1", the second finds no dot, and the result is "2".
	private String updateParentTermCode(ActionContext actionContext, List<DTOAbsContrTermLine> termsLines, boolean leafBeforeMe,
			String termCode, int i) {
		if (!leafBeforeMe) {
			termCode += ".1";
		} else {
			int numOfNextParents = calcNumOfNextParents(termsLines, i, actionContext);
			for (int j = 0; j < numOfNextParents; j++) {
				if (termCode.contains(".")) {
					termCode = termCode.substring(0, termCode.lastIndexOf("."));
				}
			}
			termCode = increaseLastPartByOne(termCode);
		}
		return termCode;
	}

	// Counts Parent lines from index i inclusive up to the first Leaf, or to the end of the list.
	// The loop advances its own copy of i, so the caller's index is unchanged.
	private int calcNumOfNextParents(List<DTOAbsContrTermLine> termsLines, int i, ActionContext actionContext) {
		int count = 0;
		String type;
		type = "";
		for (; i < termsLines.size(); i++) {
			type = ContractingAssayPostActions.fetchTermType(termsLines.get(i));
			if (ObjectChecker.areEqual(type, ContractingTermType.Parent.toString())) {
				count++;
			}
			if (ObjectChecker.areEqual(type, ContractingTermType.Leaf.toString())) {
				return count;
			}
		}
		return count;
	}

	// Increments the number after the last dot, or the whole code when there is no dot, because
	// lastIndexOf then returns -1 and the substring starts at 0: "1.2.9" becomes "1.2.10" and "3"
	// becomes "4". The last segment must parse as an int or Integer.parseInt throws
	// NumberFormatException.
	private String increaseLastPartByOne(String termCode) {
		int x = Integer.parseInt(termCode.substring(termCode.lastIndexOf(".") + 1, termCode.length()));
		if (termCode.contains(".")) {
			termCode = termCode.substring(0, termCode.lastIndexOf(".")) + ".";
		} else {
			termCode = "";
		}
		termCode += (x + 1);
		return termCode;
	}

	// Keeps existing codes and fills only lines whose code is empty. Each new code comes from the
	// code of the line just above and is bumped past any code already taken. Lines are filled in
	// list order, so a blank line below another blank line builds on the code just given to that
	// line.
	@GUIAction(entityTypes = { "TermSheet", "ContractingAssay", "ContractingOffer", "ProjectContract", "ContractorContract",
		"ContractorContractOffer", "ContractorContractExecution", "ProjContractExecution", "ContractorContrExtract",
		"ProjContrExtract", "ProjectContractFine", "ContractorContractFine", "ContractorAdvancePayment",
		"ContractorOtherPayment", "ContractingExecutiveBudget", "ContractingEstimatedBudget",
		"ProjectAdvancePayment" }, id = "fillEmptyTermCodes", contextFields = {
			"terms" })
	public GUIActionResult fillEmptyTermCodes(ActionContext actionContext, List<DTOAbsContrTermLine> termsLines) {

		GUIActionResult result = new GUIActionResult();

		List<DTOAbsContrTermLine> termLinesWithEmptyTermCodes = termsLines.stream()
				.filter(termLine -> ObjectChecker.isEmptyOrNull(termLine.getTermCode())).collect(Collectors.toList());
		// With no blank codes it returns a new empty result without any terms value.
		if (ObjectChecker.isEmptyOrNull(termLinesWithEmptyTermCodes)) {
			return new GUIActionResult();
		}

		// Codes already taken, with blanks removed; each code assigned below is added here, so
		// later lines are also checked against codes given earlier in this loop.
		Set<String> codes = termsLines.stream().map(DTOAbsContrTermLine::getTermCode).collect(Collectors.toSet());
		codes.removeIf(ObjectChecker::isEmptyOrNull);

		for (DTOAbsContrTermLine termLine : termLinesWithEmptyTermCodes) {
			int index = termsLines.indexOf(termLine);
			String type = ContractingAssayPostActions.fetchTermType(termsLines.get(index));
			boolean leafAfterMe = ContractingAssayPostActions.isLeafAfterMe(actionContext, termsLines, index);
			boolean leafBeforeMe = (index == 0) ? false
					: ObjectChecker.areEqual(ContractingAssayPostActions.fetchTermType(termsLines.get(index - 1)),
							ContractingTermType.Leaf.toString());

			// The first line starts from "0" so the increment yields "1", or the first free number
			// if "1" is taken.
			String termCode = (index == 0) ? "0" : termsLines.get(index - 1).getTermCode();

			if (index == 0) {
				termCode = increaseLastPartByOneRecursively(termCode, codes);
				termsLines.get(index).setNamaStyle("dataGridL3Row");
			} else if (ObjectChecker.areEqual(type, ContractingTermType.Parent.toString())) {
				termCode = updateParentTermCode(actionContext, termsLines, leafBeforeMe, termCode, index);
				if (codes.contains(termCode)) {
					termCode = increaseLastPartByOneRecursively(termCode, codes);
				}
				updateParentStyle(termsLines, index, leafAfterMe);
			} else if (ObjectChecker.areEqual(type, ContractingTermType.Leaf)) {
				termCode = updateLeafTermCode(leafBeforeMe, termCode);
				// Example: previous code "1.1" on a leaf gives "1.2"; if "1.2" is taken and "1.3"
				// is free, the line gets "1.3".
				if (codes.contains(termCode)) {
					termCode = increaseLastPartByOneRecursively(termCode, codes);
				}
				termsLines.get(index).setNamaStyle("dataGridL1Row");
			}
			// A line of neither type takes the previous line's code without a collision check, and
			// that code is recorded as is.
			codes.add(termCode);
			termsLines.get(index).setTermCode(termCode);
		}
		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(termsLines, "terms");
		result.addUpdatedValues("terms", flatObjectList);
		return result;
	}

	// Keeps incrementing the last part until the code is absent from codes, with one recursion
	// level per consecutive taken number: with "1.2" and "1.3" taken, "1.1" becomes "1.4".
	private String increaseLastPartByOneRecursively(String termCode, Set<String> codes) {
		termCode = increaseLastPartByOne(termCode);
		if (codes.contains(termCode)) {
			return increaseLastPartByOneRecursively(termCode, codes);
		}
		return termCode;
	}

	// Delegates the term type lookup for any DTOIContractingTermLine to
	// ContractingAssayPostActions.fetchTermType.
	public static <T extends DTOIContractingTermLine> String fetchStandardTermType(ActionContext actionContext,
			T dtoAbsContrTermLine) {
		return ContractingAssayPostActions.fetchTermType(dtoAbsContrTermLine);
	}

	// Turns the incoming flat object into DTOInvoiceMoney, forces its cash amount to zero and
	// recomputes it with updateInvoiceMoney. It then flattens the money again and passes it to the
	// shared payment-template post action. Per the annotations, the flat object comes from
	// totalCost for ContractingOffer and from money for ProjContrExtract.
	@PostActors({
		@PostActor(entityTypes = "ContractingOffer", value = "paymentTemplate", contextFields = { "valueDate", "totalCost" }),
		@PostActor(entityTypes = "ProjContrExtract", value = "paymentTemplate", contextFields = { "valueDate", "money", }) })
	@SuppressWarnings("all")
	public ListOfGenericValues postPayments(ActionContext actionContext, Date valueDate, FlatObject flatMoney) {

		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, false);

		money.setCashAmount(BigDecimal.ZERO);
		money.updateInvoiceMoney();
		return PaymentCommonPostActions.postPaymentTemplate(actionContext, valueDate, FlatObjectUtilies.createFlatObject(money),
				null);
	}

	// For ProjectContract, wraps a plain total price and currency in a DTOInvoiceMoney so the
	// postPayments path can be reused, with startIn as the value date. A null total counts as
	// zero, and if currency or start date is missing an empty list is returned and no template is
	// built.
	@PostActor(entityTypes = "ProjectContract", value = "paymentTemplate", contextFields = { "startIn", "totalPrice",
		"subsidiaryAccounts.currency" })
	public ListOfGenericValues postPaymentTemplate(ActionContext actionContext, Date valueDate, BigDecimal totalPrice,
			EntityReferenceData currency) {
		ListOfGenericValues values = new ListOfGenericValues();
		totalPrice = NaMaMath.zeroIfNull(totalPrice);

		DTOInvoiceMoney money = new DTOInvoiceMoney();
		// updateNulls runs before the setters, so the total and currency written next are the
		// values this money carries into postPayments.
		money.updateNulls();
		money.setTotal(totalPrice);
		money.setCurrency(currency);

		if (ObjectChecker.areAllNotEmptyOrNull(currency, valueDate)) {
			return postPayments(actionContext, valueDate, FlatObjectUtilies.createFlatObject(money));
		}

		return values;
	}

	// Always enables the conditions.phase field for the entity types not excluded here.
	@PreValidator(excludeEntities = { "ContractorContract", "ContractorContrExtract" }, value = "conditions.phase")
	public WidgetState prevalidateTermsSource(ActionContext actionContext) {
		return WidgetState.Enabled;
	}

	// Limits the execution-company task picker to tasks whose concerned party is ExecutionCompany
	// or the empty value. filterCustomerTasks does the same for Customer, so tasks holding the
	// empty value appear in both pickers.
	@SearcherContext(fieldId = "tasks.executionCompanyTasks")
	public DTOCriteria filterExecutionCompanyTasks(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("contrConcernedParty")
				.in(new String[] { "", ContrConcernedParty.ExecutionCompany.name() }).build();
	}

	@SearcherContext(fieldId = "tasks.customerTasks")
	public DTOCriteria filterCustomerTasks(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("contrConcernedParty")
				.in(new String[] { "", ContrConcernedParty.Customer.name() }).build();
	}

	// When a task is picked in either task grid, copies its remarks into that grid's remark
	// column: companyRemark for execution-company tasks and customerRemark for customer tasks. An
	// empty task reference returns no values.
	@PostActors({ @PostActor("tasks.customerTasks"), @PostActor("tasks.executionCompanyTasks") })
	public ListOfGenericValues postExecutionCompany(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOContractingTask dtoTask = ActionContextUtils.getReference(actionContext,
				(EntityReferenceData) actionContext.fieldValue());
		if (ObjectChecker.isNotEmptyOrNull(dtoTask)) {
			if (ObjectChecker.areEqual(actionContext.getFieldId(), "tasks.executionCompanyTasks")) {
				values.addValue("tasks.companyRemark", dtoTask.getRemarks());
			}
			if (ObjectChecker.areEqual(actionContext.getFieldId(), "tasks.customerTasks")) {
				values.addValue("tasks.customerRemark", dtoTask.getRemarks());
			}
		}
		return values;
	}

	// Adds no values itself; this binding's content is the list of term cost, price, quantity,
	// discount and tax fields named in fieldsToPrevalidate.
	@PostActor(value = "terms.analysisTermCode", fieldsToPrevalidate = { "terms.totalCost", "terms.unitCost", "terms.totalPrice",
		"terms.unitPrice", "terms.quantity", "terms.uom", "terms.priceBeforeDiscount", "terms.discountPercent",
		"terms.discountValue", "terms.tax1Percent", "terms.tax1Value", "terms.tax2Percent", "terms.tax2Value" })
	public ListOfGenericValues postAnalysisTermCode(ActionContext actionContext) {
		return new ListOfGenericValues();
	}

	// Delegates to ContractingExtractPostActions with the project contract, the line's analysis
	// card and its project term code.
	@SuggestionProvider(fieldId = "terms.analysisTermCode", contextFields = { "projContract", "terms.termAnalysisCardRef",
		"terms.projTermCode" })
	public SuggestionList suggestAnalysisTermCode(ActionContext actionContext, EntityReferenceData projContract,
			EntityReferenceData lineAnalysisCard, String projTermCode) {
		return ContractingExtractPostActions.suggestAnalysisTermCode(actionContext, projContract, lineAnalysisCard, projTermCode);
	}

	// Shared contract searcher for payments, fines, extracts and DailyLaborBook. Finished
	// contracts are hidden unless the cached flag termConfig.showFinishedContracts is true, and a
	// null flag counts as false. Customer and contractor are applied only when their helper checks
	// allow it for the current entity type, while project applies whenever it is set.
	@SearcherContexts({
		@SearcherContext(entityTypes = { "ContractorAdvancePayment", "ContractorOtherPayment",
			"ProjectAdvancePayment" }, fieldId = "contractorContract", contextFields = { "customer", "contractor", "project" }),
		@SearcherContext(entityTypes = {
			"ProjectContractFine", "ContractorContractFine" }, fieldId = "projContract", contextFields = { "customer",
				"contractor", "project" }),
		@SearcherContext(entityTypes = {
			"ContractorContractFine" }, fieldId = "contractorContract", contextFields = { "customer", "contractor", "project" }),
		@SearcherContext(entityTypes = { "ProjContrExtract", "ContractorContrExtract",
			"DailyLaborBook" }, fieldId = "contract", contextFields = { "customer", "contractor", "project" }) })
	public DTOCriteria filterContract(ActionContext actionContext, EntityReferenceData customer, EntityReferenceData contractor,
			EntityReferenceData project) {

		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		Boolean showFinishedContracts = (Boolean) ActionContextUtils.getTermCachedField(actionContext,
				"termConfig.showFinishedContracts");
		if (ObjectChecker.isFalseOrNull(showFinishedContracts)) {
			criteria = criteria.and().field("finishedContract").equal(false);
		}

		if (filterWithCustomer(actionContext, customer)) {
			criteria = criteria.and().field("customer").equal(customer.getId());
		}
		if (filterWithContractor(actionContext, contractor)) {
			criteria = criteria.and().field("contractor").equal(contractor.getId());
		}
		if (ObjectChecker.isNotEmptyOrNull(project)) {
			criteria = criteria.and().field("project").equal(project.getId());
		}

		return criteria.build();
	}

	// An empty contractor never narrows the search. Past the NOTisAnyEqualToFirst check, any
	// entity type other than DailyLaborBook uses it; for DailyLaborBook it applies only when the
	// field's current value references a ContractorContract.
	private boolean filterWithContractor(ActionContext actionContext, EntityReferenceData contractor) {
		if (ObjectChecker.isEmptyOrNull(contractor)) {
			return false;
		}
		if (ObjectChecker.NOTisAnyEqualToFirst(actionContext.getEntityType(), "ContractorContrExtract",
				"ContractorContractFine", "ContractorAdvancePayment", "DailyLaborBook")) {
			return false;
		}
		if (ObjectChecker.areNotEqual(actionContext.getEntityType(), "DailyLaborBook")) {
			return true;
		}
		EntityReferenceData contract = (EntityReferenceData) actionContext.getFieldValue();
		if (contract == null || ObjectChecker.areNotEqual(contract.getEntityType(), "ContractorContract")) {
			return false;
		}
		return true;
	}

	// Works like filterWithContractor for the customer, with its own entity list; for
	// DailyLaborBook the customer applies only when the field's current value references a
	// ProjectContract.
	private boolean filterWithCustomer(ActionContext actionContext, EntityReferenceData customer) {
		if (ObjectChecker.isEmptyOrNull(customer)) {
			return false;
		}
		if (ObjectChecker.NOTisAnyEqualToFirst(actionContext.getEntityType(), "ProjContrExtract", "ProjectContractFine",
				"DailyLaborBook")) {
			return false;
		}
		if (ObjectChecker.areNotEqual(actionContext.getEntityType(), "DailyLaborBook")) {
			return true;
		}
		EntityReferenceData contract = (EntityReferenceData) actionContext.getFieldValue();
		if (contract == null || ObjectChecker.areNotEqual(contract.getEntityType(), "ProjectContract")) {
			return false;
		}
		return true;
	}

	// When an executive or estimated term code is entered on a ContractorContract line, loads the
	// project contract's matching budget, chosen by whether the field id contains
	// executiveTermCode. It finds the first budget term whose code equals the entered code and
	// copies that term's remarks into the matching remark column. A missing contract, budget or
	// term returns an empty list.
	@PostActors({
		@PostActor(entityTypes = "ContractorContract", value = "terms.executiveTermCode", contextFields = "projContract"),
		@PostActor(entityTypes = "ContractorContract", value = "terms.estimatedTermCode", contextFields = "projContract") })
	public ListOfGenericValues postExecutiveOrEstimatedTermCode(ActionContext context, EntityReferenceData projContractRef) {

		ListOfGenericValues values = new ListOfGenericValues();
		DTOProjectContract projContract = ActionContextUtils.getReference(context, projContractRef);
		if (ObjectChecker.isEmptyOrNull(projContract))
			return values;
		DTOAbstractContract budget;
		if (context.getFieldId().contains("executiveTermCode")) {
			budget = ActionContextUtils.getReference(context, projContract.getExecutiveBudget());
		} else {
			budget = ActionContextUtils.getReference(context, projContract.getEstimatedBudget());
		}
		if (ObjectChecker.isEmptyOrNull(budget))
			return values;
		String termCode = (String) context.fieldValue();
		DTOAbsContrTermLine termLine = budget.fetchContractTerms().stream()
				.filter(ObjectChecker.equalsPredicate(termCode, GeneratedDTOAbsContrTermLine::getTermCode)).findFirst()
				.orElse(null);
		if (termLine == null)
			return values;
		if (context.getFieldId().contains("executiveTermCode")) {
			values.addValue("terms.executiveTermRemark", termLine.getRemarks());
		} else {
			values.addValue("terms.estimatedTermRemark", termLine.getRemarks());
		}
		return values;

	}

	// Restricts analysis cards to those of the chosen project contract; with no contract it
	// returns null rather than criteria.
	@SearcherContext(fieldId = "terms.termAnalysisCardRef", contextFields = "projContract")
	public DTOCriteria filtertermAnalysisCard(ActionContext context, EntityReferenceData contract) {
		if (contract == null)
			return null;
		return DTOCriteriaBuilder.create().field("projectContract").equal(contract.getId()).build();
	}

}
