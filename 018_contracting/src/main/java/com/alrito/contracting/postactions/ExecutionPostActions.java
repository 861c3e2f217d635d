/*
 * Handles screen events for execution documents of four entity types: suggesting and filtering
 * contract terms and phases, filling an execution line from its matching contract term, keeping
 * its current, previous and contracted quantities and finished percentages consistent, and
 * building execution lines in bulk. Most handlers follow one path: resolve the contract reference
 * through fetchContractTerms, pick the term with fetchLineFromContract by term code, then return
 * changed field values in a ListOfGenericValues. Budget executions pass their budget field where
 * the other types pass contract, so the same contract parameter holds either reference.
 * Cost-document collection is delegated to a remote utility service.
 */
package com.alrito.contracting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIActions;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.contracting.contracts.common.ContractingUtilityWs;
import com.alrito.modules.contracting.contracts.common.DTOContractingConfiguration;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrExecutionLine;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrTermLine;
import com.alrito.modules.contracting.contracts.details.DTOContCostDocExecutionLine;
import com.alrito.modules.contracting.contracts.details.DTOContrBudgetExecutionLine;
import com.alrito.modules.contracting.contracts.details.DTOContractingCostExecutionLine;
import com.alrito.modules.contracting.contracts.details.DTOContractorContrExeLine;
import com.alrito.modules.contracting.contracts.details.DTOPhaseGroupLine;
import com.alrito.modules.contracting.contracts.details.DTOProjContrExecutionLine;
import com.alrito.modules.contracting.contracts.entities.DTOAbstractContract;
import com.alrito.modules.contracting.contracts.entities.DTOContractingCostExecution;
import com.alrito.modules.contracting.contracts.entities.DTOContractingPhasesGroup;
import com.alrito.modules.contracting.contracts.valueobjects.DTOContractingPhaseQty;
import com.alrito.modules.contracting.contracts.valueobjects.GeneratedDTOContractingPhaseQty;
import com.alrito.modules.contracting.enums.ContractingTermType;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Handlers apply to these four entity types; within methods, paired annotations using entityTypes
 * and excludeEntities split ContractingBudgetExecution from the rest, differing only in whether
 * the budget or the contract field is supplied as context.
 */
@ActionsClass(entityTypes = { "ContractorContractExecution", "ProjContractExecution", "ContractingCostExecution",
		"ContractingBudgetExecution" })
public class ExecutionPostActions {

	// Both providers feed the same parameter list, so for budget executions the contract parameter
	// receives the budget reference rather than a contract.
	@SuggestionProviders({
			@SuggestionProvider(excludeEntities = { "ContractingBudgetExecution" }, fieldId = "executions.termCode", contextFields = {
					"contract", "executions.workArea", "executions.termCategory",
					"executions.standardTerm", "executions.termRemark" }),
			@SuggestionProvider(entityTypes = { "ContractingBudgetExecution" }, fieldId = "executions.termCode", contextFields = {
					"budget", "executions.workArea", "executions.termCategory",
					"executions.standardTerm", "executions.termRemark" }) })
	public SuggestionList filterTermCode(ActionContext actionContext, EntityReferenceData contract, EntityReferenceData workArea,
			EntityReferenceData termCategory, EntityReferenceData standardTerm, String termRemark) {
		SuggestionList suggestionList = new SuggestionList();
		// Without a contract or budget there are no terms to offer, so an empty suggestion list is
		// returned.
		if (ObjectChecker.isNotEmptyOrNull(contract)) {

			List<? extends DTOAbsContrTermLine> terms = fetchContractTerms(actionContext, contract);
			// Matching the work area, category, standard term and remark against each term, and
			// adding matches, is left to the shared extract helper.
			ContractingExtractPostActions.addSuggestionForLineIfApplicable(workArea, termCategory, standardTerm, termRemark, suggestionList, terms, actionContext);
		}
		return suggestionList;
	}

