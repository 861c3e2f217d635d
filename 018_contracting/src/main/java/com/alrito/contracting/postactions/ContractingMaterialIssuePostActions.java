/*
 * Handles GUI events for contracting material issue, return and purchase documents: it supplies
 * suggestions, narrows searcher criteria and, through post-actors and one GUI action, fills fields
 * whose values depend on a chosen contract or term analysis card. Each post-actor returns a
 * ListOfGenericValues keyed by field path, and detail collections are flattened under "details"
 * with FlatObjectUtilies.processCollection. A term analysis card drives most of the logic:
 * choosing one builds issue lines from its item lines, choosing an analysis term code fills one
 * line's item, quantity and price, and a contracting module flag can limit item suggestions and
 * searches to the card's items. Choosing a contract copies its project and, unless a flag says
 * otherwise, one detail line per contract term. The two card post-actors share detailsCreator,
 * fetchContractOfAnalysisCard and createIssueLineFromAnalysisLine.
 */
package com.alrito.contracting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.CollectAnalyticalTermCodesLineRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.contracting.contracts.common.ContractingUtilityWs;
import com.alrito.modules.contracting.contracts.common.DTOContractingConfiguration;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrTermLine;
import com.alrito.modules.contracting.contracts.details.DTOAbsContractingIssueLine;
import com.alrito.modules.contracting.contracts.details.DTOAnalysisItemLine;
import com.alrito.modules.contracting.contracts.details.DTOContractingIssueReqLine;
import com.alrito.modules.contracting.contracts.details.DTOProjContractTermLine;
import com.alrito.modules.contracting.contracts.details.GeneratedDTOAbsAnalysisCardLine;
import com.alrito.modules.contracting.contracts.entities.DTOAbstractContract;
import com.alrito.modules.contracting.contracts.entities.DTOContractingDirectCost;
import com.alrito.modules.contracting.contracts.entities.DTOContractingStandardTerm;
import com.alrito.modules.contracting.contracts.entities.DTOProjectContract;
import com.alrito.modules.contracting.contracts.entities.DTOTermAnalysisCard;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocResult;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.modules.supplychain.enums.ItemType;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions;
import com.alrito.supplychain.inventory.postactions.InvTransCommon;
import com.alrito.supplychain.inventory.postactions.SuggestItemCodeParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The actions apply to these eight entity types; some handlers below narrow this further with
 * their own entityTypes.
 */
@ActionsClass(entityTypes = { "ContractingMaterialIssue", "ContractorMaterialIssue", "ContractorMaterialIssueRequest", "ContractingMaterialReturn",
"ContractorMaterialReturn", "ContractingMaterialIssueReq", "ContractingPurchaseOrder", "ContractingPurchaseRequest" })
public class ContractingMaterialIssuePostActions {

    // The same provider serves three term code fields on the detail lines, so all three get their
    // suggestions from the same contract.
    @SuggestionProviders({@SuggestionProvider(fieldId = "details.termCode", contextFields = {"contract", "contractorContract"}), @SuggestionProvider(fieldId = "details.executiveTermCode", contextFields = {"contract", "contractorContract"}),
        @SuggestionProvider(fieldId = "details.estimatedTermCode", contextFields = { "contract", "contractorContract" }) })
    public SuggestionList suggestTermCode(ActionContext actionContext, EntityReferenceData contract, EntityReferenceData contractorContract) {
	SuggestionList list = new SuggestionList();
	EntityReferenceData theContract;
	// Contractor-side documents take their terms from contractorContract. For example, a
	// ContractorMaterialReturn uses contractorContract, while a ContractingMaterialIssue uses
	// contract.
	if (ObjectChecker.isAnyEqualToFirst(actionContext.getEntityType(), new String[] { "ContractorMaterialIssue", "ContractorMaterialIssueRequest", "ContractorMaterialReturn" }))
	    theContract = contractorContract;
	else
	    theContract = contract;
	MiscContractingInvPostActions.termCodeSuggestion(actionContext, theContract, list);
	return list;
    }

    @SuggestionProvider(fieldId = "details.analysisTermCode", contextFields = { "contract", "details.termAnalysisCardRef", "details.termCode" })
    public SuggestionList suggestAnalysisTermCode(ActionContext actionContext, EntityReferenceData contract, EntityReferenceData lineAnalysisCard, String termCode) {
	return MiscContractingInvPostActions.analysisTermCodeSuggestion(actionContext, contract, lineAnalysisCard, termCode);
    }
    
