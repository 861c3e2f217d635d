/*
 * Server-side GUI handlers for contractor and project contract extracts: searcher criteria, field
 * post-actions, suggestion providers and button actions that fill extract lines from the
 * referenced contract, its executions and earlier extracts. Most handlers look up the contract
 * term line for the entered term code through ExecutionPostActions. From it they derive previous,
 * executed, paid and contracted quantities and a unit price scaled by the phase price percentage.
 * Executed quantities, unprocessed terms, met conditions and tax percentages come from the
 * contracting utility service, and this document's own saved paid quantities come from a search.
 * Results go back as field-id/value lists or GUIActionResult updates, with grids sent as flattened
 * collections under "details", "phaseTermLines" or "conditions".
 */
package com.alrito.contracting.postactions;

import com.alrito.common.HasIDUtil;
import com.alrito.common.SequentialUUID;
import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.flatobjects.IDTOConditionDoc;
import com.alrito.common.flatobjects.IDTOConditionLine;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.SafeBigDecimal;
import com.alrito.common.utilities.SimpleEntry;
import com.alrito.common.utils.TimePeriodUtilsNormal;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.requests.CollectContractTaxesReq;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.common.actions.DTOMoneyUtils;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.enums.AdvancePaymentMethod;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails;
import com.alrito.modules.contracting.contracts.common.ContrCollectTaxesResp;
import com.alrito.modules.contracting.contracts.common.ContractingUtilityWs;
import com.alrito.modules.contracting.contracts.common.DTOContractingConfiguration;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrExecutionLine;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrExtractLine;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrExtractPhaseTermLine;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrTermLine;
import com.alrito.modules.contracting.contracts.details.DTOAbsExtractConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOContContractSchedulePayLine;
import com.alrito.modules.contracting.contracts.details.DTOContractorContrExtractLine;
import com.alrito.modules.contracting.contracts.details.DTOContractorContrExtractPhaseTermLine;
import com.alrito.modules.contracting.contracts.details.DTOContractorContractTermLine;
import com.alrito.modules.contracting.contracts.details.DTOContractorExtractCondLine;
import com.alrito.modules.contracting.contracts.details.DTOIContractingTermLine;
import com.alrito.modules.contracting.contracts.details.DTOPhaseGroupLine;
import com.alrito.modules.contracting.contracts.details.DTOProjContrExtractLine;
import com.alrito.modules.contracting.contracts.details.DTOProjContrExtractPhaseTermLine;
import com.alrito.modules.contracting.contracts.details.DTOProjExtractCondLine;
import com.alrito.modules.contracting.contracts.details.GeneratedDTOAbsContrExtractLine;
import com.alrito.modules.contracting.contracts.details.GeneratedDTOAbsContrTermLine;
import com.alrito.modules.contracting.contracts.entities.DTOAbstractContract;
import com.alrito.modules.contracting.contracts.entities.DTOContractingCondition;
import com.alrito.modules.contracting.contracts.entities.DTOContractingPhasesGroup;
import com.alrito.modules.contracting.contracts.entities.DTOContractorContract;
import com.alrito.modules.contracting.contracts.entities.DTOContractorContractExecution;
import com.alrito.modules.contracting.contracts.entities.DTOProjContractExecution;
import com.alrito.modules.contracting.contracts.entities.DTOProjectContract;
import com.alrito.modules.contracting.contracts.entities.IDTOContractingDocument;
import com.alrito.modules.contracting.contracts.entities.IDTOContractingExecution;
import com.alrito.modules.contracting.contracts.entities.IDTOContractingExtract;
import com.alrito.modules.contracting.contracts.valueobjects.DTOCalcUnProcessedResponse;
import com.alrito.modules.contracting.contracts.valueobjects.DTOCollectConditionsRequest;
import com.alrito.modules.contracting.contracts.valueobjects.DTOContrExecutionResponse;
import com.alrito.modules.contracting.contracts.valueobjects.DTOContractingAmountQty;
import com.alrito.modules.contracting.contracts.valueobjects.DTOContractingExeRequest;
import com.alrito.modules.contracting.contracts.valueobjects.DTOContractingPhaseQty;
import com.alrito.modules.contracting.contracts.valueobjects.DTOUnProcessedTermsResPart;
import com.alrito.modules.contracting.enums.AssayContractType;
import com.alrito.modules.contracting.enums.ConditionEffectType;
import com.alrito.modules.contracting.enums.ConditionValType;
import com.alrito.modules.contracting.enums.ContractingExtractType;
import com.alrito.modules.contracting.enums.ContractingTermType;
import com.alrito.modules.contracting.enums.TermStatus;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;
import com.alrito.supplychain.inventory.postactions.InvoicesPostActions;
import com.alrito.supplychain.purchases.postactions.PurchaseOrderInvoicePostActions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * Registered for the two extract entity types; handlers whose annotations list their own entity
 * types widen or narrow that set. The class holds no fields, so every handler works only from its
 * ActionContext, its context-field arguments and the references it fetches.
 */
@ActionsClass(entityTypes = {"ContractorContrExtract", "ProjContrExtract"})
public class ContractingExtractPostActions {

    // Limits the phase searcher on a detail line to the phases of the phases group attached to the
    // contract term with the entered term code. When the term code or contract is empty, the term
    // has no group, or the group has no phases, only the initial dummy expression is built and no
    // id condition is added.
    @SearcherContext(fieldId = "details.phase", contextFields = { "contract", "details.termCode" })
    public DTOCriteria filterPhases(ActionContext context, EntityReferenceData contract, String termCode) {
	DTOExpressionBuilder dummy = DTOCriteriaBuilder.create().dummy();

	List<String> phasesIds = new ArrayList<String>();
	if (ObjectChecker.isNotEmptyOrNull(termCode) && ObjectChecker.isNotEmptyOrNull(contract)) {
	    List<? extends DTOAbsContrTermLine> fetchContractTerms = ExecutionPostActions.fetchContractTerms(context,
		    contract);
	    DTOAbsContrTermLine dtoAbsContrTermLine = ExecutionPostActions.fetchLineFromContract(termCode,
		    fetchContractTerms);
	    // The term line is dereferenced here, so the entered term code must exist among the
	    // contract terms.
	    EntityReferenceData group = dtoAbsContrTermLine.getPhasesGroup();
	    if (ObjectChecker.isNotEmptyOrNull(group)) {
		DTOContractingPhasesGroup phasesGroup = (DTOContractingPhasesGroup) ActionContextUtils.getReference(context, group);
		List<DTOPhaseGroupLine> phases = phasesGroup.getPhases();
		if (ObjectChecker.isNotEmptyOrNull(phases)) {
		    for (DTOPhaseGroupLine line : phases) {
			phasesIds.add(line.getPhase().getId());
		    }
		    // The id condition is added once, after every phase id of the group has been gathered.
		    dummy = dummy.and().field("id").in(phasesIds);
		}

	    }
	}

	return dummy.build();
    }

    // Derives the line's paid quantity as the entered cumulative manual total minus the quantity
    // already extracted before, and the net value as that paid quantity times the unit price.
    // Example: manual total 50, previous quantity 20 and unit price 4 give paid quantity 30 and
    // net value 120. An empty or zero total returns no updates; a null previous quantity or unit
    // price counts as zero.
    @PostActor(value = "details.manualTotal", contextFields = { "details.previousQty", "details.price.unitPrice" })
    public ListOfGenericValues postManualTotal(ActionContext actionContext, BigDecimal previousQty,
	    BigDecimal unitPrice) {
	ListOfGenericValues values = new ListOfGenericValues();
	BigDecimal manualTotal = (BigDecimal) actionContext.fieldValue();
	if (ObjectChecker.isEmptyOrZero(manualTotal)) {
	    return values;
	}
	BigDecimal paidQty = manualTotal.subtract(ObjectChecker.toZeroIfNull(previousQty));
	values.addValue("details.paidQty", paidQty);
	values.addValue("details.price.netValue", paidQty.multiply(ObjectChecker.toZeroIfNull(unitPrice)));
	return values;

    }