	// Derives the current quantity from a manually entered total by subtracting the quantity
	// already executed; a null previous quantity counts as zero, so a total of 50 with 20 previous
	// gives 30.
	@PostActor(value = "executions.manualTotal", contextFields = "executions.previousQty")
	public ListOfGenericValues postManualTotal(ActionContext actionContext, BigDecimal previousQty) {

		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal manualTotal = actionContext.fieldValue();
		// An empty total returns no values, leaving the current quantity as it was.
		if (ObjectChecker.isEmptyOrNull(manualTotal)) {
			return values;
		}
		values.addValue("executions.currentQty", manualTotal.subtract(ObjectChecker.toZeroIfNull(previousQty)));
		return values;
	}

	// Runs when the term code or phase of an execution line changes and copies the matching term's
	// data onto the line, along with its contracted, previous and accumulated figures.
	@PostActors({
			@PostActor(excludeEntities = { "ContractingBudgetExecution" }, value = "executions.termCode", contextFields = {
					"contract", "executions.currentQty", "executions.finishedPercent",
					"executions.id", "executions.phase", "executions.termCode" }),
			@PostActor(excludeEntities = { "ContractingBudgetExecution" }, value = "executions.phase", contextFields = {
					"contract", "executions.currentQty", "executions.finishedPercent",
					"executions.id", "executions.phase", "executions.termCode" }),
			@PostActor(entityTypes = { "ContractingBudgetExecution" }, value = "executions.termCode", contextFields = {
					"budget", "executions.currentQty", "executions.finishedPercent",
					"executions.id", "executions.phase", "executions.termCode" }),
			@PostActor(entityTypes = { "ContractingBudgetExecution" }, value = "executions.phase", contextFields = {
					"budget", "executions.currentQty", "executions.finishedPercent",
					"executions.id", "executions.phase", "executions.termCode" }) })
	public ListOfGenericValues postLineContractingTerm(ActionContext actionContext, EntityReferenceData contract, BigDecimal qty, BigDecimal finPercent, String lineId,
			EntityReferenceData phase, String termCode) {

		ListOfGenericValues values = new ListOfGenericValues();
		// The changed field, term code or phase, and the contract must both be set; otherwise
		// nothing is returned.
		if (ObjectChecker.isNotEmptyOrNull(actionContext.fieldValue()) && ObjectChecker.isNotEmptyOrNull(contract)) {
			List<? extends DTOAbsContrTermLine> terms = fetchContractTerms(actionContext, contract);
			DTOAbsContrTermLine line = fetchLineFromContract(termCode, terms);
			// A term code absent from the contract yields no values.
			if (ObjectChecker.isNotEmptyOrNull(line)) {
				values.addValue("executions.uom", line.getUom());
				values.addValue("executions.contractorContract", contract);
				values.addValue("executions.contractingUOM", line.getContractingUOM());
				// An entered quantity takes priority: the percent is derived from it and
				// finPercent is overwritten with that result. Only when no quantity is given is
				// the quantity derived from an entered percent.
				if (ObjectChecker.isNotEmptyOrZero(qty)) {
					finPercent = calcFinishedPercent(values, qty, line);
				} else if (ObjectChecker.isNotEmptyOrZero(finPercent)) {
					calcQtyFromPercentage(values, finPercent, line);
				}

				// The quantity already executed for this term and phase in other executions, with
				// the current line id passed along; empty or zero is normalised to zero before
				// use.
				BigDecimal prevFinishedQty = ContractingExtractPostActions.calcQtyFromExecution(phase, line, actionContext, contract, lineId);
				if (ObjectChecker.isEmptyOrZero(prevFinishedQty)) {
					prevFinishedQty = BigDecimal.ZERO;
				}
				// Percentage of the contracted quantity already executed, at the percentage scale;
				// for example 30 executed of 120 gives 25. Here it covers the previous quantity
				// only, whereas postQuant adds the current percent to it.
				BigDecimal accumulatPercentage = NaMaMath.divide(prevFinishedQty.multiply(BigDecimal.valueOf(100)), line.getQuantity(),
						ActionContextUtils.getPercentageSacle());

				values.addValue("executions.contractedQty", line.getQuantity());
				values.addValue("executions.previousQty", prevFinishedQty);
				// Unless it was just filled from the percentage, the current quantity is set to what
				// remains of the term, contracted minus previous, with a null contracted quantity
				// counted as zero; for example 120 minus 30 gives 90.
				if (!(ObjectChecker.isEmptyOrZero(qty) && ObjectChecker.isNotEmptyOrZero(finPercent))) {
					values.addValue("executions.currentQty", ObjectChecker.toZeroIfNull(line.getQuantity()).subtract(prevFinishedQty));
				}
				values.addValue("executions.accumFinishedPercent", accumulatPercentage);
				values.addValue("executions.workArea", line.getWorkArea());
				values.addValue("executions.standardTerm", line.getStandardTerm());
				values.addValue("executions.termCategory", line.getTermCategory());
				values.addValue("executions.termRemark", line.getRemarks());
				values.addValue("executions.price.unitPrice", line.getUnitPrice());
				values.addValue("executions.previousQtyPercentage", NaMaMath.calcPercentage(line.getQuantity(), prevFinishedQty));
			}
		}
		return values;
	}