    @SuggestionProvider(fieldId = "details.item.itemCode", entityTypes = {"ContractingPurchaseOrder", "ContractingPurchaseRequest"}, contextFields = {"supplier", "details.orginDoc", "fromDoc", "warehouse", "details.termAnalysisCardRef"})
    public SuggestionList suggestItemCodeFromAnalysisCard(ActionContext context, EntityReferenceData supplier, EntityReferenceData originDoc, EntityReferenceData fromDoc, EntityReferenceData warehouse, EntityReferenceData termAnalysisCardRef) {
	// With the module flag on, only items referenced by the line's analysis card are offered. A
	// missing card, or a card whose lines reference no inventory item, yields an empty list rather
	// than falling back to all items.
	if (isShowItemsInAnalysisCardOnly()) {
	    List<String> itemIds = getItemIdsFromAnalysisCard(context, termAnalysisCardRef);
	    if (ObjectChecker.isEmptyOrNull(itemIds))
		return new SuggestionList();
	    // The text typed so far comes from fieldValueStr and is passed as the code to match; the
	    // item id restriction is applied on top of the usual supplier, document and warehouse
	    // context.
	    SuggestItemCodeParams params = new SuggestItemCodeParams().setCode(context.fieldValueStr())
		    .setContext(context).setCustomerOrSupplier(supplier).setOriginDoc(originDoc)
		    .setFromDoc(fromDoc).setWareHouse(warehouse).setLimitToItemIds(itemIds);
	    return InvTransCommon.suggestItemCode2(params);
	}
	// With the flag off, this is the standard item suggestion; the nulls fill parameters this
	// document type does not use.
	return InvTransCommon.suggestItemCode(context, supplier, null, originDoc, null, null, fromDoc, warehouse);
    }
    
    @SearcherContext(fieldId = "details.item.item", entityTypes = {"ContractingPurchaseOrder", "ContractingPurchaseRequest"}, contextFields = {"supplier", "details.orginDoc", "fromDoc", "warehouse", "details.termAnalysisCardRef"})
    public DTOCriteria filterItemFromAnalysisCard(ActionContext context, EntityReferenceData supplier, EntityReferenceData originDoc, EntityReferenceData fromDoc, EntityReferenceData warehouse, EntityReferenceData termAnalysisCardRef) {
	// Mirrors suggestItemCodeFromAnalysisCard, so the search dialog and the suggestion list apply
	// the same restriction.
	if (isShowItemsInAnalysisCardOnly()) {
	    List<String> itemIds = getItemIdsFromAnalysisCard(context, termAnalysisCardRef);
	    if (ObjectChecker.isEmptyOrNull(itemIds))
		return DTOCriteriaBuilder.create().field("id").isNull().build();
	    return DTOCriteriaBuilder.create().field("id").in(itemIds).build();
	}
	return InvTransCommon.filterItem(context, supplier, null, originDoc, fromDoc, warehouse);
    }

    // A missing contracting configuration is treated the same as the flag being off.
    private boolean isShowItemsInAnalysisCardOnly() {
	DTOContractingConfiguration config = ActionContextUtils.fetchModuleConfig("contracting", DTOContractingConfiguration.class);
	return config != null && ObjectChecker.isTrue(config.getShowItemsInAnalysisCardOnly());
    }

    // Returns null, not an empty list, when the reference is empty, the card cannot be loaded or
    // it has no lines; callers test with isEmptyOrNull, so either result is handled. Example:
    // lines referencing items A, B and A, plus one line with no item, give [A, B].
    private List<String> getItemIdsFromAnalysisCard(ActionContext context, EntityReferenceData termAnalysisCardRef) {
	if (ObjectChecker.isEmptyOrNull(termAnalysisCardRef))
	    return null;
	DTOTermAnalysisCard analysisCard = ActionContextUtils.getReference(context, termAnalysisCardRef);
	if(!ObjectChecker.isEmptyOrNull(analysisCard) && !ObjectChecker.isEmptyOrNull(analysisCard.getItems()))
	{
	    return  analysisCard.getItems().stream().map(GeneratedDTOAbsAnalysisCardLine::getInvItem)
			.filter(ObjectChecker::isNotEmptyOrNull)
			.map(EntityReferenceData::getId)
			.distinct().toList();
	}
	return null;
    }