    // Fired when the term code or the phase of a detail line changes; refills the line from the
    // matching contract term. Nothing is returned unless the term code, the changed field value
    // and the contract are all present and the term code exists in the contract. The unit price is
    // the term unit price times the phase price percentage over 100 at the percentage scale, e.g.
    // 200 at 25 percent gives 50; without a phase the percentage is 100. postTermCodePhaseTermLine
    // calls this once per phase of a term.
    @PostActors({ @PostActor(value = "details.termCode", contextFields = { "contract", "details.id", "details.phase",
	    "details.termCode", }),
	    @PostActor(value = "details.phase", contextFields = { "contract", "details.id", "details.phase",
		    "details.termCode" }) })
    public ListOfGenericValues postTermCode(ActionContext actionContext, EntityReferenceData contract, String lineId,
	    EntityReferenceData phase, String termCode) {
	ListOfGenericValues values = new ListOfGenericValues();
	if (ObjectChecker.isNotEmptyOrNull(termCode) && ObjectChecker.isNotEmptyOrNull(actionContext.fieldValue())
		&& ObjectChecker.isNotEmptyOrNull(contract)) {
	    List<? extends DTOAbsContrTermLine> fetchContractTerms = ExecutionPostActions.fetchContractTerms(actionContext,
		    contract);
	    DTOAbsContrTermLine dtoAbsContrTermLine = ExecutionPostActions.fetchLineFromContract(termCode,
		    fetchContractTerms);
	    if (ObjectChecker.isEmptyOrNull(dtoAbsContrTermLine)) {
		return values;
	    }
	    BigDecimal totalQty = dtoAbsContrTermLine.getQuantity();
	    // An empty phase id makes calcQtyFromPrevExtracts read the term-level extracted quantity
	    // instead of a phase entry.
	    String phaseId = phase == null ? "" : phase.getId();
	    BigDecimal otherExtractQtys = calcQtyFromPrevExtracts(phaseId, dtoAbsContrTermLine);
	    // The execution service reports what was already executed for this term and phase, with
	    // the current line id passed so the service can tell which line is being edited.
	    BigDecimal quantityFromExecution = ObjectChecker.toZeroIfNull(calcQtyFromExecution(phase, dtoAbsContrTermLine,
		    actionContext, contract, lineId));
	    values.addValue("details.previousQty", otherExtractQtys);
	    values.addValue("details.originalUnitPrice", dtoAbsContrTermLine.getUnitPrice());
	    BigDecimal phasePercentage = findPhasePercent(dtoAbsContrTermLine, phase);
	    BigDecimal unitPrice = NaMaMath.divide(dtoAbsContrTermLine.getUnitPrice().multiply(phasePercentage),
		    BigDecimal.valueOf(100), ActionContextUtils.getPercentageSacle());
	    values.addValue("details.price.unitPrice", unitPrice);
	    values.addValue("details.phasePricePercent", phasePercentage);
	    values.addValue("details.unitCost", dtoAbsContrTermLine.getUnitCost());
	    values.addValue("details.totalCost", dtoAbsContrTermLine.getTotalCost());
	    if (dtoAbsContrTermLine instanceof DTOContractorContractTermLine) {
		values.addValue("details.projTermCode", ((DTOContractorContractTermLine) dtoAbsContrTermLine).getProjTermCode());
	    }
	    values.addValue("details.projRemark", dtoAbsContrTermLine.getProjRemark());

	    otherExtractQtys = ObjectChecker.toZeroIfNull(otherExtractQtys);
	    // The remaining quantity is offered only while the contract quantity exceeds what earlier
	    // extracts took. Example: contracted 100, previously extracted 40 and unit price 50 give
	    // paid quantity 60, price 3000 and a total cost of 60 times the unit cost. totalQty must
	    // not be null here.
	    if (totalQty.compareTo(otherExtractQtys) > 0) {
		BigDecimal remainingQty = totalQty.subtract(otherExtractQtys);
		values.addValue("details.paidQty", remainingQty);
		values.addValue("details.price.price", remainingQty.multiply(unitPrice));
		values.addValue("details.totalCost", SafeBigDecimal.n(remainingQty).multiply(dtoAbsContrTermLine.getUnitCost()).v());
	    }

	    values.addValue("details.assayQty", dtoAbsContrTermLine.getAssayQty());
	    values.addValue("details.uom", dtoAbsContrTermLine.getUom());
	    values.addValue("details.contractingUOM", dtoAbsContrTermLine.getContractingUOM());
	    values.addValue("details.contractedQty", dtoAbsContrTermLine.getQuantity());
	    values.addValue("details.workArea", dtoAbsContrTermLine.getWorkArea());
	    values.addValue("details.standardTerm", dtoAbsContrTermLine.getStandardTerm());
	    values.addValue("details.termCategory", dtoAbsContrTermLine.getTermCategory());
	    values.addValue("details.termRemark", dtoAbsContrTermLine.getRemarks());
	    values.addValue("details.executedQty", quantityFromExecution);
	    values.addValue("details.price.tax1.maxNormalPercent", dtoAbsContrTermLine.getTax1Percent());
	    values.addValue("details.price.tax2.maxNormalPercent", dtoAbsContrTermLine.getTax2Percent());

	    // Cached term configuration flag; when it is true calcPaidQty yields zero.
	    Boolean qtyZero = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "termConfig.makeQtyZeroWhenCollectingOrSelectingTerms");

	    // A second details.paidQty value, from calcPaidQty, is added after the remaining-quantity
	    // value set above.
	    values.addValue("details.paidQty", calcPaidQty(dtoAbsContrTermLine, qtyZero));

	    BigDecimal executionPercent = BigDecimal.ZERO;
	    // Executed percentage relative to the contract quantity, e.g. 30 executed of 120
	    // contracted gives 25; a zero or empty contract quantity leaves it at zero so no division
	    // by zero happens.
	    if (ObjectChecker.isNotEmptyOrZero(dtoAbsContrTermLine.getQuantity())) {
		executionPercent = NaMaMath.divide(quantityFromExecution.multiply(new BigDecimal(100)),
			dtoAbsContrTermLine.getQuantity(), ActionContextUtils.getPercentageSacle());
	    }
	    values.addValue("details.executedPercentage", executionPercent);
	    values.addValue("details.previousQtyPercentage",
		    NaMaMath.calcPercentage(dtoAbsContrTermLine.getQuantity(), otherExtractQtys));
	    // Only contractor contract terms carry executive, estimated and analysis term codes, so
	    // project terms leave these fields untouched.
	    if (dtoAbsContrTermLine instanceof DTOContractorContractTermLine) {
		String executiveTermCode = ((DTOContractorContractTermLine) dtoAbsContrTermLine).getExecutiveTermCode();
		String analysisTermCode = ((DTOContractorContractTermLine) dtoAbsContrTermLine).getAnalysisTermCode();
		String estimatedTermCode = ((DTOContractorContractTermLine) dtoAbsContrTermLine).getEstimatedTermCode();
		values.addValue("details.executiveTermCode", executiveTermCode);
		values.addValue("details.estimatedTermCode", estimatedTermCode);
		values.addValue("details.analysisTermCode", analysisTermCode);
	    }
	}
	return values;
    }

    // Variant of postTermCode for the phase term grid, where one row holds up to five phase
    // quantity slots. For each slot of the contract term that has a phase, it runs postTermCode
    // with that phase and keeps only the previous quantity, renamed to the matching amountQtyN
    // field. Values of the last such run are then copied with their "details." prefix switched to
    // "phaseTermLines.". Nothing is returned when the term code, field value or contract is empty,
    // the term is not found, or no slot has a phase.
    @PostActor(value = "phaseTermLines.termCode", contextFields = { "contract", "phaseTermLines",
	    "phaseTermLines.termCode", "phaseTermLines.id" })
    public ListOfGenericValues postTermCodePhaseTermLine(ActionContext actionContext, EntityReferenceData contract,
	    List<DTOAbsContrExtractLine> lines, String termCode, String lineId) {
	ListOfGenericValues values = new ListOfGenericValues();
	if (ObjectChecker.isNotEmptyOrNull(termCode) && ObjectChecker.isNotEmptyOrNull(actionContext.fieldValue())
		&& ObjectChecker.isNotEmptyOrNull(contract)) {
	    List<? extends DTOAbsContrTermLine> fetchContractTerms = ExecutionPostActions.fetchContractTerms(actionContext,
		    contract);
	    DTOAbsContrTermLine ctrLine = ExecutionPostActions.fetchLineFromContract(termCode, fetchContractTerms);
	    if (ObjectChecker.isEmptyOrNull(ctrLine)) {
		return values;
	    }
	    // Every getPhaseQtyN() must be non-null here; only the phase inside a slot may be empty.
	    List<EntityReferenceData> phases = Arrays.asList(ctrLine.getPhaseQty1().getPhase(),
		    ctrLine.getPhaseQty2().getPhase(), ctrLine.getPhaseQty3().getPhase(), ctrLine.getPhaseQty4().getPhase(),
		    ctrLine.getPhaseQty5().getPhase());
	    ListOfGenericValues lastPhaseValues = null;
	    for (int i = 0; i < phases.size(); i++) {
		EntityReferenceData phase = phases.get(i);
		if (!ObjectChecker.isEmptyOrNull(phase)) {
		    lastPhaseValues = postTermCode(actionContext, contract, lineId, phase, termCode);
		    GenericValue value = lastPhaseValues.findGenericValue("details.previousQty");
		    if (value != null) {
			// Replacing "1" rewrites only the slot digit, e.g. for the third slot (i = 2) the id
			// becomes phaseTermLines.amountQty3.previousQty; the template has no other "1".
			value.setFieldId("phaseTermLines.amountQty1.previousQty".replace("1", "" + (i + 1)));
		    }
		    values.addValue(value);
		}
	    }
	    if (lastPhaseValues == null) {
		return values;
	    }

	    // The previousQty value of the last run was already renamed to an amountQty field, so it
	    // no longer starts with "details." and is not copied a second time. Values are appended in
	    // reverse order of their addition.
	    for (int i = lastPhaseValues.getDetails().size() - 1; i >= 0; i--) {
		GenericValue v = lastPhaseValues.getDetails().get(i);
		if (v.getFieldId().startsWith("details.")) {
		    v.setFieldId(v.getFieldId().replace("details.", "phaseTermLines."));
		    values.addValue(v);
		}
	    }

	}
	return values;

    }
    
    // Looks up the contractor contract term with the line's term code to get its project term
    // code, then defers to the static overload. If no term matches, the project term code stays
    // empty. The contract reference must resolve to a DTOContractorContract or the cast fails.
    @SuggestionProvider(fieldId = "details.analysisTermCode", contextFields = { "contract", "projContract",
	    "details.termAnalysisCardRef", "details.termCode" })
    public SuggestionList suggestAnalysisTermCode(ActionContext actionContext, EntityReferenceData contractRef, EntityReferenceData projContract,
	    EntityReferenceData lineAnalysisCard, String termCode) {

	String projTermCode = "";
	
	DTOContractorContract contract = (DTOContractorContract) ActionContextUtils.getReference(actionContext, contractRef);
	DTOContractorContractTermLine contractTermLine = contract.getTerms().stream() //
		.filter(l -> ObjectChecker.areEqual(l.getTermCode(), termCode)) //
		.findFirst() //
		.orElse(null); //

	if (contractTermLine != null) {
	    projTermCode = contractTermLine.getProjTermCode();
	}
	
	return suggestAnalysisTermCode(actionContext, projContract, lineAnalysisCard, projTermCode);
    }
    
    // Gets analysis term code suggestions from MiscContractingInvPostActions and removes
    // "details.termCode" from each suggestion's fields to update, so choosing an analysis term
    // code never overwrites the line's own term code. Being static, it can also be called by other
    // handlers.
    public static SuggestionList suggestAnalysisTermCode(ActionContext actionContext, EntityReferenceData projContract,
	    EntityReferenceData lineAnalysisCard, String projTermCode) {
	SuggestionList list = MiscContractingInvPostActions.analysisTermCodeSuggestion(actionContext, projContract, lineAnalysisCard, projTermCode);

	for (SuggestionProvidedItem item : list.getSuggestions()) {
	    item.getFieldsToUpdate().remove("details.termCode");
	}

	return list;
    }
    
    // Restricts analysis cards to those of the entered project contract; without a project
    // contract only the dummy expression is built, adding no condition.
    @SearcherContext(entityTypes = { "ContractorContract", "ContractorContrExtract" }, fieldId = "details.termAnalysisCardRef", contextFields = {
    	"projContract" })
        public DTOCriteria filterAnalysisCard(ActionContext actionContext, EntityReferenceData projContract) {
    	DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
        
    	if (ObjectChecker.isNotEmptyOrNull(projContract)) {
    	    builder = builder.and().field("projectContract.id").equal(projContract.getId());
    	}
    	
    	return builder.build();
        }
    
    // Fills the line from the chosen analysis term through MiscContractingInvPostActions, then
    // drops any "details.termCode" value so the line keeps its current term code.
    @PostActor(entityTypes = { "ContractorContract", "ContractorContrExtract" }, value = "details.analysisTermCode", contextFields = { "contract",
    	"details.termAnalysisCardRef",
    	"details.termCode", })
        public ListOfGenericValues postAnalysisTerm(ActionContext context, EntityReferenceData contract, EntityReferenceData lineAnalysisCard, String termCode) {
    	ListOfGenericValues values = new ListOfGenericValues();

    	MiscContractingInvPostActions.postAnalysisTermCode(context, contract, lineAnalysisCard, termCode, values);
    	
    	values.remove("details.termCode");
    	
    	return values;
        }

    // Proposed paid quantity for a term: zero when the qtyZero flag is true; otherwise the
    // executed quantity, or the contract quantity when nothing was executed, minus what earlier
    // extracts took. Example: executed 0, contracted 100, extracted 30 gives 70; executed 50,
    // extracted 80 gives -30, which is reset to zero. A null flag counts as not true.
    private BigDecimal calcPaidQty(DTOAbsContrTermLine contrTermLine, Boolean qtyZero) {
	BigDecimal paidQty = BigDecimal.ZERO;

	if (ObjectChecker.isTrue(qtyZero)) {
	    return paidQty;
	}
	BigDecimal executionQty = ObjectChecker.isNotEmptyOrZero(contrTermLine.getQuantityFromExecution())
		? contrTermLine.getQuantityFromExecution()
		: contrTermLine.getQuantity();
	paidQty = BigDecimal.ZERO;
	if (ObjectChecker.isNotEmptyOrZero(executionQty)) {
	    paidQty = executionQty.subtract(ObjectChecker.toZeroIfNull(contrTermLine.getQuantityFromExtract()));
	    // The sign check looks at the integer part of the difference through longValue.
	    if (paidQty.longValue() < 0) {
		paidQty = BigDecimal.ZERO;
	    }
	}
	return paidQty;
    }

    // Shared post-action for the contract field of extracts and executions and for the budget,
    // project-contract and contractor-contract fields of several other documents. It copies
    // project, responsible people, customer, contractor and project contract from the referenced
    // contract. A due date of document value date plus the contract payment period is set only
    // when both the period unit and value are present; the unit must match a TimePeriodType
    // constant name or Enum.valueOf throws IllegalArgumentException.
    @PostActors({ @PostActor(entityTypes = { "ContractorContrExtract", "ProjContrExtract",
	    "ContractorContractExecution", "ProjContractExecution" }, value = "contract"),
	    @PostActor(entityTypes = { "ContractingBudgetExecution" }, value = "budget"),
	    @PostActor(entityTypes = { "ProjectContractFine", "ContractorContractFine", "ContractorAdvancePayment",
		    "ContractorOtherPayment", "ContractingEstimatedBudget", "ContractingExecutiveBudget",
		    "ProjectAdvancePayment" }, value = "projContract"),
	    @PostActor(entityTypes = { "ContractorContractFine", "ContractorAdvancePayment", "ContractorOtherPayment",
		    "ProjectAdvancePayment" }, value = "contractorContract") })
    public ListOfGenericValues postContract(ActionContext actionContext) {

	ListOfGenericValues values = new ListOfGenericValues();
	DTOAbstractContract contract = (DTOAbstractContract) ActionContextUtils.getReference(actionContext,
		(EntityReferenceData) actionContext.fieldValue());
	if (contract == null) {
	    return values;
	}
	values.addValue("project", contract.getProject());

	values.addValue("responsibleEngineer", contract.getResponsibleEngineer());
	values.addValue("responsibleSales", contract.getResponsibleSales());
	values.addValue("customer", contract.getCustomer());
	values.addValue("contractor", contract.fetchContractor());
	values.addValue("projContract", contract.fetchProjContract());
	DTOTimePeriod paymentPeriod = contract.getPaymentPeriod();
	// A missing payment period is replaced by an empty one, so the check below just skips the due
	// date.
	if (paymentPeriod == null) {
	    paymentPeriod = new DTOTimePeriod();
	}
	if (ObjectChecker.areAllNotEmptyOrNull(paymentPeriod.getUom(), paymentPeriod.getValue())) {
	    Date dueDate = TimePeriodUtilsNormal.addTimePeriodToDate(actionContext.getValueDate(),
		    TimePeriodType.valueOf(paymentPeriod.getUom()), paymentPeriod.getValue());
	    values.addValue("dueDate", dueDate);
	}
	return values;
    }

    // The project contract of contractor extracts and executions and the total due value of
    // contractor extracts are always disabled, whatever the context holds.
    @PreValidators({ @PreValidator(entityTypes = { "ContractorContrExtract",
	    "ContractorContractExecution" }, value = "projContract"),
	    @PreValidator(entityTypes = { "ContractorContrExtract" }, value = "totalDueValue") })
    public WidgetState prevalidateProjContr(ActionContext actionContext) {
	return WidgetState.Disabled;
    }

    // When a contractor extract condition is chosen, sets its tax percent (zero unless the
    // condition is taxable). Only for conditions valued as a percentage of the total due value, it
    // puts that percentage of totalDueValue into the addition or the deduction value according to
    // the effect type; other effect types get no value. An empty reference returns nothing.
    @PostActor(entityTypes = { "ContractorContrExtract" }, value = "conditions.contractingCondition", contextFields = {
	    "totalDueValue", })
    public ListOfGenericValues postContractingCondition(ActionContext actionContext, BigDecimal totalDueValue) {
	ListOfGenericValues values = new ListOfGenericValues();
	DTOContractingCondition conditionRef = (DTOContractingCondition) ActionContextUtils.getReference(actionContext,
		(EntityReferenceData) actionContext.fieldValue());
	if (ObjectChecker.isEmptyOrNull(conditionRef)) {
	    return values;
	}
	values.addValue("conditions.taxPercent", conditionTaxPercent(conditionRef));
	if (ObjectChecker.areNotEqual(conditionRef.getValueType(), ConditionValType.PercentageFromTotalDueValue)) {
	    return values;
	}
	BigDecimal percentage = conditionRef.getValue();
	BigDecimal valueFromDueValue = NaMaMath.calcPercentageValue(totalDueValue, percentage);
	if (ObjectChecker.areEqual(conditionRef.getEffectType(), ConditionEffectType.Addition)) {
	    values.addValue("conditions.additionValue", valueFromDueValue);
	} else if (ObjectChecker.areEqual(conditionRef.getEffectType(), ConditionEffectType.Deduction)) {
	    values.addValue("conditions.deductionValue", valueFromDueValue);

	}
	return values;
    }

    // Returns the condition's tax percent only when its taxable flag is true; a false or null flag
    // gives zero.
    private static BigDecimal conditionTaxPercent(DTOContractingCondition condition) {
	if (ObjectChecker.isTrue(condition.getTaxable())) {
	    return condition.getTaxPercent();
	}

	return BigDecimal.ZERO;
    }

    // Searcher for the contract field of executions: only unfinished contracts, narrowed to the
    // entered project and customer when given, and excluding contracts whose assay type is
    // ModifyToContract.
    @SearcherContext(entityTypes = { "ContractorContractExecution", "ProjContractExecution" }, fieldId = "contract", contextFields = {
	    "project", "customer", })
    public DTOCriteria filterContracts(ActionContext actionContext, EntityReferenceData proj,
	    EntityReferenceData customer) {
	DTOExpressionBuilder expressionBuilder = DTOCriteriaBuilder.create()//
		.field("finishedContract").equal("false");

	if (ObjectChecker.isNotEmptyOrNull(proj)) {
	    expressionBuilder = expressionBuilder.and().field("project").equal(proj.getId());
	}
	if (ObjectChecker.isNotEmptyOrNull(customer)) {
	    expressionBuilder = expressionBuilder.and().field("customer").equal(customer.getId());
	}
	expressionBuilder = expressionBuilder.and().field("assayContractType")
		.notEqual(AssayContractType.ModifyToContract.toString());
	expressionBuilder = expressionBuilder.and().field("finishedContract").equal(false);
	return expressionBuilder.build();
    }

    // Builds the extract grid from the document chosen in "fromDoc", which may be an execution or
    // an earlier extract. Execution lines become new extract lines through updateLineValues;
    // extract lines are converted to this entity's line type with a fresh GUI id, zero paid
    // quantity and a previous quantity re-read from the contract term. Header fields and total
    // cost are returned with either the "phaseTermLines" or the "details" grid, depending on
    // showPhaseTermLines. A reference that is not an IDTOContractingDocument yields no updates.
    @PostActor(value = "fromDoc", contextFields = { "id", })
    public ListOfGenericValues postFromDoc(ActionContext actionContext, String docId) {
	ListOfGenericValues values = new ListOfGenericValues();
	List<DTOAbsContrExtractLine> lines = new ArrayList<DTOAbsContrExtractLine>();
	EntityReferenceData fromDoc = (EntityReferenceData) actionContext.fieldValue();
	Object oExecutingDoc = ActionContextUtils.getReference(actionContext, fromDoc);
	// The instanceof test is also false for a null reference, which therefore returns no values.
	if (!(oExecutingDoc instanceof IDTOContractingDocument)) {
	    return values;
	}

	IDTOContractingDocument executingDoc = (IDTOContractingDocument) oExecutingDoc;
	DTOAbstractContract dtoContract = (DTOAbstractContract) ActionContextUtils.getReference(actionContext,
		executingDoc.fetchContract());

	values.addValue("contractor", dtoContract.fetchContractor());
	values.addValue("projContract", dtoContract.fetchProjContract());
	DTOContractingConfiguration config = ActionContextUtils.fetchModuleConfig(
		"contracting", DTOContractingConfiguration.class);
	if (executingDoc instanceof IDTOContractingExecution) {

	    List<? extends DTOAbsContrExecutionLine> exeLines = ((IDTOContractingExecution) executingDoc)
		    .fetchExecutions();

	    // With this configuration on, execution lines whose current quantity is empty or zero are
	    // removed from the fetched list before any extract line is built.
	    if (ObjectChecker.isTrue(config.getDoNotIncludeTermsThatDoNotHaveCurrentQties())) {
		exeLines.removeIf(l -> ObjectChecker.isEmptyOrZero(l.getCurrentQty()));
	    }
	    for (DTOAbsContrExecutionLine executionLine : exeLines) {
		// createExtractLine picks the contractor or project line subtype from the current entity
		// type.
		DTOAbsContrExtractLine extractLine = createExtractLine(actionContext.getEntityType());
		updateLineValues(extractLine, dtoContract.fetchContractTerms(), executionLine);
		lines.add(extractLine);
	    }
	} else if (executingDoc instanceof IDTOContractingExtract) {
	    List<? extends DTOAbsContrExtractLine> exeLines = ((IDTOContractingExtract) executingDoc).fetchDetails();
	    for (DTOAbsContrExtractLine sourceExtractLine : exeLines) {
		DTOAbsContrExtractLine extractLine = FlatObjectUtilies.convertBetweenCompatibleTypes(sourceExtractLine,
			createExtractLine(actionContext.getEntityType()).getClass());
		// The converted line gets its own id instead of keeping the source line's id.
		extractLine.setId(SequentialUUID.guiUUID());
		String phaseId = sourceExtractLine.getPhase() == null ? "" : sourceExtractLine.getPhase().getId();
		List<? extends DTOAbsContrTermLine> fetchContractTerms = ExecutionPostActions
			.fetchContractTerms(actionContext, ((IDTOContractingExtract) executingDoc).fetchContract());
		DTOAbsContrTermLine line = ExecutionPostActions.fetchLineFromContract(sourceExtractLine.getTermCode(),
			fetchContractTerms);
		// The contract term must exist for the source term code, because its extracted quantity is
		// read from it.
		BigDecimal quantityFromExtract = calcQtyFromPrevExtracts(phaseId, line);
		if (ObjectChecker.isEmptyOrZero(quantityFromExtract)) {
		    quantityFromExtract = BigDecimal.ZERO;
		}
		extractLine.setPreviousQty(quantityFromExtract);
		extractLine.setPaidQty(BigDecimal.ZERO);

		// A null or false setting zeroes the manual total; only a true value seeds it with the
		// previous quantity.
		if (ObjectChecker.isFalseOrNull(config.getCopyManualTotalFromPreviousQtyWithFromDoc())) {
		    extractLine.setManualTotal(BigDecimal.ZERO);
		} else {
		    extractLine.setManualTotal(extractLine.getPreviousQty());
		}

		lines.add(extractLine);

	    }

	}
	// Total cost is the sum of getTotalCost over all built lines.
	BigDecimal totalCost = CollectionsUtility.totalize(lines, DTOAbsContrExtractLine::getTotalCost);
	boolean contractorExtractAndContractorContract = ObjectChecker.areEqual("ContractorContrExtract",
		actionContext.getEntityType()) && dtoContract instanceof DTOContractorContract;
	boolean projectExtractAndProjectContract = ObjectChecker.areEqual("ProjContrExtract",
		actionContext.getEntityType()) && dtoContract instanceof DTOProjectContract;
	// The contract is written back only when the source document's contract matches this extract's
	// kind: a contractor contract for contractor extracts, a project contract for project
	// extracts.
	if (contractorExtractAndContractorContract || projectExtractAndProjectContract) {
	    values.addValue("contract", executingDoc.fetchContract());
	}
	values.addValue("project", dtoContract.getProject());
	values.addValue("customer", dtoContract.getCustomer());
	values.addValue("totalCost", totalCost);

	if (ObjectChecker.isTrue(config.getShowPhaseTermLines())) {
	    DTOAbsContrExtractPhaseTermLine samplePhaseLine = createPhaseTermLine(actionContext.getEntityType());
	    // Phase term lines are converted copies of the built lines; each then gets its five amount
	    // quantity slots filled from the contract term.
	    List<DTOAbsContrExtractPhaseTermLine> phaseTermLines = FlatObjectUtilies.convertListToAnotherType(lines,
		    samplePhaseLine.getClass());
	    for (DTOAbsContrExtractPhaseTermLine phaseTermLine : phaseTermLines) {
		fillAmountQties(phaseTermLine, dtoContract.fetchContractTerms());
	    }
	    final FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(phaseTermLines, "phaseTermLines");
	    values.addValue(new GenericValue("phaseTermLines", flatObjectList));

	} else {
	    final FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(lines, "details");
	    values.addValue(new GenericValue("details", flatObjectList));
	}

	return values;
    }

    // Contractor extracts get contractor extract lines; every other entity type gets project
    // extract lines.
    private DTOAbsContrExtractLine createExtractLine(String entityType) {
	if (ObjectChecker.areEqual(entityType, "ContractorContrExtract")) {
	    return new DTOContractorContrExtractLine();
	} else {
	    return new DTOProjContrExtractLine();
	}
    }

    // Same dispatch as createExtractLine, for the phase term line subtypes.
    private DTOAbsContrExtractPhaseTermLine createPhaseTermLine(String entityType) {
	if (ObjectChecker.areEqual(entityType, "ContractorContrExtract")) {
	    return new DTOContractorContrExtractPhaseTermLine();
	} else {
	    return new DTOProjContrExtractPhaseTermLine();
	}
    }

    // Copies the descriptive fields of an execution line into an extract line, then prices it from
    // the contract term with the same term code. Paid quantity is the execution's current quantity
    // and previous quantity is what earlier extracts took for that term and phase, zero when
    // empty. Example: unit price 80, phase price percent 50, paid quantity 10 and unit cost 30
    // give unit price 40, price 400 and total cost 300. The contract term must exist for the
    // execution's term code.
    private <T extends DTOAbsContrExtractLine> void updateLineValues(T extractLine,
	    List<? extends DTOAbsContrTermLine> fetchContractTerms, DTOAbsContrExecutionLine executionLine) {
	extractLine.setSourceLineId(executionLine.getId());
	extractLine.setTermCode(executionLine.getTermCode());

	extractLine.setStandardTerm(executionLine.getStandardTerm());
	extractLine.setTreatAsDetail(executionLine.getTreatAsDetail());
	extractLine.setTermCategory(executionLine.getTermCategory());
	extractLine.setWorkArea(executionLine.getWorkArea());
	extractLine.setTermRemark(executionLine.getTermRemark());
	extractLine.setText1(executionLine.getText1());
	extractLine.setText2(executionLine.getText2());
	extractLine.setText3(executionLine.getText3());
	extractLine.setText4(executionLine.getText4());
	extractLine.setText5(executionLine.getText5());
	extractLine.setPaymentPercentage(executionLine.getPaymentPercentage());

	EntityReferenceData phase = executionLine.getPhase();
	extractLine.setPhase(phase);

	DTOAbsContrTermLine line = ExecutionPostActions.fetchLineFromContract(executionLine.getTermCode(),
		fetchContractTerms);
	extractLine.setContractedQty(line.getQuantity());
	String phaseId = ObjectChecker.isEmptyOrNull(phase) ? "" : phase.getId();
	BigDecimal quantityFromExtract = calcQtyFromPrevExtracts(phaseId, line);
	if (ObjectChecker.isEmptyOrZero(quantityFromExtract)) {
	    quantityFromExtract = BigDecimal.ZERO;
	}
	extractLine.setPreviousQty(quantityFromExtract);
	extractLine.setPhase(phase);
	BigDecimal quantity = executionLine.getCurrentQty();
	extractLine.setPaidQty(quantity);
	extractLine.setPrice(new DTOInvoiceLineMoney());
	// Price fields are filled only when the execution line has a term code; otherwise the line
	// keeps an empty money object.
	if (ObjectChecker.isNotEmptyOrNull(executionLine.getTermCode())) {
	    extractLine.setUom(executionLine.getUom());
	    extractLine.setContractingUOM(executionLine.getContractingUOM());
	    BigDecimal unitPrice = line.getUnitPrice();
	    extractLine.setOriginalUnitPrice(unitPrice);
	    BigDecimal phasePercent = findPhasePercent(line, phase);
	    extractLine.setPhasePricePercent(phasePercent);
	    // The phase-adjusted unit price is computed at scale 2.
	    unitPrice = NaMaMath.divide(unitPrice.multiply(phasePercent), BigDecimal.valueOf(100), 2);
	    extractLine.getPrice().setUnitPrice(unitPrice);

	    DTOMoneyEffectDetails discount = new DTOMoneyEffectDetails();
	    // Only the contract term's discount percentage is carried over, as the first discount.
	    discount.setPercentage(line.getDiscountPercent());
	    extractLine.getPrice().setDiscount1(discount);

	    BigDecimal totalPrice = unitPrice.multiply(extractLine.getPaidQty());
	    extractLine.getPrice().setPrice(totalPrice);
	    extractLine.setUnitCost(line.getUnitCost());
	    extractLine.setTotalCost(SafeBigDecimal.n(extractLine.getUnitCost()).multiply(extractLine.getPaidQty()).v());
	}
    }

    // Fills the five amount quantity slots of a phase term line from the contract term's five
    // phase quantity slots, each with that phase's previously extracted quantity. A term code not
    // found in the contract leaves the line unchanged.
    private <T extends DTOAbsContrExtractPhaseTermLine> void fillAmountQties(T phaseTermLine,
	    List<? extends DTOAbsContrTermLine> fetchContractTerms) {
	DTOAbsContrTermLine line = ExecutionPostActions.fetchLineFromContract(phaseTermLine.getTermCode(),
		fetchContractTerms);
	if (ObjectChecker.isEmptyOrNull(line)) {
	    return;
	}
	phaseTermLine.setAmountQty1(createAmountQtyFromPhase(line, line.getPhaseQty1()));
	phaseTermLine.setAmountQty2(createAmountQtyFromPhase(line, line.getPhaseQty2()));
	phaseTermLine.setAmountQty3(createAmountQtyFromPhase(line, line.getPhaseQty3()));
	phaseTermLine.setAmountQty4(createAmountQtyFromPhase(line, line.getPhaseQty4()));
	phaseTermLine.setAmountQty5(createAmountQtyFromPhase(line, line.getPhaseQty5()));

    }

    // A slot without a phase yields an empty amount quantity; otherwise only its previous quantity
    // is set.
    private DTOContractingAmountQty createAmountQtyFromPhase(DTOAbsContrTermLine ContrTermLine,
	    DTOContractingPhaseQty phaseQty) {
	DTOContractingAmountQty amountQty = new DTOContractingAmountQty();
	if (ObjectChecker.isEmptyOrNull(phaseQty.getPhase())) {
	    return amountQty;
	}
	BigDecimal quantityFromExtract = calcQtyFromPrevPhaseExtracts(ContrTermLine, phaseQty);
	amountQty.setPreviousQty(quantityFromExtract);

	return amountQty;
    }

    // Previously extracted quantity for one phase slot, with empty or zero results normalized to
    // BigDecimal.ZERO.
    private BigDecimal calcQtyFromPrevPhaseExtracts(DTOAbsContrTermLine line, DTOContractingPhaseQty phaseQty) {
	String phaseId = ObjectChecker.isEmptyOrNull(phaseQty.getPhase()) ? "" : phaseQty.getPhase().getId();
	BigDecimal quantityFromExtract = calcQtyFromPrevExtracts(phaseId, line);
	if (ObjectChecker.isEmptyOrZero(quantityFromExtract)) {
	    quantityFromExtract = BigDecimal.ZERO;
	}
	return quantityFromExtract;
    }

    // Price percent applied to a term for the given phase: 100 when no phase is given, otherwise
    // the pricePercent of the term's phase quantity with that phase id. The phase must be one of
    // the term's phases, since the fetched phase quantity is dereferenced.
    private static BigDecimal findPhasePercent(DTOAbsContrTermLine line, EntityReferenceData phase) {
	if (ObjectChecker.isNotEmptyOrNull(phase)) {
	    return line.fetchPhaseQty(phase.getId()).getPricePercent();
	}
	return BigDecimal.valueOf(100);
    }

    // Collects terms with paid quantities filled, skipping terms with nothing left to extract.
    @GUIAction(id = "collectTerms", contextFields = { "fromDoc", "contract", "customer", "id", "money" })
    public GUIActionResult collectTerms(ActionContext actionContext, EntityReferenceData fromDoc,
	    EntityReferenceData contract, EntityReferenceData customer, String docId, FlatObject flatMoney) {
	return collectTermsGuiAction(actionContext, fromDoc, contract, customer, docId, flatMoney, true, false);
    }

    // Collects terms without filling paid quantities, skipping terms with nothing left to extract.
    @GUIAction(id = "collectTermsWithoutQuantities", contextFields = {
	    "fromDoc", "contract", "customer", "id", "money" })
    public GUIActionResult collectTermsWithoutQuantities(ActionContext actionContext, EntityReferenceData fromDoc,
	    EntityReferenceData contract, EntityReferenceData customer, String docId, FlatObject flatMoney) {
	return collectTermsGuiAction(actionContext, fromDoc, contract, customer, docId, flatMoney, false, false);
    }

    // Collects every term, with paid quantities filled, whatever quantity remains.
    @GUIAction(id = "collectAllTerms", contextFields = { "fromDoc", "contract", "customer", "id", "money" })
    public GUIActionResult collectAllTerms(ActionContext actionContext, EntityReferenceData fromDoc,
	    EntityReferenceData contract, EntityReferenceData customer, String docId, FlatObject flatMoney) {
	return collectTermsGuiAction(actionContext, fromDoc, contract, customer, docId, flatMoney, true, true);
    }

    // Collects every term, whatever quantity remains, without filling paid quantities.
    @GUIAction(id = "collectAllTermsWithoutQuantities", contextFields = {
	    "fromDoc", "contract", "customer", "id", "money" })
    public GUIActionResult collectAllTermsWithoutQuantities(ActionContext actionContext, EntityReferenceData fromDoc,
	    EntityReferenceData contract, EntityReferenceData customer, String docId, FlatObject flatMoney) {
	return collectTermsGuiAction(actionContext, fromDoc, contract, customer, docId, flatMoney, false, true);
    }

    // Shared body of the four collect actions: addQty decides whether new lines get a paid
    // quantity, doNotCheckQty whether terms with nothing left are still added. It refuses to run
    // when "fromDoc" is set or no contract is entered. Lines from executions not yet extracted
    // come first, then lines for contract terms and phases not already listed. Money is recomputed
    // from all lines, the lines are sorted by term code, and the grids are returned.
    private GUIActionResult collectTermsGuiAction(ActionContext actionContext, EntityReferenceData fromDoc,
	    EntityReferenceData contract, EntityReferenceData customer, String docId, FlatObject flatMoney,
	    Boolean addQty, Boolean doNotCheckQty) {
	GUIActionResult result = new GUIActionResult();
	if (ObjectChecker.isNotEmptyOrNull(fromDoc)) {
	    return result.failure(
		    NaMaText.text("لا يمكن التجميع لأن بناءا علي ليست فارغة", "Can not collect because of from document"));
	}
	if (ObjectChecker.isEmptyOrNull(contract)) {
	    return result.failure(NaMaText.text("يجب إدخال العقد أولا", "You must enter the contract firstly"));

	}
	DTOContractingConfiguration config = ActionContextUtils.fetchModuleConfig(
		"contracting", DTOContractingConfiguration.class);
	BigDecimal netValue = BigDecimal.ZERO;
	BigDecimal totalValue = BigDecimal.ZERO;
	List<? extends DTOAbsContrExtractLine> lines = new ArrayList<DTOAbsContrExtractLine>();
	// The execution totals are reported through result, not through totalValue and netValue, which
	// stay zero in this method because BigDecimal is immutable.
	fetchExecutingLines(actionContext, docId, (List<DTOAbsContrExtractLine>) lines, totalValue, netValue, result,
		contract);
	// fetch term codes with no executions
	addUnProcessedTermLines(actionContext, contract, lines, addQty, doNotCheckQty);

	ListOfGenericValues genericValues = new ListOfGenericValues();
	// Accumulating money values are reset before line prices are applied, so the totals are
	// rebuilt from the collected lines only.
	final DTOInvoiceMoney money = prepareMoney(flatMoney, true);
	DTOMoneyUtils.applyLinePricesInMoney(customer, genericValues, lines, null, money, false, true, true,
		actionContext, null);
	// The totals written earlier by constructLinesFromMaps are appended after the values produced
	// here, and the combined list then replaces the result's update list.
	genericValues.getDetails().addAll(result.getUpdateList().getDetails());

	result.updateList(genericValues);
	DTOContractingConfiguration configuration = ActionContextUtils.fetchModuleConfig(
		"contracting", DTOContractingConfiguration.class);

	// Automatic term codes are sorted as dotted numeric paths: parts are compared in turn,
	// numerically when both parse as longs and as strings otherwise, and a code that is a prefix
	// of another comes first. Example: "1.2" sorts before "1.10" because 2 < 10, and "1" before
	// "1.1". Manual term codes keep their collection order.
	if (ObjectChecker.isFalseOrNull(configuration.getTermCodesManual())) {
	    Collections.sort(lines, (l1, l2) -> {
		String[] l1Code = l1.getTermCode().split("\\.");
		String[] l2Code = l2.getTermCode().split("\\.");
		for (int i = 0; i < l1Code.length; i++) {
		    if (i >= l2Code.length) {
			break;
		    }
		    if (!ObjectChecker.areEqual(l1Code[i], l2Code[i])) {
			Long l1L = ObjectChecker.tryParseLong(l1Code[i]);
			Long l2L = ObjectChecker.tryParseLong(l2Code[i]);
			if (l1L == null || l2L == null) {
			    return l1Code[i].compareTo(l2Code[i]);
			}
			if (!ObjectChecker.areEqual(l1L, l2L)) {
			    return l1L.compareTo(l2L);
			}
		    }
		}
		return Integer.compare(l1Code.length, l2Code.length);

	    });

	}
	// Phase term lines are built from the already sorted lines, so they follow the same term code
	// order.
	if (ObjectChecker.isTrue(config.getShowPhaseTermLines())) {
	    FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(
		    createPhaseTermLines(actionContext, lines, contract), "phaseTermLines");
	    result.addUpdatedValues("phaseTermLines", flatObjectList);
	}
	FlatObjectList flatObjectList2 = FlatObjectUtilies.processCollection(lines, "details");
	result.addUpdatedValues("details", flatObjectList2);
	return result;
    }

    // Converts the extract lines to phase term lines and merges all lines sharing a term code into
    // one row. Each same-term line is matched by phase to a slot of the contract term, and that
    // slot is filled from the line's quantities, taxes and net value. The kept row's price then
    // gets the contract unit price and the summed net values as both net value and price, and the
    // other rows of that term are removed. Lines whose term is not in the contract stay as they
    // are.
    private List<DTOAbsContrExtractPhaseTermLine> createPhaseTermLines(ActionContext context,
	    List<? extends DTOAbsContrExtractLine> lines, EntityReferenceData contract) {
	DTOAbsContrExtractPhaseTermLine samplePhaseLine = createPhaseTermLine(context.getEntityType());
	List<DTOAbsContrExtractPhaseTermLine> phaseTermLines = FlatObjectUtilies.convertListToAnotherType(lines,
		samplePhaseLine.getClass());

	List<? extends DTOAbsContrTermLine> contractLines = ExecutionPostActions.fetchContractTerms(context, contract);
	for (int i = 0; i < phaseTermLines.size(); i++) {
	    DTOAbsContrExtractPhaseTermLine phaseTermLine = phaseTermLines.get(i);
	    // Evaluated on every pass against the current list, which shrinks as duplicates are
	    // removed, so the first remaining row of a term is the one that collects the sums.
	    List<DTOAbsContrExtractPhaseTermLine> allMyLines = phaseTermLines.stream()
		    .filter(ObjectChecker.equalsPredicate(phaseTermLine.getTermCode(), GeneratedDTOAbsContrExtractLine::getTermCode))
		    .collect(Collectors.toList());
	    DTOAbsContrTermLine contractLine = contractLines.stream() //
		    .filter(l -> ObjectChecker.areEqual(l.getTermCode(), phaseTermLine.getTermCode())) //
		    .findFirst() //
		    .orElse(null); //
	    if (ObjectChecker.isEmptyOrNull(contractLine)) {
		continue;
	    }
	    List<DTOContractingPhaseQty> phases = Arrays.asList(contractLine.getPhaseQty1(),
		    contractLine.getPhaseQty2(), contractLine.getPhaseQty3(), contractLine.getPhaseQty4(),
		    contractLine.getPhaseQty5());
	    List<Consumer<DTOContractingAmountQty>> setters = Arrays.asList(phaseTermLine::setAmountQty1,
		    phaseTermLine::setAmountQty2, phaseTermLine::setAmountQty3, phaseTermLine::setAmountQty4,
		    phaseTermLine::setAmountQty5);
	    BigDecimal totalPrice = BigDecimal.ZERO;
	    for (DTOAbsContrExtractPhaseTermLine myLine : allMyLines) {
		for (int p = 0; p < phases.size(); p++) {
		    DTOContractingPhaseQty phaseQty = phases.get(p);
		    // A line whose phase matches no slot fills no slot but still adds its net value to the
		    // total.
		    if (ObjectChecker.areEqual(phaseQty.getPhase(), myLine.getPhase())) {
			setters.get(p).accept(fillAmountQtiesFromPhaseLine(myLine));
			break;
		    }

		}
		totalPrice = totalPrice.add(myLine.getPrice().getNetValue());
	    }
	    phaseTermLine.getPrice().setUnitPrice(contractLine.getUnitPrice()); 
	    phaseTermLine.getPrice().setNetValue(totalPrice);
	    phaseTermLine.getPrice().setPrice(totalPrice); 

	    // Removes every same-term row except the first, leaving one row per term code.
	    phaseTermLines.removeAll(allMyLines.subList(1, allMyLines.size()));
	}

	return phaseTermLines;
    }

    // Copies one phase line's previous and paid quantities, payment percentage, net value, both
    // taxes and phase price percent into an amount quantity slot.
    private DTOContractingAmountQty fillAmountQtiesFromPhaseLine(DTOAbsContrExtractPhaseTermLine phaseTermLine) {
	DTOContractingAmountQty amountQty = new DTOContractingAmountQty();
	amountQty.setPreviousQty(phaseTermLine.getPreviousQty());
	amountQty.setPaidQty(phaseTermLine.getPaidQty());
	amountQty.setPaymentPercentage(phaseTermLine.getPaymentPercentage());
	amountQty.setNetValue(phaseTermLine.getPrice().getNetValue());

	amountQty.setTax1(phaseTermLine.getPrice().getTax1());
	amountQty.setTax2(phaseTermLine.getPrice().getTax2());

	amountQty.setPhasePricePercent(phaseTermLine.getPhasePricePercent());

	return amountQty;
    }

    // Adds lines for contract terms not yet in the list: one phase-less line for a term without
    // phases, otherwise one per filled phase slot, each only when no line has the same term code
    // and phase. constructLineData decides whether a line is really added. Afterwards each line of
    // a parent term takes the sums of the non-zero previous, contracted and paid quantities of the
    // lines for its direct child terms, e.g. children contracted 40 and 60 give the parent 100.
    private void addUnProcessedTermLines(ActionContext actionContext, EntityReferenceData contract,
	    List<? extends DTOAbsContrExtractLine> lines, Boolean addQty, Boolean doNotCheckQty) {
	List<? extends DTOAbsContrTermLine> contractLines = ExecutionPostActions.fetchContractTerms(actionContext, contract);
	for (DTOAbsContrTermLine dtoAbsContrTermLine : contractLines) {
	    boolean emptyPhases = dtoAbsContrTermLine.emptyPhases();
	    if (emptyPhases) {
		if (isNotInLines(lines, dtoAbsContrTermLine, null)) {
		    constructLineData(actionContext, lines, dtoAbsContrTermLine, null, addQty, doNotCheckQty, contract);
		}
		continue;

	    }
	    List<DTOContractingPhaseQty> list = Arrays.asList(dtoAbsContrTermLine.getPhaseQty1(),
		    dtoAbsContrTermLine.getPhaseQty2(), dtoAbsContrTermLine.getPhaseQty3(),
		    dtoAbsContrTermLine.getPhaseQty4(), dtoAbsContrTermLine.getPhaseQty5());
	    // Null phase slots and slots without a phase are skipped.
	    list.stream().filter(ObjectChecker::isNotEmptyOrNull).filter(l -> ObjectChecker.isNotEmptyOrNull(l.getPhase()))
		    .forEach(p -> {
			if (isNotInLines(lines, dtoAbsContrTermLine, p.getPhase())) {
			    constructLineData(actionContext, lines, dtoAbsContrTermLine, p, addQty, doNotCheckQty, contract);
			}
		    });

	}
	for (DTOAbsContrExtractLine line : lines) {
	    List<? extends DTOAbsContrExtractLine> childLines = lines.stream()
		    .filter(l -> childrenTermCodes(actionContext, contractLines, line).contains(l.getTermCode()))
		    .collect(Collectors.toList());
	    if (ObjectChecker.isEmptyOrNull(childLines)) {
		continue;
	    }
	    line.setPreviousQty(childLines.stream().map(DTOAbsContrExtractLine::getPreviousQty).filter(ObjectChecker::isNotEmptyOrZero)
		    .reduce(BigDecimal.ZERO, BigDecimal::add));
	    line.setContractedQty(childLines.stream().map(DTOAbsContrExtractLine::getContractedQty).filter(ObjectChecker::isNotEmptyOrZero)
		    .reduce(BigDecimal.ZERO, BigDecimal::add));
	    line.setPaidQty(childLines.stream().map(DTOAbsContrExtractLine::getPaidQty).filter(ObjectChecker::isNotEmptyOrZero)
		    .reduce(BigDecimal.ZERO, BigDecimal::add));
	}
    }

    // Term codes of the contract terms whose parent line id equals the id of the contract term for
    // the current line. Empty when that term is not found or its type is not Parent; duplicate
    // codes are dropped.
    private List<String> childrenTermCodes(ActionContext context, List<? extends DTOAbsContrTermLine> contractLines,
	    DTOAbsContrExtractLine currentLine) {
	DTOAbsContrTermLine contractLine = contractLines.stream()
		.filter(ObjectChecker.equalsPredicate(currentLine.getTermCode(),
			GeneratedDTOAbsContrTermLine::getTermCode))
		.findFirst().orElse(null);
	if (contractLine == null) {
	    return new ArrayList<>();
	}
	if (ObjectChecker.areNotEqual(
		ContractingAssayPostActions.fetchTermType(contractLine),
		ContractingTermType.Parent)) {
	    return new ArrayList<>();
	}
	return contractLines.stream()
		.filter(ObjectChecker.equalsPredicate(contractLine.getId(),
			GeneratedDTOAbsContrTermLine::getParentLineID))
		.map(GeneratedDTOAbsContrTermLine::getTermCode)
		.distinct()
		.collect(Collectors.toList());
    }

    // Appends a new line for one contract term and optional phase slot. Parent terms are skipped
    // unless showMainTermCode is true. Remaining quantity is contracted minus earlier extracted
    // minus executed, e.g. 100 − 30 − 50 = 20. The line is added when doNotCheckQty is set, the
    // term is a parent, the remaining quantity is above zero, or the term's payment percentage
    // differs from NaMaMath.OneHundered. It carries the term's texts, units, quantities, taxes,
    // cost, dimensions and the phase-scaled unit price.
    private void constructLineData(ActionContext actionContext, List<? extends DTOAbsContrExtractLine> lines,
	    DTOAbsContrTermLine contrTermLine, DTOContractingPhaseQty phase, boolean addQty, boolean doNotCheckQty,
	    EntityReferenceData contract) {
	DTOContractingConfiguration config = ActionContextUtils.fetchModuleConfig(
		"contracting", DTOContractingConfiguration.class);
	Boolean qtyZero = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "termConfig.makeQtyZeroWhenCollectingOrSelectingTerms");
	if (ObjectChecker.areEqual(ContractingAssayPostActions.fetchTermType(contrTermLine),
		ContractingTermType.Parent) && ObjectChecker.isFalseOrNull(config.getShowMainTermCode())) {
	    return;
	}
	BigDecimal totalQty = contrTermLine.getQuantity();
	String phaseId = (ObjectChecker.isEmptyOrNull(phase)
		|| ObjectChecker.isEmptyOrNull(phase.getPhase())) ? ""
			: phase.getPhase().getId();
	BigDecimal otherExtractQtys = calcQtyFromPrevExtracts(phaseId, contrTermLine);
	if (ObjectChecker.isEmptyOrZero(otherExtractQtys)) {
	    otherExtractQtys = BigDecimal.ZERO;
	}
	// When the context's object index lies inside the list, that line's id is passed to the
	// execution service; otherwise null is passed.
	int objectIndex = actionContext.getObjectIndex();
	String currentLineId = objectIndex >= 0 && objectIndex < lines.size() ? lines.get(objectIndex).getId() : null;
	BigDecimal quantityFromExecution = calcQtyFromExecution(phase == null ? null : phase.getPhase(), contrTermLine,
		actionContext, contract, currentLineId);
	if (ObjectChecker.isEmptyOrZero(quantityFromExecution)) {
	    quantityFromExecution = BigDecimal.ZERO;
	}
	BigDecimal remainingQty = ObjectChecker.toZeroIfNull(totalQty).subtract(otherExtractQtys)
		.subtract(quantityFromExecution);
	if (doNotCheckQty
		|| ObjectChecker.areEqual(ContractingAssayPostActions.fetchTermType(contrTermLine),
			ContractingTermType.Parent)
		|| ((ObjectChecker.isNotEmptyOrZero(remainingQty) && remainingQty.compareTo(BigDecimal.ZERO) > 0)
			|| ObjectChecker.areNotEqual(contrTermLine.getPaymentPercentage(), NaMaMath.OneHundered))) {
	    // New lines are of the base DTOAbsContrExtractLine type, and the wildcard-typed list is
	    // cast so they can be added.
	    DTOAbsContrExtractLine line = new DTOAbsContrExtractLine();
	    ((List<DTOAbsContrExtractLine>) lines).add(line);
	    line.setCurrentExtractQty(BigDecimal.ZERO);
	    // Without addQty the paid quantity stays unset. With addQty the cached flag chooses
	    // between the remaining quantity computed above and calcPaidQty.
	    if (addQty) {
		Boolean fillPaidQtyWithRemainingQty = (Boolean) ActionContextUtils.getTermCachedField(actionContext,
			"termConfig.fillPaidQtyWithRemainingQtyFromPreviousExtract");
		if (ObjectChecker.isTrue(fillPaidQtyWithRemainingQty)) {
		    line.setPaidQty(remainingQty);
		} else {
		    line.setPaidQty(calcPaidQty(contrTermLine, qtyZero));
		}

	    }
	    line.setTermCode(contrTermLine.getTermCode());
	    // A phase slot supplies its own payment percentage; without one the term's percentage
	    // applies.
	    if (ObjectChecker.isNotEmptyOrNull(phase)) {
		line.setPaymentPercentage(phase.getPaymentPercentage());
	    } else {
		line.setPaymentPercentage(contrTermLine.getPaymentPercentage());
	    }
	    if (contrTermLine instanceof DTOContractorContractTermLine) {
		line.setExecutiveTermCode(((DTOContractorContractTermLine) contrTermLine).getExecutiveTermCode());
		line.setEstimatedTermCode(((DTOContractorContractTermLine) contrTermLine).getEstimatedTermCode());
		line.setProjTermCode(((DTOContractorContractTermLine) contrTermLine).getProjTermCode());
		line.setExecutiveTermRemark(((DTOContractorContractTermLine) contrTermLine).getExecutiveTermRemark());
	    }
	    line.setText1(contrTermLine.getText1());
	    line.setText2(contrTermLine.getText2());
	    line.setText3(contrTermLine.getText3());
	    line.setText4(contrTermLine.getText4());
	    line.setText5(contrTermLine.getText5());
	    line.setTermRemark(contrTermLine.getRemarks());
	    line.setUom(contrTermLine.getUom());
	    line.setContractingUOM(contrTermLine.getContractingUOM());
	    line.setContractedQty(contrTermLine.getQuantity());
	    if (ObjectChecker.isNotEmptyOrNull(phase)) {
		line.setPhase(phase.getPhase());
	    }
	    line.setTermCategory(contrTermLine.getTermCategory());
	    line.setWorkArea(contrTermLine.getWorkArea());
	    line.setStandardTerm(contrTermLine.getStandardTerm());
	    line.setTreatAsDetail(contrTermLine.getTreatAsDetail());
	    line.setPreviousQty(otherExtractQtys);
	    line.setPrice(new DTOInvoiceLineMoney());
	    line.setOriginalUnitPrice(contrTermLine.getUnitPrice());
	    line.getPrice().setTax1(new DTOMoneyEffectDetails());
	    line.getPrice().getTax1().setMaxNormalPercent(contrTermLine.getTax1Percent());
	    line.getPrice().setTax2(new DTOMoneyEffectDetails());
	    line.getPrice().getTax2().setMaxNormalPercent(contrTermLine.getTax2Percent());
	    line.setAssayQty(contrTermLine.getAssayQty());
	    line.setUnitCost(contrTermLine.getUnitCost());
	    // Without a phase the full term unit price (100 percent) is used and no phase price
	    // percent is stored on the line.
	    BigDecimal phasePercentage = BigDecimal.valueOf(100);
	    if (ObjectChecker.isNotEmptyOrNull(phase)) {
		phasePercentage = findPhasePercent(contrTermLine, phase.getPhase());
		line.setPhasePricePercent(phasePercentage);
	    }
	    // A null term unit price counts as zero.
	    BigDecimal unitPrice = NaMaMath.divide(
		    ObjectChecker.toZeroIfNull(contrTermLine.getUnitPrice()).multiply(phasePercentage),
		    BigDecimal.valueOf(100), ActionContextUtils.getPercentageSacle());
	    line.getPrice().setUnitPrice(unitPrice);

	    DTOMoneyEffectDetails headerDicount = new DTOMoneyEffectDetails();
	    BigDecimal discountPercent = contrTermLine.getDiscountPercent();
	    headerDicount.setPercentage(discountPercent);
	    line.getPrice().setDiscount1(headerDicount);
	    // Total cost uses the paid quantity set above, so it depends on whether addQty filled one.
	    line.setTotalCost(SafeBigDecimal.n(line.getUnitCost()).multiply(line.getPaidQty()).v());
	    
	    line.setCount(contrTermLine.getCount());
	    line.setLength(contrTermLine.getLength());
	    line.setWidth(contrTermLine.getWidth());
	    line.setHeight(contrTermLine.getHeight());
	    line.setQtyFromDimensions(contrTermLine.getQtyFromDimensions());
	}
    }

    // True when no line has both this term code and the given phase; a null phase only matches
    // lines without a phase.
    private boolean isNotInLines(List<? extends DTOAbsContrExtractLine> lines,
	    DTOAbsContrTermLine dtoAbsContrTermLine, EntityReferenceData phase) {

	for (DTOAbsContrExtractLine dtoAbsContrExtractLine : lines) {
	    if (ObjectChecker.areEqual(dtoAbsContrExtractLine.getTermCode(), dtoAbsContrTermLine.getTermCode())
		    && ObjectChecker.areEqual(dtoAbsContrExtractLine.getPhase(), phase)) {
		return false;
	    }
	}
	return true;
    }

    // Asks the contracting utility service for the map of executed term quantities not yet
    // extracted for this document and contract, then turns each entry into an extract line through
    // constructLinesFromMaps.
    private void fetchExecutingLines(ActionContext actionContext, String docId, List<DTOAbsContrExtractLine> lines,
	    BigDecimal totalValue, BigDecimal netValue, GUIActionResult result, EntityReferenceData contract) {
	ContractingUtilityWs utilityWs = ServiceUtility
		.getUtilityServiceClient(ContractingUtilityWs.class, "contracting");
	DTOCollectConditionsRequest collectConditionsRequest = new DTOCollectConditionsRequest();
	collectConditionsRequest.setDocId(docId);
	collectConditionsRequest.setContract(contract);

	GetResult<DTOCalcUnProcessedResponse> response = utilityWs
		.fetchUnProcessedMap(new SendRequest(collectConditionsRequest));
	DTOCalcUnProcessedResponse data = response.getData();
	HashMap<String, DTOUnProcessedTermsResPart> unProcessedMap = data.getUnProcessedMap();
	constructLinesFromMaps(actionContext, unProcessedMap, lines, totalValue, netValue, result, contract, docId);

    }

    // Builds one extract line per map entry whose term exists in the contract and has a non-zero
    // executed quantity. Previous quantity is what earlier extracts took minus what this saved
    // document already holds, so re-collecting does not count the document against itself. Lines
    // are added only when the contract quantity exceeds the executed quantity, and the price sums
    // and total cost are reported through result.
    private void constructLinesFromMaps(ActionContext actionContext,
	    HashMap<String, DTOUnProcessedTermsResPart> unProcessedMap, List<DTOAbsContrExtractLine> lines,
	    BigDecimal totalValue, BigDecimal netValue, GUIActionResult result, EntityReferenceData contract,
	    String docId) {
	Boolean qtyZero = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "termConfig.makeQtyZeroWhenCollectingOrSelectingTerms");
	for (Map.Entry<String, DTOUnProcessedTermsResPart> entry : unProcessedMap.entrySet()) {
	    // keys have the form termCode_#_phaseId
	    String key = entry.getKey();
	    // Keys are split on "_#_"; a key without the separator means no phase, e.g. "3.1" gives
	    // term 3.1 with an empty phase id, and "3.1_#_P7" gives phase id P7.
	    String[] split = key.split("_#_");
	    String termCode = split[0];
	    String phaseId = "";
	    if (split.length > 1) {
		phaseId = split[1];
	    }
	    // The contract terms are fetched again for every map entry.
	    List<? extends DTOAbsContrTermLine> fetchContractTerms = ExecutionPostActions.fetchContractTerms(actionContext,
		    contract);
	    DTOAbsContrTermLine fetchedLine = ExecutionPostActions.fetchLineFromContract(termCode, fetchContractTerms);
	    EntityReferenceData phase = null;
	    // Entries whose term code is no longer in the contract are skipped.
	    if (fetchedLine == null) {
		continue;
	    }
	    // The phase comes from the term's own phase quantity with that id, so an id the term does
	    // not have leaves the phase null.
	    if (ObjectChecker.isNotEmptyOrNull(fetchedLine.fetchPhaseQty(phaseId))) {
		phase = fetchedLine.fetchPhaseQty(phaseId).getPhase();
	    }
	    BigDecimal quantityFromExecution = NaMaMath
		    .zeroIfNull(calcQtyFromExecution(phase, fetchedLine, actionContext, contract, null));
	    BigDecimal quantityFromExtract = NaMaMath
		    .zeroIfNull(calcQtyFromPrevExtracts(phaseId, fetchedLine));
	    BigDecimal pricePercent = findPhasePercent(fetchedLine, phase);
	    BigDecimal unProcessedquantity = fetchedLine.getQuantity().subtract(quantityFromExecution);
	    // Paid quantities already saved on this document's own lines for the same term and phase.
	    BigDecimal qtyProcessedByMe = calcQtyProcessedByMe(contract, docId, termCode, phaseId);
	    if (ObjectChecker.isNotEmptyOrZero(qtyProcessedByMe)) {
		quantityFromExtract = quantityFromExtract.subtract(qtyProcessedByMe);
	    }
	    if (ObjectChecker.isEmptyOrZero(quantityFromExtract)) {
		quantityFromExtract = BigDecimal.ZERO;
	    }
	    // Only entries with a term code and some executed quantity produce a line.
	    if (ObjectChecker.isNotEmptyOrNull(termCode) && ObjectChecker.isNotEmptyOrZero(quantityFromExecution)) {

		DTOAbsContrExtractLine line = new DTOAbsContrExtractLine();

		line.setPaymentPercentage(entry.getValue().getPaymentPercentage());
		line.setTermCategory(fetchedLine.getTermCategory());
		line.setWorkArea(fetchedLine.getWorkArea());
		line.setStandardTerm(fetchedLine.getStandardTerm());
		line.setTreatAsDetail(fetchedLine.getTreatAsDetail());
		line.setTermCode(termCode);
		line.setText1(fetchedLine.getText1());
		line.setText2(fetchedLine.getText2());
		line.setText3(fetchedLine.getText3());
		line.setText4(fetchedLine.getText4());
		line.setText5(fetchedLine.getText5());
		line.setUom(fetchedLine.getUom());
		line.setContractingUOM(fetchedLine.getContractingUOM());
		line.setTermRemark(fetchedLine.getRemarks());
		BigDecimal unitPrice = fetchedLine.getUnitPrice();
		// The line is added before its remaining fields are set; the list holds the same object,
		// so the later setters still reach it. Lines for terms executed up to or beyond the
		// contract quantity are built but not added.
		if (unProcessedquantity.compareTo(BigDecimal.ZERO) > 0) {
		    lines.add(line);
		}

		line.setPreviousQty(quantityFromExtract);
		line.setContractedQty(fetchedLine.getQuantity());
		line.setPhase(phase);
		line.setUom(fetchedLine.getUom());
		line.setAssayQty(fetchedLine.getAssayQty());
		line.setContractingUOM(fetchedLine.getContractingUOM());
		line.setPrice(new DTOInvoiceLineMoney());
		line.getPrice().setUnitPrice(unitPrice);

		line.getPrice().setTax1(new DTOMoneyEffectDetails());
		line.getPrice().getTax1().setMaxNormalPercent(fetchedLine.getTax1Percent());
		line.getPrice().setTax2(new DTOMoneyEffectDetails());
		line.getPrice().getTax2().setMaxNormalPercent(fetchedLine.getTax2Percent());

		line.setPaidQty(calcPaidQty(fetchedLine, qtyZero));
		line.setPreviousQtyPercentage(NaMaMath.calcPercentage(line.getContractedQty(), line.getPreviousQty()));
		// With no other extracted quantity, the current quantity is the larger of the executed
		// quantity and this document's own quantity; otherwise it is the contract quantity minus
		// earlier extracts, e.g. 100 − 30 = 70.
		if (ObjectChecker.isEmptyOrZero(quantityFromExtract)) {
		    if (quantityFromExecution.compareTo(qtyProcessedByMe) > 0) {
			line.setCurrentExtractQty(quantityFromExecution);
		    } else {
			line.setCurrentExtractQty(qtyProcessedByMe);
		    }
		}
		if (ObjectChecker.isNotEmptyOrZero(quantityFromExtract)) {
		    line.setCurrentExtractQty(fetchedLine.getQuantity().subtract(quantityFromExtract));
		}
		// The line price multiplies the current quantity by the contract unit price before the
		// phase percent, while the unit price shown below is phase-adjusted at scale 2.
		BigDecimal totalPrice = line.getCurrentExtractQty().multiply(unitPrice);
		line.setPhasePricePercent(pricePercent);
		line.setOriginalUnitPrice(unitPrice);
		line.getPrice().setUnitPrice(NaMaMath.divide(unitPrice.multiply(pricePercent), BigDecimal.valueOf(100), 2));
		line.getPrice().setPrice(totalPrice);
		line.getPrice().setNetValue(totalPrice);
		line.setUnitCost(fetchedLine.getUnitCost());
		line.setTotalCost(SafeBigDecimal.n(line.getUnitCost()).multiply(line.getPaidQty()).v());
		
		DTOMoneyEffectDetails headerDicount = new DTOMoneyEffectDetails();
		BigDecimal discountPercent = fetchedLine.getDiscountPercent();
		headerDicount.setPercentage(discountPercent);
		line.getPrice().setDiscount1(headerDicount);
		line.setSourceLineId(entry.getValue().getExecutionLineId());

		// totalValue and netValue are this method's own parameters; their sums reach the caller
		// only through the money.total and money.netValue updates below.
		totalValue = totalValue.add(totalPrice);
		netValue = netValue.add(totalPrice);
	    }
	}
	BigDecimal totalCost = CollectionsUtility.totalize(lines, DTOAbsContrExtractLine::getTotalCost);
	result.addUpdatedValues("money.total", totalValue);
	result.addUpdatedValues("money.netValue", netValue);
	result.addUpdatedValues("totalCost", totalCost);
    }

    // Quantity already taken by earlier extracts: the term-level figure for an empty phase id,
    // otherwise the extract quantity of the term's phase entry with that id, which must exist.
    private BigDecimal calcQtyFromPrevExtracts(String phaseId, DTOAbsContrTermLine fetchedLine) {
	if (ObjectChecker.isEmptyOrNull(phaseId)) {
	    return fetchedLine.getQuantityFromExtract();
	}
	return fetchedLine.fetchPhaseQty(phaseId).getExtractQty();
    }

    // Asks the contracting utility service how much of the term, and of the phase when given, was
    // executed before, searching within the current entity type and passing the given line id. The
    // contract must not be null. Returns the service's previous executed quantity, which callers
    // normalize to zero when empty.
    public static BigDecimal calcQtyFromExecution(EntityReferenceData phase, DTOAbsContrTermLine fetchedLine,
	    ActionContext context,
	    EntityReferenceData contract, String lineId) {

	DTOContractingExeRequest request = new DTOContractingExeRequest();
	request.setContractId(contract.getId());
	request.setPhase(phase);
	request.setSearchIn(context.getEntityType());
	request.setTermCode(fetchedLine.getTermCode());
	request.setTermQty(fetchedLine.getQuantity());
	request.setExeLineId(lineId);
	// Falls back to the current time when the context has no creation date.
	request.setExeCreationDate(ObjectChecker.getFirstNotEmptyObj(context.getCreationDate(), new Date()));
	request.setExeValueDate(context.getValueDate());
	ContractingUtilityWs utilityService = ServiceUtility
		.getUtilityServiceClient(ContractingUtilityWs.class, "contracting");

	GetResult<DTOContrExecutionResponse> response = utilityService
		.getContractingTermExecutions(new SendRequest(request));
	return response.getData().getPrevExecutedQty();
    }

    // Sums the non-zero paid quantities of saved extract lines belonging to this document with the
    // given term code, and phase when one is given. The line class searched follows the contract's
    // entity type: contractor extract lines for contractor contracts, project extract lines for
    // project contracts. No matches give zero.
    private BigDecimal calcQtyProcessedByMe(EntityReferenceData contract, String docId, String termCode, String phaseId) {
	BigDecimal processedByMe = BigDecimal.ZERO;
	DTOExpressionBuilder dtoCriteria = DTOCriteriaBuilder.create()//
		.field("extractDocID").equal(docId)//
		.and()//
		.field("termCode").equal(termCode);
	if (ObjectChecker.isNotEmptyOrNull(phaseId)) {
	    dtoCriteria = dtoCriteria.and().field("phase").equal(phaseId);
	}
	List<String> columnsToget = Arrays.asList("paidQty");
	String name = "";
	if (ObjectChecker.areEqual(contract.getEntityType(), "ContractorContract")) {
	    name = DTOContractorContrExtractLine.class.getName();
	}
	if (ObjectChecker.areEqual(contract.getEntityType(), "ProjectContract")) {
	    name = DTOProjContrExtractLine.class.getName();
	}

	List<DTOTabularResult> searchFor = ServiceUtility.searchFor("contracting", name,
		columnsToget, dtoCriteria.build(), -1);
	if (ObjectChecker.isNotEmptyOrNull(searchFor)) {
	    for (DTOTabularResult dtoTabularResult : searchFor) {
		BigDecimal paidQty = (BigDecimal) dtoTabularResult.get("paidQty");
		if (ObjectChecker.isNotEmptyOrZero(paidQty)) {
		    processedByMe = processedByMe.add(paidQty);
		}
	    }
	}

	return processedByMe;
    }

    // Collects the conditions the contract service reports as met for this extract, based on the
    // extract value (sum of line prices) and the net value after taxes (sum of line net values).
    // Conditions valued as a percentage of the total due value get their addition or deduction
    // recomputed from totalDueValue. The resulting "conditions" grid is returned with a new
    // money.netValue. Fails when no contract is entered.
    @GUIAction(id = "collectConditions", contextFields = { "contract", "id", "type", "details", "conditions",
	    "totalDueValue", "valueDate", })
    public GUIActionResult collectConditions(ActionContext actionContext, EntityReferenceData contract, String docId,
	    String type, List<DTOAbsContrExtractLine> terms, List<DTOAbsExtractConditionLine> conditionLines,
	    BigDecimal totalDueValue, Date valueDate) {

	// Both totals are taken from the lines currently on the form, before the contract check.
	final BigDecimal extractValue = SafeBigDecimal.totalize(terms, l -> l.getPrice().getPrice());
	final BigDecimal netValueAfterTaxes = SafeBigDecimal.totalize(terms, l -> l.getPrice().getNetValue());

	GUIActionResult result = new GUIActionResult();
	if (ObjectChecker.isEmptyOrNull(contract)) {
	    return result.failure(NaMaText.text("يجب إدخال العقد", "You must enter contract"));
	}
	ContractingUtilityWs utilityService = ServiceUtility
		.getUtilityServiceClient(ContractingUtilityWs.class, "contracting");

	ListResult<? extends DTOAbsExtractConditionLine> conditions = collectContractConds(docId, utilityService,
		contract,
		type, extractValue, netValueAfterTaxes, terms, valueDate);
	List<? extends DTOAbsExtractConditionLine> list = conditions.getList();
	List<DTOAbsExtractConditionLine> newList = new ArrayList<DTOAbsExtractConditionLine>();
	for (DTOAbsExtractConditionLine line : list) {
	    DTOContractingCondition conditionRef = (DTOContractingCondition) ActionContextUtils
		    .getReference(actionContext, line.getContractingCondition());
	    if (ObjectChecker.isNotEmptyOrNull(conditionRef)
		    && ObjectChecker.areEqual(conditionRef.getValueType(), ConditionValType.PercentageFromTotalDueValue)) {

		BigDecimal percentage = conditionRef.getValue();
		BigDecimal valueFromDueValue = NaMaMath.calcPercentageValue(totalDueValue, percentage);

		if (ObjectChecker.areEqual(conditionRef.getEffectType(), ConditionEffectType.Addition)) {
		    line.setAdditionValue(valueFromDueValue);
		} else if (ObjectChecker.areEqual(conditionRef.getEffectType(), ConditionEffectType.Deduction)) {
		    line.setDeductionValue(valueFromDueValue);
		}

	    }
	    newList.add(line);

	}

	FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(newList, "conditions");
	// Net value is the lines' net value plus, for each condition line passed in from the form, its
	// addition minus its deduction, e.g. 1000 + 50 − 200 = 850. It is computed from conditionLines
	// as received, not from the collected list.
	BigDecimal v = SafeBigDecimal.n(netValueAfterTaxes)
		.add(SafeBigDecimal.totalize(conditionLines,
			l -> SafeBigDecimal.zero()
				.add(l.getAdditionValue()).subtract(l.getDeductionValue()).v()))
		.v();

	result.addUpdatedValues("money.netValue", v);
	result.addUpdatedValues("conditions", flatObjectList);
	return result;
    }

    // Builds the met-conditions request: contract, document, extract type, value date, both totals
    // and two string lists describing the lines. Each line contributes "phaseId_#_netValue" and
    // "termCode_#_phaseId", with an empty phase id when it has no phase; e.g. term 2.1 without a
    // phase gives "2.1_#_".
    private ListResult<? extends DTOAbsExtractConditionLine> collectContractConds(String docId,
	    ContractingUtilityWs utilityService, EntityReferenceData contract, String type, final BigDecimal extractValue,
	    final BigDecimal netValueAfterTaxes, List<DTOAbsContrExtractLine> terms, Date valueDate) {
	DTOCollectConditionsRequest request = new DTOCollectConditionsRequest();
	request.setContract(contract);
	request.setDocId(docId);
	request.setType(type);
	request.setExtractValue(extractValue);
	request.setExtractValueAfterTaxes(netValueAfterTaxes);
	request.setValueDate(valueDate);
	List<String> phasesWithVals = new ArrayList<String>();
	for (DTOAbsContrExtractLine dtoAbsContrExtractLine : terms) {
	    // A line without a money object reports a net value of 0.
	    String phaseWithVal = (ObjectChecker.isNotEmptyOrNull(dtoAbsContrExtractLine.getPhase())
		    ? dtoAbsContrExtractLine.getPhase().getId()
		    : "") //
		    + "_#_" + (ObjectChecker.isNotEmptyOrNull(dtoAbsContrExtractLine.getPrice())
			    ? dtoAbsContrExtractLine.getPrice().getNetValue()
			    : BigDecimal.ZERO.toString());
	    phasesWithVals.add(phaseWithVal);
	}
	request.setPhaseWithNetVal(phasesWithVals);
	List<String> termCodes = new ArrayList<>();
	for (DTOAbsContrExtractLine line : terms) {
	    String phaseId = "";
	    if (ObjectChecker.isNotEmptyOrNull(line.getPhase())) {
		phaseId = line.getPhase().getId();
	    }
	    termCodes.add(line.getTermCode() + "_#_" + phaseId);
	}
	request.setTermCodes(termCodes);
	return utilityService.collectContractingMetConditions(new SendRequest(request));
    }

    // Re-reads tax percentages for the lines' term codes from the contract and recomputes money
    // from the updated lines. When no line has a subject code, nothing changes and a plain success
    // is returned.
    @GUIAction(id = "restoreTaxes", contextFields = { "details", "money", "contract", "customer" })
    public GUIActionResult restoreTaxesAction(ActionContext actionContext, List<IDTOInvoiceLine> details,
	    FlatObject flatMoney, EntityReferenceData contract, EntityReferenceData customer) {
	if (!resetTaxPercentages(actionContext, details, contract)) {
	    return GUIActionResult.success();
	}
	ListOfGenericValues genericValues = new ListOfGenericValues();
	DTOInvoiceMoney money = prepareMoney(flatMoney, true);
	DTOMoneyUtils.applyLinePricesInMoney(customer, genericValues, details, null, money, false, true, true,
		actionContext, null);
	return GUIActionResult.success().updateList(genericValues);
    }

    // Rebuilds the flat money object, falling back to a new one, fills null fields through
    // updateNulls and, when reset is true, clears the accumulating values so totals are summed
    // afresh.
    private DTOInvoiceMoney prepareMoney(FlatObject flatMoney, boolean reset) {
	DTOInvoiceMoney money = (DTOInvoiceMoney) FlatObjectUtilies.toRealObject(flatMoney,
		DTOInvoiceMoney.class.getName());
	if (money == null) {
	    money = new DTOInvoiceMoney();
	}
	money.updateNulls();
	if (reset) {
	    money.resetAccumualtingValues();

	}
	return money;
    }

    // Sets the maximum normal percent of tax 1 and tax 2 on every line whose subject code has an
    // entry in the service's tax map, creating missing tax objects. Returns false without calling
    // the service when no line has a subject code, otherwise true, even if no line changed. Each
    // code is sent once.
    public static <T extends IDTOInvoiceLine> boolean resetTaxPercentages(ActionContext actionContext,
	    List<T> details,
	    EntityReferenceData contract) {

	List<String> terms = CollectionsUtility.convert(details, new Converter<T, String>() {
	    @Override
	    public String convert(T object) {
		if (object != null && object.subjectDFCode() != null) {
		    return object.subjectDFCode();
		} else {
		    return null;
		}
	    }
	});

	// The HashSet drops duplicate codes, and removing null drops lines without a code.
	final HashSet<String> uniqueTerms = new HashSet<String>(terms);
	uniqueTerms.remove(null);
	terms = new ArrayList<>(uniqueTerms);

	if (ObjectChecker.isEmptyOrNull(terms)) {
	    return false;
	}
	ContractingUtilityWs ws = ServiceUtility
		.getUtilityServiceClient(ContractingUtilityWs.class, "contracting");

	ContrCollectTaxesResp taxes = (ContrCollectTaxesResp) ws.collectContrItemTaxes(new SendRequest(new CollectContractTaxesReq(terms, contract)))
		.getData();

	for (IDTOInvoiceLine line : details) {
	    if (line != null && line.subjectDFCode() != null) {
		// Each map entry pairs the tax 1 percent as key with the tax 2 percent as value.
		SimpleEntry<BigDecimal, BigDecimal> tax = taxes.getTaxes().get(line.subjectDFCode());
		if (ObjectChecker.isNotEmptyOrNull(tax)) {
		    DTOMoneyEffectDetails tax1 = line.getPrice().getTax1();
		    if (ObjectChecker.isEmptyOrNull(tax1)) {
			tax1 = new DTOMoneyEffectDetails();
		    }
		    tax1.setMaxNormalPercent(tax.getKey());
		    DTOMoneyEffectDetails tax2 = line.getPrice().getTax2();
		    if (ObjectChecker.isEmptyOrNull(tax2)) {
			tax2 = new DTOMoneyEffectDetails();
		    }
		    tax2.setMaxNormalPercent(tax.getValue());

		    line.getPrice().setTax1(tax1);
		    line.getPrice().setTax2(tax2);
		}
	    }
	}
	return true;
    }

    // Term code suggestions for detail and phase term lines. With "fromDoc" set they come from
    // that execution document's lines, otherwise from the contract terms; both pass through the
    // same filters.
    @SuggestionProviders({ //
	    @SuggestionProvider(fieldId = "details.termCode", contextFields = { "contract", "fromDoc",
		    "details.workArea", "details.termCategory", "details.standardTerm", "details.termRemark" }), //
	    @SuggestionProvider(fieldId = "phaseTermLines.termCode", contextFields = { "contract", "fromDoc",
		    "phaseTermLines.workArea", "phaseTermLines.termCategory", "phaseTermLines.standardTerm",
		    "phaseTermLines.termRemark" }), //
    })
    public SuggestionList filterTermCode(ActionContext actionContext, EntityReferenceData contract,
	    EntityReferenceData fromDoc, EntityReferenceData workArea, EntityReferenceData termCategory,
	    EntityReferenceData standardTerm, String termRemark) {

	SuggestionList suggestionList = new SuggestionList();
	if (ObjectChecker.isNotEmptyOrNull(fromDoc)) {
	    fetchTermExecutionTermCodes(actionContext, fromDoc, workArea, termCategory, standardTerm, termRemark,
		    suggestionList);
	} else if (ObjectChecker.isNotEmptyOrNull(contract)) {
	    List<? extends DTOAbsContrTermLine> fetchContractTerms = ExecutionPostActions.fetchContractTerms(actionContext,
		    contract);
	    addSuggestionForLineIfApplicable(workArea, termCategory, standardTerm, termRemark, suggestionList,
		    fetchContractTerms, actionContext);
	}
	return suggestionList;
    }

    // Adds one suggestion per term that is not skipped and matches every given filter (work area,
    // category, standard term, remark), an empty filter matching everything. The label is the term
    // remark, optionally followed by the project remark and the chain of parent term codes. The
    // suggested value is prefixed with a string ContractsPostActions derives from the typed text,
    // and the list is finally filtered by that text.
    public static void addSuggestionForLineIfApplicable(EntityReferenceData workArea,
	    EntityReferenceData termCategory,
	    EntityReferenceData standardTerm, String termRemark, SuggestionList suggestionList,
	    List<? extends DTOIContractingTermLine> terms, ActionContext context) {
	String appendTermCodes = ContractsPostActions.calculateTermCodesToAppendFromString(context.fieldValueStr());

	DTOContractingConfiguration config = ActionContextUtils.fetchModuleConfig(
		"contracting", DTOContractingConfiguration.class);
	for (DTOIContractingTermLine dtoAbsContrTermLine : terms) {
	    String type = CommonContrPostActions.fetchStandardTermType(context, dtoAbsContrTermLine);
	    if (shouldSkipTermLine(context, config, dtoAbsContrTermLine, type)) {
		continue;
	    }
	    
	    // Stays empty unless the configuration asks for parent codes.
	    final String parents = fetchParentsStrIfNeeded(terms, config, dtoAbsContrTermLine);

	    String remarks = ObjectChecker.toStringOrEmpty(dtoAbsContrTermLine.fetchTermRemark());
	    // The project remark is appended after " - " only when the configuration flag is true and
	    // the project remark is not empty.
	    if (ObjectChecker.isTrue(config.getConsiderTermProjRemarksWhileSuggestingTermCode())
		    && ObjectChecker.isNotEmptyOrNull(dtoAbsContrTermLine.fetchTermProjRemark())) {
		remarks += " - " + dtoAbsContrTermLine.fetchTermProjRemark();
	    }
	    if (ObjectChecker.isAnyNotEmptyOrNull(remarks, parents)) {
		remarks += parents;
	    }

	    SuggestionProvidedItem item = new SuggestionProvidedItem(appendTermCodes + dtoAbsContrTermLine.fetchTermCode(), remarks, "");
	    boolean sameOrEmptyWorkArea = ObjectChecker.areEqual(dtoAbsContrTermLine.fetchWorkArea(), workArea)
		    || ObjectChecker.isEmptyOrNull(workArea);
	    boolean samecCategOrEmpty = ObjectChecker.areEqual(dtoAbsContrTermLine.fetchCategory(), termCategory)
		    || ObjectChecker.isEmptyOrNull(termCategory);
	    boolean sameStandardOrEmpty = ObjectChecker.areEqual(dtoAbsContrTermLine.fetchStandTerm(),
		    standardTerm) || ObjectChecker.isEmptyOrNull(standardTerm);
	    boolean sameItemOrEmpty = ObjectChecker.areEqual(dtoAbsContrTermLine.fetchTermRemark(), termRemark)
		    || ObjectChecker.isEmptyOrNull(termRemark);

	    if (sameOrEmptyWorkArea && samecCategOrEmpty && sameStandardOrEmpty && sameItemOrEmpty) {
		suggestionList.addItem(item);
	    }
	}
	suggestionList.filter(context.fieldValueStr());
    }

    // Rejected terms are always skipped. Parent terms are also skipped when showMainTermCode is
    // false, except when the entity type is ContractorContract.
    private static boolean shouldSkipTermLine(ActionContext context, DTOContractingConfiguration config,
	    DTOIContractingTermLine dtoAbsContrTermLine, String type) {
	if (termCodeIsRejected(dtoAbsContrTermLine)) {
	    return true;
	}
	return ObjectChecker.isFalse(config.getShowMainTermCode())
		&& ObjectChecker.areEqual(type, ContractingTermType.Parent.toString())
		&& ObjectChecker.areNotEqual(context.getEntityType(), "ContractorContract");
    }

    private static boolean termCodeIsRejected(DTOIContractingTermLine line) {
	return ObjectChecker.areEqual(line.fetchTermStatus(), TermStatus.Rejected);
    }

    // Walks the parent chain upward through the terms list and appends an arrow, the ancestor's
    // term code and its remark in parentheses for each ancestor, e.g. a term under 1.1 under 1
    // gets two entries, 1.1 first. Returns an empty string when the configuration is null or its
    // flag is not true; the walk stops when a parent id is not found in the list.
    private static String fetchParentsStrIfNeeded(List<? extends DTOIContractingTermLine> terms,
	    DTOContractingConfiguration config, DTOIContractingTermLine dtoAbsContrTermLine) {
	String parents = "";
	if (config == null || ObjectChecker.isFalseOrNull(config.getAddParentTermsCodesWhenSuggestTerms())) {
	    return parents;
	}
	DTOIContractingTermLine parentLine = HasIDUtil.find(dtoAbsContrTermLine.fetchParentLineID(), terms);
	while (parentLine != null) {
	    parents += " \u2190 " + parentLine.fetchTermCode() + "(" + parentLine.fetchTermRemark() + ")";
	    parentLine = HasIDUtil.find(parentLine.fetchParentLineID(), terms);
	}

	return parents;
    }

    // Term code suggestions for condition lines: the terms of the execution document in "fromDoc",
    // plus leaf contract terms whose lower-cased code contains the typed text, each labelled with
    // its remark in parentheses.
    @SuggestionProvider(fieldId = "conditions.termCode", contextFields = { "contract", "fromDoc" })
    public SuggestionList filterTermCodeCon(ActionContext actionContext, EntityReferenceData contract,
	    EntityReferenceData fromDoc) {
	SuggestionList suggestionList = new SuggestionList();
	if (ObjectChecker.isNotEmptyOrNull(fromDoc)) {
	    List<SuggestionProvidedItem> fetchExecutionTerms = fetchCondExecutionTermCodes(actionContext, fromDoc);
	    for (SuggestionProvidedItem code : fetchExecutionTerms) {
		suggestionList.addItem(code);
	    }

	}
	if (ObjectChecker.isNotEmptyOrNull(contract)) {

	    List<? extends DTOAbsContrTermLine> fetchContractTerms = ExecutionPostActions.fetchContractTerms(actionContext,
		    contract);
	    for (DTOAbsContrTermLine dtoAbsContrTermLine : fetchContractTerms) {

		String type = CommonContrPostActions.fetchStandardTermType(actionContext, dtoAbsContrTermLine);
		if (dtoAbsContrTermLine.getTermCode().toLowerCase().contains(actionContext.fieldValueStr())
			&& ObjectChecker.areEqual(type, ContractingTermType.Leaf.toString())) {
		    String remarks = ObjectChecker.isEmptyOrNull(dtoAbsContrTermLine.getRemarks()) ? ""
			    : "(" + dtoAbsContrTermLine.getRemarks() + ")";
		    suggestionList
			    .addItem(new SuggestionProvidedItem(dtoAbsContrTermLine.getTermCode(), remarks, ""));
		}
	    }

	}
	return suggestionList;
    }

    // Lists the term codes and remarks of the lines of the execution document referenced by
    // fromDoc, loaded as a contractor or project execution according to the current entity type.
    @SuppressWarnings("rawtypes")
    private List<SuggestionProvidedItem> fetchCondExecutionTermCodes(ActionContext actionContext,
	    EntityReferenceData fromDoc) {
	List<SuggestionProvidedItem> termCodes = new ArrayList<>();
	List<? extends DTOAbsContrExecutionLine> executions = null;
	if (ObjectChecker.areEqual(actionContext.getEntityType(), "ContractorContrExtract")) {
	    DTOContractorContractExecution contractExecution = (DTOContractorContractExecution) ActionContextUtils
		    .getReference(actionContext, fromDoc);
	    executions = contractExecution.getExecutions();

	}
	if (ObjectChecker.areEqual(actionContext.getEntityType(), "ProjContrExtract")) {
	    DTOProjContractExecution execution = (DTOProjContractExecution) ActionContextUtils.getReference(actionContext, fromDoc);
	    executions = execution.getExecutions();
	}

	for (DTOAbsContrExecutionLine dtoAbsContrExecutionLine : executions) {
	    termCodes.add(new SuggestionProvidedItem(dtoAbsContrExecutionLine.getTermCode(),
		    dtoAbsContrExecutionLine.getRemarks(), ""));
	}
	return termCodes;

    }

    // Loads the execution document the same way as fetchCondExecutionTermCodes, then passes its
    // lines through addSuggestionForLineIfApplicable with the line filters.
    @SuppressWarnings("rawtypes")
    private void fetchTermExecutionTermCodes(ActionContext actionContext, EntityReferenceData fromDoc,
	    EntityReferenceData workArea,
	    EntityReferenceData termCategory,
	    EntityReferenceData standardTerm, String termRemark, SuggestionList suggestionList) {

	List<? extends DTOAbsContrExecutionLine> executions = null;
	if (ObjectChecker.areEqual(actionContext.getEntityType(), "ContractorContrExtract")) {
	    DTOContractorContractExecution contractExecution = (DTOContractorContractExecution) ActionContextUtils
		    .getReference(actionContext, fromDoc);
	    executions = contractExecution.getExecutions();

	}
	if (ObjectChecker.areEqual(actionContext.getEntityType(), "ProjContrExtract")) {
	    DTOProjContractExecution execution = (DTOProjContractExecution) ActionContextUtils.getReference(actionContext, fromDoc);
	    executions = execution.getExecutions();
	}
	addSuggestionForLineIfApplicable(workArea, termCategory, standardTerm, termRemark, suggestionList,
		executions, actionContext);

    }

    // Paid quantity post-action for both extract types, receiving the whole line, the header money
    // and the column sums. It updates the line quantity, sets total quantity to paid plus previous
    // quantity, and refreshes phase price percent, original unit price and phase-adjusted unit
    // price from the contract term. It then passes the line, money, sums and values built so far
    // to PurchaseOrderInvoicePostActions.postPrimeQty, whose result is returned. An empty or zero
    // quantity returns no values.
    @PostActors({ //
	    @PostActor(entityTypes = { "ProjContrExtract" }, value = "details.paidQty", //
		    contextFields = { "id", "fromDoc", "supplier", "valueDate", "____ALL_LINE___details", "money",
			    "details.phase", "details.price.unitPrice", "contract", "details.termCode" }, //
		    sums = { "details.price.price", //
			    "details.price.discount1.afterValue",
			    "details.price.discount2.afterValue",
			    "details.price.discount3.afterValue", //
			    "details.price.discount4.afterValue",
			    "details.price.discount5.afterValue",
			    "details.price.discount6.afterValue", //
			    "details.price.discount7.afterValue",
			    "details.price.discount8.afterValue", //
			    "details.price.headerDicount.value", //
			    "details.price.headerDicount.afterValue", //
			    "details.price.netValue", //
			    "details.price.tax2.afterValue", //
			    "details.price.tax4.afterValue", //
			    "details.price.discount1.value", //
			    "details.price.discount2.value",
			    "details.price.discount3.value", //
			    "details.price.discount4.value",
			    "details.price.discount5.value",
			    "details.price.discount6.value", //
			    "details.price.discount7.value",
			    "details.price.discount8.value", //
			    "details.price.tax1.value", //
			    "details.price.tax2.value",
			    "details.price.tax3.value", "details.price.tax4.value" //
		    }//
	    ), //
	    @PostActor(entityTypes = { "ContractorContrExtract" }, value = "details.paidQty", //
		    contextFields = { "id", "fromDoc", "supplier", "valueDate", "____ALL_LINE___details", "money",
			    "details.phase", "details.price.unitPrice", "contract", "details.termCode" }, //
		    sums = { "details.price.price", //
			    "details.price.discount1.afterValue",
			    "details.price.discount2.afterValue",
			    "details.price.discount3.afterValue", //
			    "details.price.discount4.afterValue",
			    "details.price.discount5.afterValue",
			    "details.price.discount6.afterValue", //
			    "details.price.discount7.afterValue",
			    "details.price.discount8.afterValue", //
			    "details.price.headerDicount.value", //
			    "details.price.headerDicount.afterValue", //
			    "details.price.netValue", //
			    "details.price.tax2.afterValue", //
			    "details.price.tax4.afterValue", //
			    "details.price.discount1.value", //
			    "details.price.discount2.value",
			    "details.price.discount3.value", //
			    "details.price.discount4.value",
			    "details.price.discount5.value",
			    "details.price.discount6.value", //
			    "details.price.discount7.value",
			    "details.price.discount8.value", //
			    "details.price.tax1.value", //
			    "details.price.tax2.value",
			    "details.price.tax3.value", "details.price.tax4.value" //
		    }//
	    ) //

    })
    public static ListOfGenericValues postPaidQty(ActionContext context, String id, EntityReferenceData fromDoc,
	    EntityReferenceData supplier, Date valueDate, FlatObject line, FlatObject flatMoney,
	    EntityReferenceData phase, BigDecimal unitPrice,
	    EntityReferenceData contract, String termCode, //
	    BigDecimal sumPrice, //
	    BigDecimal sumDiscount1, BigDecimal sumDiscount2, BigDecimal sumDiscount3, BigDecimal sumDiscount4,
	    BigDecimal sumDiscount5, BigDecimal sumDiscount6, BigDecimal sumDiscount7, BigDecimal sumDiscount8, //
	    BigDecimal headerDiscount, BigDecimal sumHeaderDiscount, //
	    BigDecimal sumNetValue, //
	    BigDecimal aftertax2, BigDecimal aftertax4, //
	    BigDecimal sumD1, BigDecimal sumD2, BigDecimal sumD3, BigDecimal sumD4, BigDecimal sumD5, BigDecimal sumD6,
	    BigDecimal sumD7, BigDecimal sumD8, //
	    BigDecimal sumT1, BigDecimal sumT2, BigDecimal sumT3, BigDecimal sumT4) {
	IDTOInvoiceLine dto = InvoicesPostActions.prepareLine(line);
	ListOfGenericValues genericValues = new ListOfGenericValues();
	BigDecimal qty = (BigDecimal) context.getFieldValue();
	if (ObjectChecker.isEmptyOrZero(qty)) {
	    return genericValues;
	}
	dto.updateQtyVal(qty);
	if (dto instanceof DTOAbsContrExtractLine) {
	    DTOAbsContrExtractLine extractLine = (DTOAbsContrExtractLine) dto;
	    // Paid plus previous quantity, e.g. 30 + 40 = 70; both must be set on the prepared line.
	    genericValues.addValue("details.totalQty", extractLine.getPaidQty().add(extractLine.getPreviousQty()));
	}
	List<? extends DTOAbsContrTermLine> fetchContractTerms = ExecutionPostActions.fetchContractTerms(context, contract);
	DTOAbsContrTermLine dtoAbsContrTermLine = ExecutionPostActions.fetchLineFromContract(termCode,
		fetchContractTerms);
	if (ObjectChecker.isNotEmptyOrNull(dtoAbsContrTermLine)) {
	    BigDecimal phasePercent = findPhasePercent(dtoAbsContrTermLine, phase);
	    genericValues.addValue("details.phasePricePercent", phasePercent);

	    BigDecimal termUnitPrice = dtoAbsContrTermLine.getUnitPrice();
	    genericValues.addValue("details.originalUnitPrice",
		    termUnitPrice);

	    // The term unit price is scaled only when a phase percent is set and differs from 100.
	    if (ObjectChecker.isNotEmptyOrZero(phasePercent)
		    && ObjectChecker.areNotEqual(phasePercent, BigDecimal.valueOf(100))) {
		termUnitPrice = NaMaMath.calcPercentageValue(termUnitPrice, phasePercent);

	    }
	    genericValues.addValue("details.price.unitPrice", termUnitPrice);
	}
	// The values built so far are passed in, and the list postPrimeQty returns becomes the result.
	genericValues = PurchaseOrderInvoicePostActions.postPrimeQty(context, id, fromDoc, supplier, valueDate, line,
		flatMoney, null, true, true, sumPrice, sumDiscount1, sumDiscount2, sumDiscount3, sumDiscount4, sumDiscount5,
		sumDiscount6, sumDiscount7, sumDiscount8, headerDiscount, sumHeaderDiscount, sumNetValue, dto,
		genericValues, qty, aftertax2, aftertax4, sumD1, sumD2, sumD3, sumD4, sumD5, sumD6, sumD7, sumD8, sumT1,
		sumT2, sumT3, sumT4, null, null, null, null, null, null, null, null);
	return genericValues;

    }

    // Searcher for "fromDoc": narrows by customer, project and contract when given, and when the
    // searched type is one of the execution types, offers only executions not yet extracted.
    @SearcherContext(fieldId = "fromDoc", contextFields = { "contract",
	    "customer", "project",
    })
    public DTOCriteria filterFromDDoc(ActionContext actionContext, EntityReferenceData contract,
	    EntityReferenceData customer,
	    EntityReferenceData project) {

	DTOExpressionBuilder expression = DTOCriteriaBuilder.create().dummy();
	if (ObjectChecker.isNotEmptyOrNull(customer)) {
	    expression = expression.and().field("customer").equal(customer.getId());
	}
	if (ObjectChecker.isNotEmptyOrNull(project)) {
	    expression = expression.and().field("project").equal(project.getId());
	}
	if (ObjectChecker.isNotEmptyOrNull(contract)) {
	    expression = expression.and().field("contract").equal(contract.getId());
	}
	if (ObjectChecker.isAnyEqualToFirst(actionContext.getFilteredTypeForSearcherContext(),
		"ContractorContractExecution",
		"ProjContractExecution")) {
	    expression = expression.and().field("extracted").
		    equal("false");
	}

	return expression.build();
    }

    // Condition documents for the entered contract with a remaining value above zero, linked
    // through the project contract for project extracts and through the contractor contract
    // otherwise. Returns null when no contract is entered.
    @SearcherContext(fieldId = "conditions.conditionDoc", contextFields = { "contract" })
    public DTOCriteria filterConditionDoc(ActionContext context, EntityReferenceData contract) {
	if (contract == null) {
	    return null;
	}
	if (ObjectChecker.areEqual(context.getEntityType(), "ProjContrExtract")) {
	    return DTOCriteriaBuilder.create().field("projContract.id").equal(contract.getId()).and()
		    .field("remainingValue").greaterThan("0").build();
	}

	return DTOCriteriaBuilder.create().field("contractorContract.id").equal(contract.getId()).and()
		.field("remainingValue").greaterThan("0").build();
    }

    // Adds one extract condition line per line of the chosen condition document, using the project
    // or contractor condition line class by entity type, with the deduction value from
    // calcPaidAmountForConditionPaymentLine. The new lines are appended to the existing ones,
    // lines with neither condition nor term code are dropped, and the whole grid is returned.
    @PostActor(value = "conditions.conditionDoc", contextFields = { "money.netValue", "type", "conditions",
    })
    public <T extends DTOAbsExtractConditionLine> ListOfGenericValues postConditionDoc(ActionContext context,
	    BigDecimal netValue, String extractType, List<T> conditionLines) {
	ListOfGenericValues values = new ListOfGenericValues();
	IDTOConditionDoc conditionDoc = (IDTOConditionDoc) ActionContextUtils.getReference(context,
		(EntityReferenceData) context.fieldValue());
	if (ObjectChecker.isEmptyOrNull(conditionDoc)) {
	    return values;
	}
	List<T> newLines = new ArrayList<T>();
	for (IDTOConditionLine line : conditionDoc.conditionLines()) {
	    Class<T> lineClass = null;
	    if (ObjectChecker.areEqual(context.getEntityType(), "ProjContrExtract")) {
		lineClass = (Class<T>) DTOProjExtractCondLine.class;
	    } else if (ObjectChecker.areEqual(context.getEntityType(), "ContractorContrExtract")) {
		lineClass = (Class<T>) DTOContractorExtractCondLine.class;
	    }
	    // Entity types other than the two extracts add no lines.
	    if (lineClass == null) {
		continue;
	    }
	    T extractLine = ObjectCreatorUtil.creator(lineClass).create();
	    extractLine.setTermCode(line.getTermCode());
	    extractLine.setConditionDoc((EntityReferenceData) context.fieldValue());
	    extractLine.setContractingCondition(line.getContractingCondition());
	    extractLine.setDeductionValue(calcPaidAmountForConditionPaymentLine(line, netValue, extractType));
	    newLines.add(extractLine);
	}

	conditionLines.addAll(newLines);
	// This also drops empty rows that were already in the grid before the merge.
	conditionLines.removeIf(l -> ObjectChecker.areAllEmptyOrNull(l.getContractingCondition(), l.getTermCode()));
	values.addValue("conditions",
		FlatObjectUtilies.processCollection(conditionLines, "conditions"));

	return values;
    }

    // Amount this extract pays off a condition document line: the whole remaining value for
    // FirstNextExtract lines or for any Final extract; for FixedValueWithEveryExtract the smaller
    // of payment value and remaining value; for PercentageWithEveryExtract the smaller of that
    // percentage of the due value and the remaining value. Other methods give zero, as does a null
    // result. Example: fixed payment value 500 with 300 remaining gives 300.
    private BigDecimal calcPaidAmountForConditionPaymentLine(IDTOConditionLine line, BigDecimal netValue,
	    String extractType) {
	BigDecimal paymentDocValue = BigDecimal.ZERO;

	if (ObjectChecker.areEqual(line.getPaymentMethod(), AdvancePaymentMethod.FirstNextExtract)
		|| ObjectChecker.areEqual(extractType, ContractingExtractType.Final)) {
	    paymentDocValue = line.getRemainingValue();
	} else if (ObjectChecker.areEqual(line.getPaymentMethod(), AdvancePaymentMethod.FinalExtract)
		&& ObjectChecker.areEqual(extractType, ContractingExtractType.Final)) {
	    paymentDocValue = line.getRemainingValue();
	} else if (ObjectChecker.areEqual(line.getPaymentMethod(), AdvancePaymentMethod.FixedValueWithEveryExtract)) {
	    paymentDocValue = NaMaMath.getMin(line.getPaymentValue(), line.getRemainingValue());
	} else if (ObjectChecker.areEqual(line.getPaymentMethod(), AdvancePaymentMethod.PercentageWithEveryExtract)) {
	    paymentDocValue = NaMaMath.getMin(NaMaMath.calcPercentageValue(line.getDueValue(), line.getPaymentPercent()),
		    line.getRemainingValue());
	}

	return NaMaMath.zeroIfNull(paymentDocValue);

    }

    // Suggests term codes for the project term code field from the project contract terms,
    // filtered by work area only.
    @SuggestionProvider(entityTypes = "ContractorContrExtract", fieldId = "details.projTermCode", contextFields = {
	    "projContract", "details.workArea" })
    public SuggestionList suggestProjCodeInTerms(ActionContext actionContext, EntityReferenceData contract,
	    EntityReferenceData workArea) {
	SuggestionList list = new SuggestionList();
	if (ObjectChecker.isNotEmptyOrNull(contract)) {
	    List<? extends DTOAbsContrTermLine> fetchContractTerms = ExecutionPostActions
		    .fetchContractTerms(actionContext, contract);
	    addSuggestionForLineIfApplicable(workArea, null, null, "", list, fetchContractTerms, actionContext);
	}
	return list;
    }

    // When a project term code is chosen on a contractor extract line with no term code yet, finds
    // the contractor contract term carrying that project term code and fills the line from it. A
    // line that already has a term code, or an empty contract, gets no updates.
    @PostActor(entityTypes = { "ContractorContrExtract" }, value = "details.projTermCode", contextFields = { "contract",
	    "details.termCode", })
    public ListOfGenericValues postProjTermCode(ActionContext actionContext, EntityReferenceData contractorContract,
	    String termCode) {

	ListOfGenericValues values = new ListOfGenericValues();
	String projTermCode = (String) actionContext.fieldValue();
	if (ObjectChecker.isEmptyOrNull(contractorContract)) {
	    return values;
	}
	if (ObjectChecker.isNotEmptyOrNull(termCode)) {
	    return values;
	}

	DTOContractorContract projectContract = (DTOContractorContract) ActionContextUtils
		.getReference(actionContext, contractorContract);
	List<DTOContractorContractTermLine> terms = projectContract.getTerms();
	updateContrExtractLine(values, projTermCode, terms);
	return values;

    }

    // Uses the first term whose project term code equals the chosen one; no match adds nothing.
    private void updateContrExtractLine(ListOfGenericValues values, String projTermCode,
	    List<DTOContractorContractTermLine> terms) {
	DTOContractorContractTermLine line = terms.stream()//
		.filter(l -> ObjectChecker.areEqual(l.getProjTermCode(), projTermCode))//
		.findFirst().orElse(null);

	if (ObjectChecker.isEmptyOrNull(line)) {
	    return;
	}
	values.addValue("details.termCode", line.getTermCode());
	values.addValue("details.projTermCode", line.getProjTermCode());
	values.addValue("details.projRemark", line.getProjRemark());
	values.addValue("details.contractedQty", line.getQuantity());
	values.addValue("details.unitCost", line.getUnitCost());
	values.addValue("details.uom", line.getUom());
	values.addValue("details.contractingUOM", line.getContractingUOM());
	values.addValue("details.totalCost", line.getTotalCost());
	values.addValue("details.termRemark", line.getRemarks());
	values.addValue("details.treatAsDetail", line.getTreatAsDetail());
	values.addValue("details.standardTerm", line.getStandardTerm());

    }

    // Recalculates quantity and price when count, a dimension or the discounted quantity changes,
    // delegating to TermSheetPostActions.calcQtyAndUpdatePrice and passing the "details" prefix
    // and "details.paidQty".
    @PostActors({ //
	    @PostActor(value = "details.count", contextFields = { "details.count", "details.length", "details.width",
		    "details.height", "details.discountedQty", "details.totalCost", "details.unitCost",
		    "details.contractedQty" }),
	    @PostActor(value = "details.length", contextFields = { "details.count", "details.length", "details.width",
		    "details.height", "details.discountedQty", "details.totalCost", "details.unitCost",
		    "details.contractedQty" }),
	    @PostActor(value = "details.width", contextFields = { "details.count", "details.length", "details.width",
		    "details.height", "details.discountedQty", "details.totalCost", "details.unitCost",
		    "details.contractedQty" }),
	    @PostActor(value = "details.height", contextFields = { "details.count", "details.length", "details.width",
		    "details.height", "details.discountedQty", "details.totalCost", "details.unitCost",
		    "details.contractedQty" }),
	    @PostActor(value = "details.discountedQty", contextFields = { "details.count", "details.length",
		    "details.width", "details.height", "details.discountedQty", "details.totalCost", "details.unitCost",
		    "details.contractedQty" })

    })
    public ListOfGenericValues postCountAndDimensions(ActionContext context, BigDecimal count, BigDecimal length,
	    BigDecimal width, BigDecimal height, BigDecimal discountedQty, BigDecimal totalCost, BigDecimal unitCost,
	    BigDecimal qty) {
	ListOfGenericValues values = new ListOfGenericValues();
	TermSheetPostActions.calcQtyAndUpdatePrice(context, null, width, height, length, totalCost, unitCost,
		BigDecimal.ZERO, BigDecimal.ZERO, count, values, qty, discountedQty, "details", "details.paidQty");
	return values;
    }

    // Suggests the contractor contract's non-empty installment codes, with their remarks and
    // second text, filtered by the typed text.
    @SuggestionProvider(entityTypes = "ContractorContrExtract", fieldId = "scheduleLines.installmentCode", contextFields = {
	    "contract" })

    public SuggestionList suggestInstallmentCode(ActionContext context, EntityReferenceData contractRef) {
	SuggestionList list = new SuggestionList();

	DTOContractorContract contract = (DTOContractorContract) ActionContextUtils.getReference(context, contractRef);

	if (ObjectChecker.isEmptyOrNull(contract)) {
	    return list;
	}

	List<SuggestionProvidedItem> codes = contract.getScheduleLines().stream()
		.filter(l -> ObjectChecker.isNotEmptyOrNull(l.getInstallmentCode()))
		.map(l -> new SuggestionProvidedItem(l.getInstallmentCode(), l.getRemarks(), l.getText2()))
		.collect(Collectors.toList());
	list.getSuggestions().addAll(codes);
	list.filter(context.fieldValueStr());
	return list;
    }

    // Fills a schedule line from the contractor contract's first schedule line with the chosen
    // installment code; nothing is returned when the contract or the installment is not found.
    @PostActor(entityTypes = { "ContractorContrExtract" }, value = "scheduleLines.installmentCode", contextFields = {
	    "contract" })
    public ListOfGenericValues postInstallmentCode(ActionContext context, EntityReferenceData contractRef) {

	ListOfGenericValues values = new ListOfGenericValues();

	DTOContractorContract contract = (DTOContractorContract) ActionContextUtils.getReference(context, contractRef);
	if (ObjectChecker.isEmptyOrNull(contract)) {
	    return values;
	}

	DTOContContractSchedulePayLine schedulePayLine = contract.getScheduleLines().stream()//
		.filter(l -> ObjectChecker.isNotEmptyOrNull(l.getInstallmentCode())
			&& ObjectChecker.areEqual(l.getInstallmentCode(), context.fieldValue()))//
		.findFirst().orElse(null);

	if (ObjectChecker.isEmptyOrNull(schedulePayLine)) {
	    return values;
	}
	values.addValue("scheduleLines.remarks", schedulePayLine.getRemarks());
	values.addValue("scheduleLines.paymentPercent", schedulePayLine.getPaymentPercent());
	values.addValue("scheduleLines.paymentValue", schedulePayLine.getPaymentValue());
	values.addValue("scheduleLines.paidValue", schedulePayLine.getPaidValue());
	values.addValue("scheduleLines.systemPaid", schedulePayLine.getSystemPaid());
	values.addValue("scheduleLines.remaining", schedulePayLine.getRemaining());
	values.addValue("scheduleLines.paymentDate", schedulePayLine.getPaymentDate());
	values.addValue("scheduleLines.paid", schedulePayLine.getPaid());

	return values;

    }

}