	// Resolves the reference through the action context and returns that contract's term lines; an
	// unresolved reference gives an empty list so callers can iterate without a null check.
	public static List<? extends DTOAbsContrTermLine> fetchContractTerms(ActionContext actionContext, EntityReferenceData contractRef) {
		DTOAbstractContract contract = ActionContextUtils.getReference(actionContext, contractRef);
		if (contract == null)
			return new ArrayList<>();
		return contract.fetchContractTerms();
	}

	// Linear search by term code using areEqual; with duplicate codes the first term wins, and
	// null is returned when none matches, which callers must check.
	public static DTOAbsContrTermLine fetchLineFromContract(String termCode, List<? extends DTOAbsContrTermLine> terms) {
		for (DTOAbsContrTermLine dtoProjContractTermLine : terms) {
			if (ObjectChecker.areEqual(dtoProjContractTermLine.getTermCode(), termCode)) {
				return dtoProjContractTermLine;
			}
		}
		return null;
	}

	// Runs when the current quantity changes and recomputes the line's percentages and totals from
	// the matching term.
	@PostActors({
			@PostActor(excludeEntities = { "ContractingBudgetExecution" }, value = "executions.currentQty", contextFields = {
					"executions.termCode", "contract", "executions.phase",
					"executions.id" }),
			@PostActor(entityTypes = { "ContractingBudgetExecution" }, value = "executions.currentQty", contextFields = {
					"executions.termCode", "budget", "executions.phase",
					"executions.id" }) })
	public ListOfGenericValues postQuant(ActionContext actionContext, String termCode, EntityReferenceData contract, EntityReferenceData phase, String lineId) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal qty = actionContext.fieldValue();
		// Requires a term code, a non-zero quantity and a contract; a zero quantity returns no
		// values.
		if (ObjectChecker.isNotEmptyOrNull(termCode) && ObjectChecker.isNotEmptyOrZero(qty) && ObjectChecker.isNotEmptyOrNull(contract)) {
			List<? extends DTOAbsContrTermLine> terms = fetchContractTerms(actionContext, contract);
			DTOAbsContrTermLine line = fetchLineFromContract(termCode, terms);
			// A term code not found on the contract returns the values still empty.
			if (line == null) {
				return values;
			}
			// calcFinishedPercent also adds finishedPercent to values on each call, including the
			// following call for the previous quantity; the explicit add below comes after both
			// with the current percent.
			BigDecimal finPercent = calcFinishedPercent(values, qty, line);

			// Quantity already executed for this term and phase in other executions, excluding
			// this line by its id.
			BigDecimal prevFinishedQty = ContractingExtractPostActions.calcQtyFromExecution(phase, line, actionContext, contract, lineId);
			BigDecimal prevFinPercent = calcFinishedPercent(values, prevFinishedQty, line);
			// Accumulated percent is previous plus current; for example with 200 contracted, 50
			// previous gives 25 and 30 current gives 15, so 40 in all.
			BigDecimal accumulatPercentage = prevFinPercent.add(finPercent);

			values.addValue("executions.finishedPercent", finPercent);
			values.addValue("executions.previousQtyPercentage", prevFinPercent);
			values.addValue("executions.previousQty", prevFinishedQty);
			// Total executed so far: 50 previous plus 30 current gives 80.
			values.addValue("executions.totalQty", prevFinishedQty.add(qty));
			values.addValue("executions.accumFinishedPercent", accumulatPercentage);
			values.addValue("executions.contractedQty", line.getQuantity());
		}
		return values;
	}

	// Percent of the term quantity that qty represents; the contracting-quantity scale is passed
	// to the division, which happens before the multiplication by 100. The result is both added to
	// values as finishedPercent and returned.
	private BigDecimal calcFinishedPercent(ListOfGenericValues values, BigDecimal qty, DTOAbsContrTermLine line) {
		BigDecimal termQuantity = line.getQuantity();
		BigDecimal percent = NaMaMath
				.divide(qty, termQuantity, ActionContextUtils.getContractingQtyDecimalPlaces())
				.multiply(BigDecimal.valueOf(100));
		values.addValue("executions.finishedPercent", percent);
		return percent;
	}

	// Runs when the finished percent changes and derives the current quantity from it; a zero or
	// empty percent or missing term code returns nothing.
	@PostActors({
			@PostActor(excludeEntities = { "ContractingBudgetExecution" }, value = "executions.finishedPercent", contextFields = {
					"executions.termCode", "contract" }),
			@PostActor(entityTypes = { "ContractingBudgetExecution" }, value = "executions.finishedPercent", contextFields = {
					"executions.termCode", "budget" }) })
	public ListOfGenericValues postFinishPercent(ActionContext actionContext, String termCode, EntityReferenceData contract) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal percent = actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(termCode) && ObjectChecker.isNotEmptyOrZero(percent)) {
			List<? extends DTOAbsContrTermLine> terms = fetchContractTerms(actionContext, contract);
			DTOAbsContrTermLine line = fetchLineFromContract(termCode, terms);
			// An unmatched term code leaves values empty.
			if (line != null) {
				calcQtyFromPercentage(values, percent, line);
			}
		}
		return values;
	}

	// Converts a percent back to a quantity of the term, adding it as currentQty; for example 25
	// percent of 120 gives 30.
	private void calcQtyFromPercentage(ListOfGenericValues values, BigDecimal percent, DTOAbsContrTermLine line) {
		BigDecimal termQuantity = line.getQuantity();
		BigDecimal qty = NaMaMath.divide(termQuantity.multiply(percent), BigDecimal.valueOf(100), ActionContextUtils.getContractingQtyDecimalPlaces());
		values.addValue("executions.currentQty", qty);
	}

	// Limits the phase search of an execution line to the phases allowed for its term.
	@SearcherContexts({
			@SearcherContext(excludeEntities = { "ContractingBudgetExecution" }, fieldId = "executions.phase", contextFields = {
					"contract", "executions.termCode" }),
			@SearcherContext(entityTypes = { "ContractingBudgetExecution" }, fieldId = "executions.phase", contextFields = {
					"budget", "executions.termCode" }) })
	public DTOCriteria filterPhases(ActionContext context, EntityReferenceData contract, String termCode) {
		List<String> phasesIds = new ArrayList<>();
		// Without a term code or contract no criteria are built and null is returned.
		if (ObjectChecker.isNotEmptyOrNull(termCode) && ObjectChecker.isNotEmptyOrNull(contract)) {
			List<? extends DTOAbsContrTermLine> fetchContractTerms = fetchContractTerms(context, contract);
			DTOAbsContrTermLine dtoAbsContrTermLine = fetchLineFromContract(termCode, fetchContractTerms);
			// A term code not on the contract leaves group null, so the branch below falls back to
			// phase ids gathered from all contract terms.
			EntityReferenceData group = dtoAbsContrTermLine == null ? null : dtoAbsContrTermLine.getPhasesGroup();
			if (ObjectChecker.isNotEmptyOrNull(group)) {
				// When the term has a phases group, the allowed ids are those of the group's phase
				// lines.
				DTOContractingPhasesGroup phasesGroup = ActionContextUtils.getReference(context, group);
				List<DTOPhaseGroupLine> phases = phasesGroup.getPhases();
				if (ObjectChecker.isNotEmptyOrNull(phases)) {
					for (DTOPhaseGroupLine line : phases) {
						phasesIds.add(line.getPhase().getId());
					}
				}
			} else {
				phasesIds = ContractsPostActions.constructContractPhaseIds(fetchContractTerms);
			}
			// The criteria restrict the searched field id to the collected phase ids.
			return DTOCriteriaBuilder.create().field("id").in(phasesIds).build();
		}
		return null;
	}

	// Action that builds a fresh set of execution lines from all terms of the contract, or the
	// budget for budget executions.
	@GUIActions({
			@GUIAction(excludeEntities = { "ContractingBudgetExecution" }, id = "CollectTerms", contextFields = {
					"contract" }),
			@GUIAction(entityTypes = { "ContractingBudgetExecution" }, id = "CollectTerms", contextFields = {
					"budget" }) })
	public GUIActionResult collectTermsForContractorContractExecution(ActionContext actionContext, EntityReferenceData contract) {
		GUIActionResult result = new GUIActionResult();
		// Filled in place by collectTerms, then flattened under the executions key and returned as
		// the updated value of that collection.
		List<? extends DTOAbsContrExecutionLine> lines = new ArrayList<>();
		List<? extends DTOAbsContrTermLine> fetchContractTerms = fetchContractTerms(actionContext, contract);
		collectTerms(actionContext, lines, fetchContractTerms, contract);

		FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines, "executions");
		result.addUpdatedValues("executions", flatObjectList);
		return result;
	}

	// Adds one execution line per term, or one per phase for terms that have phases, appending to
	// lines.
	private void collectTerms(ActionContext actionContext, List<? extends DTOAbsContrExecutionLine> lines, List<? extends DTOAbsContrTermLine> fetchContractTerms,
			EntityReferenceData contract) {
		for (DTOAbsContrTermLine dtoAbsContrTermLine : fetchContractTerms) {
			// The module configuration is fetched on each pass of the loop.
			DTOContractingConfiguration config = ActionContextUtils.fetchModuleConfig("contracting", DTOContractingConfiguration.class);
			// Parent terms are skipped unless the configuration flag for showing main term codes
			// is true; a null flag counts as false.
			if (ObjectChecker.areEqual(ContractingAssayPostActions.fetchTermType(dtoAbsContrTermLine), ContractingTermType.Parent)
					&& ObjectChecker.isFalseOrNull(config.getShowMainTermCodeInExecutions())) {
				continue;
			}
			// A term without phases gives a single line with a null phase.
			if (dtoAbsContrTermLine.emptyPhases()) {
				addExeLineWithPhase(lines, dtoAbsContrTermLine, null, actionContext, contract);
			} else {
				// Up to five phase slots are checked; empty slots and slots without a phase are
				// filtered out, so a term with slots 1 and 3 set gives two lines.
				List<DTOContractingPhaseQty> phaseQtyList = Arrays.asList(dtoAbsContrTermLine.getPhaseQty1(), dtoAbsContrTermLine.getPhaseQty2(),
						dtoAbsContrTermLine.getPhaseQty3(), dtoAbsContrTermLine.getPhaseQty4(), dtoAbsContrTermLine.getPhaseQty5());
				phaseQtyList.stream().filter(ObjectChecker::isNotEmptyOrNull).map(GeneratedDTOContractingPhaseQty::getPhase).filter(ObjectChecker::isNotEmptyOrNull)
						.forEach(phase -> addExeLineWithPhase(lines, dtoAbsContrTermLine, phase, actionContext, contract));
			}
		}
	}

	// Creates the execution line type that matches the entity type of the action context, copies
	// the term's data onto it and appends it.
	private void addExeLineWithPhase(List<? extends DTOAbsContrExecutionLine> lines, DTOAbsContrTermLine dtoAbsContrTermLine, EntityReferenceData phase,
			ActionContext context, EntityReferenceData contract) {
		ObjectCreator<? extends DTOAbsContrExecutionLine> creator = null;
		if (ObjectChecker.areEqual(context.getEntityType(), "ContractingBudgetExecution")) {
			creator = ObjectCreatorUtil.creator(DTOContrBudgetExecutionLine.class);
		}
		if (ObjectChecker.areEqual(context.getEntityType(), "ContractingCostExecution")) {
			creator = ObjectCreatorUtil.creator(DTOContractingCostExecutionLine.class);
		}
		if (ObjectChecker.areEqual(context.getEntityType(), "ProjContractExecution")) {
			creator = ObjectCreatorUtil.creator(DTOProjContrExecutionLine.class);
		}
		if (ObjectChecker.areEqual(context.getEntityType(), "ContractorContractExecution")) {
			creator = ObjectCreatorUtil.creator(DTOContractorContrExeLine.class);
		}
		// Any entity type other than the four handled here is rejected with a service exception.
		if (creator == null) {
			throw new NaMaServiceExcepption("Could not handle entity type " + context.getEntityType() + " for execution line creation");
		}
		// The new line takes the term's identifying, descriptive and quantity fields, with the
		// assay quantity starting at the contracted quantity.
		DTOAbsContrExecutionLine contrExecutionLine = creator.create();
		contrExecutionLine.setStandardTerm(dtoAbsContrTermLine.getStandardTerm());
		contrExecutionLine.setTreatAsDetail(dtoAbsContrTermLine.getTreatAsDetail());
		contrExecutionLine.setUom(dtoAbsContrTermLine.getUom());
		contrExecutionLine.setContractingUOM(dtoAbsContrTermLine.getContractingUOM());
		contrExecutionLine.setContractedQty(dtoAbsContrTermLine.getQuantity());
		contrExecutionLine.setTermCode(dtoAbsContrTermLine.getTermCode());
		contrExecutionLine.setText1(dtoAbsContrTermLine.getText1());
		contrExecutionLine.setText2(dtoAbsContrTermLine.getText2());
		contrExecutionLine.setText3(dtoAbsContrTermLine.getText3());
		contrExecutionLine.setText4(dtoAbsContrTermLine.getText4());
		contrExecutionLine.setText5(dtoAbsContrTermLine.getText5());
		contrExecutionLine.setTermRemark(dtoAbsContrTermLine.getRemarks());
		contrExecutionLine.setTermCategory(dtoAbsContrTermLine.getTermCategory());
		contrExecutionLine.setWorkArea(dtoAbsContrTermLine.getWorkArea());
		contrExecutionLine.setPhase(phase);
		contrExecutionLine.setAssayQty(dtoAbsContrTermLine.getQuantity());
		contrExecutionLine.setContractingUOM(dtoAbsContrTermLine.getContractingUOM());
		// Only budget execution lines carry a price, built from the term's unit and total price,
		// and the executive term code and remark.
		if (contrExecutionLine instanceof DTOContrBudgetExecutionLine) {
			((DTOContrBudgetExecutionLine) contrExecutionLine).setPrice(new DTOInvoiceLineMoney());
			((DTOContrBudgetExecutionLine) contrExecutionLine).getPrice().setUnitPrice(dtoAbsContrTermLine.getUnitPrice());
			((DTOContrBudgetExecutionLine) contrExecutionLine).getPrice().setPrice(dtoAbsContrTermLine.getTotalPrice());
			((DTOContrBudgetExecutionLine) contrExecutionLine).setExecutiveTermCode(dtoAbsContrTermLine.fetchExecutiveTermCode());
			((DTOContrBudgetExecutionLine) contrExecutionLine).setExecutiveTermRemark(dtoAbsContrTermLine.fetchExecutiveTermRemark());
		}
		// The line id is null because the new line does not exist yet, so the quantity already
		// executed for this term and phase is computed with no line to exclude.
		BigDecimal quantityFromExecution = ContractingExtractPostActions.calcQtyFromExecution(phase, dtoAbsContrTermLine, context, contract, null);
		contrExecutionLine.setPreviousQty(quantityFromExecution);
		contrExecutionLine.setPreviousQtyPercentage(NaMaMath.calcPercentage(contrExecutionLine.getContractedQty(), contrExecutionLine.getPreviousQty()));
		// the wildcard-typed list cannot accept additions directly
		((List) lines).add(contrExecutionLine);
	}

	// Runs when the count, a dimension or the discounted quantity changes, recomputing the current
	// quantity from them; the contracted quantity is passed as qty.
	@PostActors({ @PostActor(value = "executions.count", contextFields = {
			"executions.count", "executions.length", "executions.width",
			"executions.height", "executions.discountedQty", "executions.contractedQty" }),
			@PostActor(value = "executions.length", contextFields = { "executions.count",
					"executions.length", "executions.width", "executions.height",
					"executions.discountedQty", "executions.contractedQty" }),
			@PostActor(value = "executions.width", contextFields = { "executions.count",
					"executions.length", "executions.width", "executions.height",
					"executions.discountedQty", "executions.contractedQty" }),
			@PostActor(value = "executions.height", contextFields = { "executions.count",
					"executions.length", "executions.width", "executions.height",
					"executions.discountedQty", "executions.contractedQty" }),
			@PostActor(value = "executions.discountedQty", contextFields = { "executions.count",
					"executions.length", "executions.width", "executions.height",
					"executions.discountedQty", "executions.contractedQty" }) })
	public ListOfGenericValues postCountAndDimensions(ActionContext context, BigDecimal count, BigDecimal length, BigDecimal width, BigDecimal height,
			BigDecimal discountedQty, BigDecimal qty) {

		ListOfGenericValues values = new ListOfGenericValues();
		// Quantity and price calculation is shared with the term sheet handlers, targeting the
		// executions collection and writing the result into executions.currentQty.
		TermSheetPostActions.calcQtyAndUpdatePrice(context, null, width, height, length, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, count,
				values, qty, discountedQty, "executions", "executions.currentQty");

		return values;
	}

	// Action that collects cost documents for a cost execution from the remote utility service,
	// based on what is currently on screen.
	@GUIAction(id = "collectCostDocs", contextFields = { "contract", "executions",
			"costDocs" })
	public GUIActionResult collectManualCostDocs(ActionContext context, EntityReferenceData contract, List<DTOContractingCostExecutionLine> executions,
			List<DTOContCostDocExecutionLine> costDocs) {
		GUIActionResult result = GUIActionResult.success();
		// When the term configuration does not enable manual collection, or the flag is null, the
		// action succeeds without changing anything.
		if (ObjectChecker
				.isFalseOrNull((Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.manuallyCollectCostDocs"))) {
			return result;
		}
		// A transient execution is built from the screen state, entity id, contract, value date,
		// term, cost documents and executions, and sent as the request body.
		DTOContractingCostExecution execution = new DTOContractingCostExecution();
		execution.setId(context.getEntityId());
		execution.setContract(contract);
		execution.setValueDate(context.getValueDate());
		execution.setTerm(context.getTerm());
		execution.setCostDocs(costDocs);
		execution.setExecutions(executions);
		ContractingUtilityWs ws = ServiceUtility.getUtilityServiceClient(ContractingUtilityWs.class);
		// The list returned by the service is flattened and set as the new costDocs collection.
		result.addUpdatedValues("costDocs",
				FlatObjectUtilies.processCollection(ws.manuallyCollectCostDocs(new SendRequest(execution)).getList(), "costDocs"));
		return result;
	}

	// The three cost document fields are reported as disabled in every case, whatever the context
	// holds.
	@PreValidators({ @PreValidator("costDocs.costDoc"), @PreValidator("costDocs.documentTotalCost"),
			@PreValidator("costDocs.otherTotalConsumedCost") })
	public WidgetState preValidateCostDocs(ActionContext context) {
		return WidgetState.Disabled;
	}
}