    @PostActors({@PostActor(entityTypes = {"ContractingMaterialIssue", "ContractingMaterialIssueReq"}, value = "details.termAnalysisCardRef"), 
	@PostActor(entityTypes = {"ContractingPurchaseOrder", "ContractingPurchaseRequest"}, value = "details.termAnalysisCardRef")})
    public ListOfGenericValues postAnalysisTermOnLines(ActionContext context) {
	ListOfGenericValues values = new ListOfGenericValues();
	// The flag comes from the term-cached configuration, and a null value counts as false, so by
	// default choosing a card on a line adds nothing.
	Boolean addTermAnalysisCardLines = ActionContextUtils.getTermCachedField(context, "termConfig.addTermAnalysisCardLines");
	if (ObjectChecker.isFalseOrNull(addTermAnalysisCardLines))
	    return values;

	// The cast relies on the triggering field holding an EntityReferenceData.
	EntityReferenceData termAnalysisCardRef = (EntityReferenceData) context.fieldValue();
	DTOTermAnalysisCard analysisCard = ActionContextUtils.getReference(context, termAnalysisCardRef);
	if (ObjectChecker.isEmptyOrNull(analysisCard))
	    return values;

	// The contract is resolved once per card and passed to each line so that term remarks can be
	// taken from the contract.
	DTOAbstractContract contract = fetchContractOfAnalysisCard(context, analysisCard);
	ObjectCreator<DTOAbsContractingIssueLine> creator = detailsCreator(context);
	List<DTOAbsContractingIssueLine> issueLines = new ArrayList<DTOAbsContractingIssueLine>();

	for (DTOAnalysisItemLine line : analysisCard.getItems()) {
	    // Lines are skipped when their inventory item is not of Stock type or when they have no
	    // available quantity. A line with no inventory item at all is still kept here, whereas
	    // postTermAnalysisCard skips it.
	    if ((ObjectChecker.isNotEmptyOrNull(line.getInvItem()) && ObjectChecker.areNotEqual(line.getInvItem().get("itemType"), ItemType.Stock))
		    || ObjectChecker.isEmptyOrNull(line.getAvailableQty()))
		continue;
	    issueLines.add(createIssueLineFromAnalysisLine(creator.create(), contract, line, termAnalysisCardRef));
	}

	// The built lines replace nothing themselves; they are returned as the flattened "details"
	// value for the GUI to apply.
	return values.addValue("details", FlatObjectUtilies.processCollection(issueLines, "details"));
    }

    // The concrete detail line class is calculated from the entity type, so each document type
    // gets its own subclass of DTOAbsContractingIssueLine.
    private static ObjectCreator<DTOAbsContractingIssueLine> detailsCreator(ActionContext context) {
	Class<DTOAbsContractingIssueLine> klass = DTOClassCalculator.calcDetailsClass(context.getEntityType(), "details");
	return ObjectCreatorUtil.creator(klass);
    }

    // Tries projectContract, then assayDoc, then fromDoc, and keeps the first non-empty one,
    // asking only for a DTOAbstractContract. createIssueLineFromAnalysisLine accepts a null
    // contract.
    private static DTOAbstractContract fetchContractOfAnalysisCard(ActionContext context, DTOTermAnalysisCard analysisCard) {
	return ActionContextUtils.getReferenceIfInstanceOf(context,
		ObjectChecker.getFirstNotEmptyObj(analysisCard.getProjectContract(), analysisCard.getAssayDoc(), analysisCard.getFromDoc()), DTOAbstractContract.class);
    }

    @SuppressWarnings("unchecked")
    private DTOAbsContractingIssueLine createIssueLineFromAnalysisLine(DTOAbsContractingIssueLine issueLine, DTOAbstractContract contract, DTOAnalysisItemLine line,
	    EntityReferenceData termAnalysisCardRef) {
	issueLine.setTermAnalysisCardRef(termAnalysisCardRef);
	issueLine.setContract(line.getContract());
	issueLine.setAnalysisTermCode(line.getAnalysisTermCode());
	issueLine.setTermCode(line.getTermCode());
	issueLine.setTermRemark(line.getTermRemark());
	// The term remark first takes the card line's remark. If the contract has a term with the same
	// code and that term has remarks or projRemark, the first non-empty of these replaces it.
	// Example: remarks empty and projRemark "Phase 2" gives "Phase 2".
	if (contract != null) {
	    DTOAbsContrTermLine cl = contract.fetchContractTerms().stream().filter(tl -> ObjectChecker.areEqual(tl.getTermCode(), line.getTermCode())).findFirst()
		    .orElse(null);
	    if (cl != null && ObjectChecker.isAnyNotEmptyOrNull(cl.getRemarks(), cl.getProjRemark())) {
		issueLine.setTermRemark(ObjectChecker.<String>getFirstNotEmptyObj(cl.getRemarks(), cl.getProjRemark()));
	    }
	}
	// analysisTermRemark always keeps the card line's own remark, even when termRemark was
	// replaced from the contract above.
	issueLine.setAnalysisTermRemark(line.getTermRemark());
	issueLine.setStandardTerm(line.getStandardTerm());
	issueLine.setItem(DTOInvItemRef.fromItem(line.getInvItem()));
	issueLine.setUnitCost(line.getUnitCost());
	// updateNulls is called on the new quantity before the nested getQuantity().getPrimeQty()
	// chain below is used.
	issueLine.setQuantity(new DTOUserQuantity());
	issueLine.getQuantity().updateNulls();
	// The issued quantity defaults to the card line's available quantity, expressed in the card
	// line's unit of measure.
	issueLine.getQuantity().getQuantity().getPrimeQty().setValue(line.getAvailableQty());
	issueLine.getQuantity().getQuantity().getPrimeQty().setUom(line.getItemUom());
	return issueLine;
    }

    @PostActor(value = "details.analysisTermCode", contextFields = { "contract", "details.termAnalysisCardRef", "details.termCode" })
    public ListOfGenericValues postAnalysisTerm(ActionContext context, EntityReferenceData contract, EntityReferenceData lineAnalysisCard, String termCode) {
	ListOfGenericValues values = new ListOfGenericValues();

	// When the code is cleared, nothing is posted, not even the shared values from
	// MiscContractingInvPostActions.
	if (ObjectChecker.isEmptyOrNull(context.fieldValue()))
	    return values;

	// The shared helper adds its values to the same list first; the item, quantity and price
	// values added below are added after them.
	MiscContractingInvPostActions.postAnalysisTermCode(context, contract, lineAnalysisCard, termCode, values);

	// Without a card on the line, only the shared values are returned.
	if (lineAnalysisCard == null)
	    return values;

	DTOTermAnalysisCard analysisCard = ActionContextUtils.getReference(context, lineAnalysisCard);
	// Picks the first card line whose analysis term code equals the code just entered; duplicates
	// after the first are ignored.
	DTOAnalysisItemLine analysisItemLine = analysisCard.getItems().stream().filter(i -> ObjectChecker.areEqual(i.getAnalysisTermCode(), context.fieldValue())).findFirst()
		.orElse(null);
	if (analysisItemLine != null) {
	    EntityReferenceData itemRef = analysisItemLine.getInvItem();
	    // When the card line has no inventory item, the item is taken from the direct cost entity
	    // the line references, if that entity can be loaded.
	    if (itemRef == null) {
		DTOContractingDirectCost contractingDirectCost = ActionContextUtils.getReference(context, analysisItemLine.getItem());
		if (ObjectChecker.isNotEmptyOrNull(contractingDirectCost))
		    itemRef = contractingDirectCost.getInvItem();
	    }

	    if (itemRef != null) {
		// The item reference is posted first, then the values postInvItem derives for it on the
		// context's value date, and then the item code.
		values.addValue("details.item.item", itemRef);
		values.updateValuesFrom(BasicSCDocumentPostActions.postInvItem(context, itemRef, itemRef.getCode(), context.getValueDate(), null, null, null));
		values.addValue("details.item.itemCode", itemRef.getCode());
	    }

	    // A purchase request always receives the card's unit cost, even when it is null. Other
	    // document types receive it only when the card has one.
	    if (ObjectChecker.areEqual(context.getEntityType(), "ContractingPurchaseRequest")
		    || analysisItemLine.getUnitCost() != null)
		values.addValue("details.price.unitPrice", analysisItemLine.getUnitCost());

	    // The quantity and unit of measure are copied from the card line for every document type,
	    // including a null available quantity.
	    values.addValue("details.quantity.quantity.primeQty.uom", analysisItemLine.getItemUom());
	    values.addValue("details.quantity.quantity.primeQty.value", analysisItemLine.getAvailableQty());

	    // A purchase order also gets the total cost as the line price, and the unit price is added
	    // again for it.
	    if (ObjectChecker.areEqual(context.getEntityType(), "ContractingPurchaseOrder")) {
		values.addValue("details.price.unitPrice", analysisItemLine.getUnitCost());
		values.addValue("details.price.price", analysisItemLine.getTotalCost());
	    }
	}

	return values;
    }

    @SearcherContext(fieldId = "contract", contextFields = "project")
    public DTOCriteria filterContract(ActionContext actionContext, EntityReferenceData project) {
	// The dummy start lets each condition be joined with and() whether or not an earlier condition
	// was added.
	DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
	// A material return filters by project. With no project, it returns the bare criteria, so
	// finished contracts are not excluded in that case. Every other type, and a return with a
	// project, excludes finished contracts.
	if (ObjectChecker.areEqual(actionContext.getEntityType(), "ContractingMaterialReturn")) {
	    if (ObjectChecker.isEmptyOrNull(project))
		return builder.build();
	    builder = builder.and().field("project").equal(project.getId());
	}
	builder = builder.and().field("finishedContract").equal(false);
	return builder.build();
    }

    @PostActor("contract")
    public ListOfGenericValues postContract(ActionContext actionContext) {
	ListOfGenericValues values = new ListOfGenericValues();
	// For purchase documents with the configuration flag set, choosing a contract copies nothing,
	// not even the project.
	if (shouldNotCopyContractData(actionContext))
	    return values;
	DTOProjectContract contract = ActionContextUtils.getReference(actionContext, (EntityReferenceData) actionContext.fieldValue());
	if (ObjectChecker.isNotEmptyOrNull(contract)) {
	    values.addValue("project", contract.getProject());
	    // Term lines are copied only after the project value has been added; when they are copied,
	    // they come back as the flattened "details" collection.
	    if (shouldCopyContractTerms(contract, actionContext)) {
		List<DTOContractingIssueReqLine> lines = createContractingIssueReqLines(actionContext, contract.getTerms());
		values.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
	    }

	}

	return values;
    }

    private boolean shouldNotCopyContractData(ActionContext context) {
	// Entity types other than purchase order and purchase request always copy contract data.
	if (ObjectChecker.NOTisAnyEqualToFirst(context.getEntityType(), "ContractingPurchaseOrder",
		"ContractingPurchaseRequest"))
	    return false;

	DTOContractingConfiguration config = ActionContextUtils.fetchModuleConfig("contracting",
		DTOContractingConfiguration.class);
	return config != null && ObjectChecker.isTrue(config.getDoNotCopyContractDataInPurchaseDocs());
    }

    private boolean shouldCopyContractTerms(DTOProjectContract contract, ActionContext context) {
	Boolean doNotCopyContractTerms = ActionContextUtils.getTermCachedField(context, "termConfig.doNotCopyContractTermsWhenSelected");
	// A contract with no terms never copies lines. Otherwise copying depends on isFalseOrNull of the
	// cached flag, where a null flag counts as false.
	if (ObjectChecker.isEmptyOrNull(contract.getTerms()))
	    return false;
	return ObjectChecker.isFalseOrNull(doNotCopyContractTerms);
    }

    // Produces one details line per contract term, in the contract's term order.
    private List<DTOContractingIssueReqLine> createContractingIssueReqLines(ActionContext actionContext, List<DTOProjContractTermLine> terms) {
	List<DTOContractingIssueReqLine> details = new ArrayList<>();
	for (DTOProjContractTermLine line : terms) {
	    details.add(copyContractTermLine(actionContext, line));
	}
	return details;
    }

    private DTOContractingIssueReqLine copyContractTermLine(ActionContext actionContext, DTOProjContractTermLine line) {
	DTOContractingIssueReqLine detailsLine = new DTOContractingIssueReqLine();
	EntityReferenceData itemRef = line.getItem();
	// A term without its own item falls back to its standard term's inventory item. If neither is
	// available, the line's item is built from a null reference.
	if (ObjectChecker.isEmptyOrNull(itemRef)) {
	    EntityReferenceData stdTermRef = line.getStandardTerm();
	    DTOContractingStandardTerm standardTerm = ActionContextUtils.getReference(actionContext, stdTermRef);
	    if (ObjectChecker.isNotEmptyOrNull(standardTerm))
		itemRef = standardTerm.getInvItem();
	}
	detailsLine.setTermCode(line.getTermCode());
	detailsLine.setStandardTerm(line.getStandardTerm());
	detailsLine.setTermRemark(line.getRemarks());
	detailsLine.setTermCategory(line.getTermCategory());
	detailsLine.setItem(DTOInvItemRef.fromItem(itemRef));
	return detailsLine;
    }

    @SearcherContext(fieldId = "details.termAnalysisCardRef", contextFields = { "contract" })
    public DTOCriteria filtertermAnalysisCard(ActionContext context, EntityReferenceData contract) {
	// With no contract chosen, no criteria are returned for the card search.
	if (contract == null)
	    return null;
	return DTOCriteriaBuilder.create().field("projectContract").equal(contract.getId()).build();
    }

    @SearcherContext(fieldId = "termAnalysisCard", contextFields = { "contract" })
    public DTOCriteria filterTermAnalysisCardForItems(ActionContext context, EntityReferenceData contract) {
	// distinct keeps one row per card even when several of its item lines satisfy the
	// items.invItem condition.
	DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().distinct().dummy();
	if (ObjectChecker.isNotEmptyOrNull(contract))
	    builder = builder.and().field("projectContract").equal(contract.getId());
	// Only cards with at least one line referencing an inventory item are offered, since only such
	// lines can become issue lines.
	builder = builder.and().field("items.invItem").isNotNull();
	return builder.build();
    }

    // Unlike the line-level card post-actor, this one does not check the termConfig flag, and it
    // also skips card lines that have no inventory item.
    @PostActor("termAnalysisCard")
    public ListOfGenericValues postTermAnalysisCard(ActionContext context) {
	ListOfGenericValues values = new ListOfGenericValues();

	if (ObjectChecker.isEmptyOrNull(context.fieldValue()))
	    return values;

	EntityReferenceData termAnalysisCardRef = (EntityReferenceData) context.fieldValue();
	DTOTermAnalysisCard analysisCard = ActionContextUtils.getReference(context, termAnalysisCardRef);
	if (ObjectChecker.isEmptyOrNull(analysisCard))
	    return values;

	DTOAbstractContract contract = fetchContractOfAnalysisCard(context, analysisCard);
	ObjectCreator<DTOAbsContractingIssueLine> creator = detailsCreator(context);
	List<DTOAbsContractingIssueLine> issueLines = new ArrayList<DTOAbsContractingIssueLine>();

	for (DTOAnalysisItemLine line : analysisCard.getItems()) {
	    if ((ObjectChecker.isNotEmptyOrNull(line.getInvItem()) && ObjectChecker.areNotEqual(line.getInvItem().get("itemType"), ItemType.Stock))
		    || ObjectChecker.isAnyEmptyOrNull(line.getAvailableQty(), line.getInvItem()))
		continue;
	    issueLines.add(createIssueLineFromAnalysisLine(creator.create(), contract, line, termAnalysisCardRef));
	}

	// The details value is added even when no card line qualifies, so an empty collection is
	// returned in that case.
	values.addValue("details", FlatObjectUtilies.processCollection(issueLines, "details"));

	return values;
    }

    @GUIAction(id = "collectAnalysisCodes", contextFields = { "item", "contract" })
    public GUIActionResult collectAnalysisCodes(ActionContext actionContext, EntityReferenceData itemRef, EntityReferenceData contract) {
	GUIActionResult result = new GUIActionResult();
	// Both item and contract must be set before the remote call; otherwise the action fails with a
	// bilingual message and nothing is updated.
	if (ObjectChecker.isEmptyOrNull(itemRef))
	    return result.failure(NaMaText.text("يجب إدخال الصنف أولا", "You must enter the item firstly"));
	if (ObjectChecker.isEmptyOrNull(contract))
	    return result.failure(NaMaText.text("يجب إدخال العقد أولا", "You must enter the contract firstly"));

	// The card and code collection runs on the contracting utility web service. The response data
	// is cast to DTOCreateSCDocFromDocResult, and its details are returned as updated values for
	// the "details" field.
	ContractingUtilityWs ws = ServiceUtility.getUtilityServiceClient(ContractingUtilityWs.class);
	CollectAnalyticalTermCodesLineRequest request = new CollectAnalyticalTermCodesLineRequest(contract, itemRef, actionContext.getEntityType());
	request.setContract(contract);
	request.setItemRef(itemRef);
	DTOCreateSCDocFromDocResult response = (DTOCreateSCDocFromDocResult) ws.collectAnalysisCardsAndCodes(new SendRequest(request)).getData();
	result.addUpdatedValues("details", response.getDetails());
	return result;
    }

}
