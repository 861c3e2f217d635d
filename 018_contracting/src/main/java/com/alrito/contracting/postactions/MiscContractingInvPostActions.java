/*
 * Server-side form actions for contracting documents: suggestion providers that list contract term
 * codes and analysis term codes for detail lines, and post actors that, when a field changes,
 * return a ListOfGenericValues of field updates for the form. Term-code lookups resolve a contract
 * reference, switch to its executive or estimated budget when the field id asks for one, and read
 * that contract's term lines. Analysis-code lookups build one criteria expression and query
 * analysis-card line types through the contracting module web service, then turn each row into a
 * suggestion whose fields-to-update fill the current line. postAnalysisTermCode reuses that search
 * with a page size of one and applies the first hit. Choosing a source document in fromDoc copies
 * its header fields, its detail lines with their remaining quantities, and its external payment
 * lines, giving each copied line a new id.
 */
package com.alrito.contracting.postactions;

import com.alrito.accounting.postactions.MiscPurchaseInvoicePostActions;
import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.PagedDTOTabularResult;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.requests.SearchRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.services.ModuleWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.enums.MiscTrackQuantityFields;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.contracting.contracts.common.DTOContractingConfiguration;
import com.alrito.modules.contracting.contracts.details.DTOAbsAnalysisCardLine;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrTermLine;
import com.alrito.modules.contracting.contracts.details.DTOAbsMiscContractingLine;
import com.alrito.modules.contracting.contracts.details.DTOAbsMiscExternalPaymentLine;
import com.alrito.modules.contracting.contracts.details.DTOAnalysisContractorLine;
import com.alrito.modules.contracting.contracts.details.DTOAnalysisExpenseLine;
import com.alrito.modules.contracting.contracts.details.DTOAnalysisItemLine;
import com.alrito.modules.contracting.contracts.details.DTOAnalysisWorkerLine;
import com.alrito.modules.contracting.contracts.details.DTOContrEmployeeEquipmentLine;
import com.alrito.modules.contracting.contracts.details.DTOMiscContractingInvLine;
import com.alrito.modules.contracting.contracts.details.DTOMiscContractingOrderLine;
import com.alrito.modules.contracting.contracts.details.DTOMiscContractingRequestLine;
import com.alrito.modules.contracting.contracts.details.GeneratedDTOAbsContrTermLine;
import com.alrito.modules.contracting.contracts.entities.DTOAbsMiscContracting;
import com.alrito.modules.contracting.contracts.entities.DTOAbstractContract;
import com.alrito.modules.contracting.contracts.entities.DTOContractingEstimatedBudget;
import com.alrito.modules.contracting.contracts.entities.DTOContractingExecutiveBudget;
import com.alrito.modules.contracting.contracts.entities.DTOProjectContract;
import com.alrito.modules.contracting.contracts.entities.DTOTermAnalysisCard;
import com.alrito.modules.contracting.contracts.entities.IDTOContract;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Binds the class's actions to these five entity types; single actions narrow or widen that set
 * through their own entityTypes or excludeEntities.
 */
@ActionsClass(entityTypes = { "MiscContractingInvoice", "MiscContractingOrder", "MiscContractingRequest",
	"ContrEmployeeEquipInvoice", "ContrEmployeeEquipmentAlloc" })
public class MiscContractingInvPostActions {

    // The three context fields arrive as contract, projContract and detailsContract in that order;
    // plain term codes are served to every bound type except ContrEmployeeEquipmentAlloc,
    // executive and estimated codes only to the listed types.
    @SuggestionProviders(value = { //
	    @SuggestionProvider(fieldId = "details.termCode", contextFields = { "contract", "projContract",
		    "details.contract" }, excludeEntities = "ContrEmployeeEquipmentAlloc"), //
	    @SuggestionProvider(fieldId = "details.executiveTermCode", contextFields = { "contract", "projContract",
		    "details.contract" }, entityTypes = { "ContrEmployeeEquipInvoice", "MiscContractingInvoice",
			    "MiscContractingOrder", "MiscContractingRequest", "ContractorContrExtract" }), //
	    @SuggestionProvider(fieldId = "details.estimatedTermCode", contextFields = { "contract", "projContract",
		    "details.contract" }, entityTypes = { "ContrEmployeeEquipInvoice", "MiscContractingInvoice",
			    "MiscContractingOrder", "MiscContractingRequest", "ContractorContrExtract" }) })
    public SuggestionList suggestTermCode(ActionContext context, EntityReferenceData contract,
	    EntityReferenceData projContract, EntityReferenceData detailsContract) {
	SuggestionList list = new SuggestionList();
	// For a plain term code the header contract wins over the line's contract, and projContract
	// plays no part.
	EntityReferenceData theContract = ObjectChecker.getFirstNotEmptyObj(contract, detailsContract);
	// Executive and estimated term codes come from the project contract's budgets, so projContract
	// takes priority for them; with header contract C1, projContract P1 and field
	// details.executiveTermCode, P1 is used.
	if (context.getFieldId().contains("executiveTermCode") || context.getFieldId().contains("estimatedTermCode"))
	    theContract = ObjectChecker.getFirstNotEmptyObj(projContract, contract, detailsContract);
	termCodeSuggestion(context, theContract, list);
	return list;
    }

    // ContrEmployeeEquipmentAlloc reads projectContract fields instead, and here the line's own
    // contract wins over the header's, the reverse of suggestTermCode.
    @SuggestionProviders(value = { //
	    @SuggestionProvider(fieldId = "details.termCode", contextFields = { "projectContract",
		    "details.projectContract" }, entityTypes = "ContrEmployeeEquipmentAlloc"), //
	    @SuggestionProvider(fieldId = "details.estimatedTermCode", contextFields = { "projectContract",
		    "details.projectContract" }, entityTypes = "ContrEmployeeEquipmentAlloc"), //
	    @SuggestionProvider(fieldId = "details.executiveTermCode", contextFields = { "projectContract",
		    "details.projectContract" }, entityTypes = "ContrEmployeeEquipmentAlloc") })
    public SuggestionList suggestTermCodeForContrEmployeeEquipmentAlloc(ActionContext context,
	    EntityReferenceData headerContract, EntityReferenceData detailContract) {
	SuggestionList list = new SuggestionList();
	termCodeSuggestion(context, ObjectChecker.getFirstNotEmptyObj(detailContract, headerContract), list);
	return list;
    }

    @SuggestionProvider(fieldId = "details.analysisTermCode", contextFields = { "contract",
	    "details.termAnalysisCardRef", "details.termCode" })
    public SuggestionList suggestAnalysisTermCode(ActionContext context, EntityReferenceData contract,
	    EntityReferenceData lineAnalysisCard, String termCode) {
	return analysisTermCodeSuggestion(context, contract, lineAnalysisCard, termCode);
    }

    /**
     * Suggests the terms of the given contract, or of its executive/estimated
     * budget when the field is an executive/estimated term code
     */
    public static void termCodeSuggestion(
	    ActionContext context, EntityReferenceData contract,
	    SuggestionList list
    ) {
	// When the reference does not resolve to a contract, the list is returned with no suggestions.
	var iContract = (IDTOContract) ActionContextUtils.getReference(context, contract);
	if (iContract == null)
	    return;
	// If the field wants executive or estimated term codes and the resolved contract is not
	// already that kind of budget, the budget it references is loaded in its place; a contract
	// that already is the wanted budget is used as it is.
	if (!(iContract instanceof DTOContractingExecutiveBudget)
		&& context.getFieldId().contains("executiveTermCode"))
	    iContract = (IDTOContract) ActionContextUtils.getReference(context, iContract.fetchExecutiveBudget());
	else if (!(iContract instanceof DTOContractingEstimatedBudget)
		&& context.getFieldId().contains("estimatedTermCode"))
	    iContract = (IDTOContract) ActionContextUtils.getReference(context, iContract.fetchEstimatedBudget());
	// The contract may reference no budget, which leaves null here and an empty list.
	if (iContract == null)
	    return;
	// The term lines of whichever contract or budget was chosen are the candidates added to the
	// list.
	ContractingExtractPostActions.addSuggestionForLineIfApplicable(null, null, null, null, list,
		iContract.fetchContractTerms(), context);
    }

    @PostActor(value = "fromDoc", entityTypes = { "MiscContractingInvoice", "MiscContractingOrder",
	    "MiscContractingRequest", "ContrEmployeeEquipInvoice" })
    public ListOfGenericValues postFromDoc(ActionContext context) {
	ListOfGenericValues values = new ListOfGenericValues();
	// The changed field holds a reference to the source document; anything that does not load as a
	// DTOAbsMiscContracting returns empty values and the form stays as it was.
	BaseEntityDTO fromDoc = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
	if (!(fromDoc instanceof DTOAbsMiscContracting doc))
	    return values;
	// Get the line class
	Class<? extends DTOAbsMiscContractingLine> klass = null;
	// Each of the four document types that offer fromDoc maps to its own detail line class.
	if (ObjectChecker.areEqual(context.getEntityType(), "MiscContractingInvoice"))
	    klass = DTOMiscContractingInvLine.class;
	else if (ObjectChecker.areEqual(context.getEntityType(), "MiscContractingOrder"))
	    klass = DTOMiscContractingOrderLine.class;
	else if (ObjectChecker.areEqual(context.getEntityType(), "MiscContractingRequest"))
	    klass = DTOMiscContractingRequestLine.class;
	else if (ObjectChecker.areEqual(context.getEntityType(), "ContrEmployeeEquipInvoice"))
	    klass = DTOContrEmployeeEquipmentLine.class;

	// Any other entity type ends the action with an exception before anything is copied.
	if (klass == null)
	    throw new NaMaServiceExcepption("Could not handle entity type " + context.getEntityType()
		    + " for invoice or order line creation");
	// Copy Basic Header fields
	copyHeaderData(doc, values);
	// Copy Detail Info
	copyDetails(doc, values, context);

	copyExternalPaymentLines(doc, values);
	return values;
    }

    @PostActor(value = "details.analysisTermCode", contextFields = { "contract", "details.termAnalysisCardRef",
	    "details.termCode" })
    public ListOfGenericValues postAnalysisTerm(ActionContext context, EntityReferenceData contract,
	    EntityReferenceData lineAnalysisCard, String termCode) {
	ListOfGenericValues values = new ListOfGenericValues();
	// Clearing the analysis term code produces no updates.
	if (ObjectChecker.isEmptyOrNull(context.fieldValue()))
	    return values;
	postAnalysisTermCode(context, contract, lineAnalysisCard, termCode, values);
	return values;
    }

    public static SuggestionList analysisTermCodeSuggestion(ActionContext context, EntityReferenceData contract,
	    EntityReferenceData lineAnalysisCard, String termCode) {
	// Suggestion mode: the typed text is not put into the query; up to 2000 rows are fetched and
	// the text is matched against the built list afterwards.
	return suggestAnalysisCodes(context, contract, lineAnalysisCard, termCode, context.fieldValueStr(), true);
    }

    public static void postAnalysisTermCode(ActionContext context, EntityReferenceData contract,
	    EntityReferenceData lineAnalysisCard, String termCode, ListOfGenericValues values) {
	// Post mode puts the typed analysis code into the query as a contains filter and fetches one
	// row, so the first suggestion holds the only match.
	SuggestionList suggestions = suggestAnalysisCodes(context, contract, lineAnalysisCard, termCode, context.fieldValueStr(),
		false);
	if (ObjectChecker.isEmptyOrNull(suggestions.getSuggestions()))
	    return;
	// The first suggestion's fields-to-update become the line's new values.
	values.addAll(suggestions.getSuggestions().get(0).getFieldsToUpdate().getDetails());
	// For the three misc document types, a row whose item has a generated purchase element also
	// runs the purchase element post action, and its updates are appended after the analysis
	// fields.
	if (ObjectChecker.isAnyEqualToFirst(context.getEntityType(), "MiscContractingInvoice", "MiscContractingOrder",
		"MiscContractingRequest")
		&& ObjectChecker.isNotEmptyOrNull(values.findValue("details.purchaseElement")))
	    values.addAll(MiscPurchaseInvoicePostActions.postPurchaseElement(context,
		    (EntityReferenceData) values.findValue("details.purchaseElement"), BigDecimal.ZERO, "", null, "", null)
		    .getDetails());
    }

    private static SuggestionList suggestAnalysisCodes(ActionContext context, EntityReferenceData contract,
	    EntityReferenceData lineAnalysisCard, String termCode, String analysisTermCode, boolean forSuggestion) {
	DTOContractingConfiguration config = ActionContextUtils
		.fetchModuleConfig("contracting", DTOContractingConfiguration.class);
	// A dummy start lets every optional filter below be chained with and() in the same way.
	DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
	if (contract != null)
	    criteria = criteria.and().field("contract.id").equal(contract.getId());
	if (ObjectChecker.isNotEmptyOrNull(lineAnalysisCard))
	    criteria = criteria.and().field("analysisCard.id").equal(lineAnalysisCard.getId());
	if (!forSuggestion && ObjectChecker.isNotEmptyOrNull(analysisTermCode))
	    criteria = criteria.and().field("analysisTermCode").contains(analysisTermCode);
	// termCode in (termCode, "") matches rows whose term code equals the line's or is the empty
	// string.
	if (ObjectChecker.isNotEmptyOrNull(termCode))
	    criteria = criteria.and().field("termCode").in(termCode, "");

	List<DTOTabularResult> list = new ArrayList<>();
	// 2000 rows feed the suggestion list; post mode needs only the first match.
	int size = forSuggestion ? 2000 : 1;
	// Entity type picks the analysis line types to search; purchase orders and requests search
	// only item lines when the configuration flag is true, and fall through to the general branch
	// otherwise.
	if (ObjectChecker.isAnyEqualToFirst(context.getEntityType(), "ContractingPurchaseOrder",
		"ContractingPurchaseRequest") && ObjectChecker.isTrue(config.getShowOnlyAnalysisCardTermsWithItems()))
	    searchForLine(criteria, DTOAnalysisItemLine.class, list, size);
	else if (ObjectChecker.isAnyEqualToFirst(context.getEntityType(), "ContractingMaterialIssue",
		"ContractingMaterialIssueReq", "ContractingMaterialReturn"))
	    searchForLine(criteria, DTOAnalysisItemLine.class, list, size);
	else if (ObjectChecker.areEqual(context.getEntityType(), "DailyLaborBook"))
	    searchForLine(criteria, DTOAnalysisWorkerLine.class, list, size);
	else {
	    // Each call fetches only what is still missing, so in post mode the first type that
	    // returns a row wins: a contractor-line match means expense, worker and item lines are
	    // never queried.
	    searchForLine(criteria, DTOAnalysisContractorLine.class, list, size);
	    searchForLine(criteria, DTOAnalysisExpenseLine.class, list, size);
	    searchForLine(criteria, DTOAnalysisWorkerLine.class, list, size);
	    searchForLine(criteria, DTOAnalysisItemLine.class, list, size);
	}
	SuggestionList suggestionList = new SuggestionList();
	// The prefix is the part of the field id before the first dot, e.g. "details.analysisTermCode"
	// gives "details.", so the updates land on the same line.
	String prefix = StringUtils.substringBefore(context.getFieldId(), ".") + ".";
	for (DTOTabularResult line : list) {
	    // The row's analysisTermCode is the shown code and its termRemark the description.
	    SuggestionProvidedItem item = new SuggestionProvidedItem(line.getStr("analysisTermCode"),
		    line.getStr("termRemark"), "");
	    item.addFieldToUpdate(prefix + "termCode", line.get("termCode"));
	    item.addFieldToUpdate(prefix + "termAnalysisCardRef", line.get("analysisCard"));
	    item.addFieldToUpdate(prefix + "contractingItem", line.get("item"));
	    item.addFieldToUpdate(prefix + "standardTerm", line.get("standardTerm"));
	    item.addFieldToUpdate(prefix + "termCategory", line.get("termCategory"));
	    item.addFieldToUpdate(prefix + "description", line.get("description"));
	    item.addFieldToUpdate(prefix + "termRemark", line.get("termRemark"));
	    // The card's term remark fills both termRemark and analysisTermRemark.
	    item.addFieldToUpdate(prefix + "analysisTermRemark", line.get("termRemark"));
	    // Only a ContractorContract form receives the row's quantities and contracting unit of
	    // measure.
	    if (ObjectChecker.areEqual(context.getEntityType(), "ContractorContract")) {
		item.addFieldToUpdate(prefix + "contractedQty", line.get("contractedQty"));
		item.addFieldToUpdate(prefix + "quantity", line.get("quantity"));
		item.addFieldToUpdate(prefix + "contractingUOM", line.get("contractingUOM"));
	    }
	    // The purchase element is set only when the card item has a generated element;
	    // postAnalysisTermCode checks this key to decide on the purchase element action.
	    EntityReferenceData purchaseElement = (EntityReferenceData) line.get("item.generatedElement");
	    if (purchaseElement != null)
		item.addFieldToUpdate(prefix + "purchaseElement", purchaseElement);
	    suggestionList.addItem(item);
	}
	// Filters by the typed text and keeps at most 25 suggestions.
	if (forSuggestion)
	    suggestionList.filter(analysisTermCode).limit(25);
	return suggestionList;
    }

    @SuppressWarnings({ "unchecked", "unused" })
    private static void searchForLine(DTOCriteriaBuilder.DTOExpressionBuilder criteria,
	    Class<? extends DTOAbsAnalysisCardLine> klass, List<DTOTabularResult> list, int size) {
	// Stops once the list already holds size rows.
	if (list.size() >= size)
	    return;
	ModuleWS ws = ServiceUtility.getModuleServiceClient("contracting");
	// Asks only for the listed columns, with a page size equal to the remaining room, e.g. size
	// 2000 and 300 rows collected asks for 1700.
	PagedDTOTabularResult data = ws.searchFor(
		SearchRequest.createValueObjectSearchRequest(klass, criteria.build(), Arrays.asList("analysisTermCode",
			"termCode", "termCategory", "analysisCard", "item", "item.generatedElement", "quantity",
			"standardTerm", "description", "termRemark", "contractedQty", "contractingUOM"), size - list.size()));
	list.addAll(data.getList());
    }

    @PostActors(value = { //
	    @PostActor(value = "details.termCode", contextFields = { "contract", "contractorContract", "projContract",
		    "details.contract" }, entityTypes = { "ContrEmployeeEquipInvoice", "ContractingMaterialIssue",
			    "ContractingMaterialIssueReq", "ContractingMaterialReturn", "ContractorMaterialIssue",
			    "ContractorMaterialIssueRequest", "ContractorMaterialReturn", "MiscContractingInvoice",
			    "MiscContractingOrder", "MiscContractingRequest", "ContractingPurchaseOrder",
			    "ContractingPurchaseRequest" }), //
	    @PostActor(value = "details.estimatedTermCode", contextFields = { "contract", "contractorContract",
		    "projContract", "details.contract" }, entityTypes = { "ContrEmployeeEquipInvoice",
			    "ContractingMaterialIssue", "ContractingMaterialIssueReq", "ContractingMaterialReturn",
			    "ContractorMaterialIssue", "ContractorMaterialIssueRequest", "ContractorMaterialReturn",
			    "MiscContractingInvoice", "MiscContractingOrder", "MiscContractingRequest",
			    "ContractorContrExtract" }), //
	    @PostActor(value = "details.executiveTermCode", contextFields = { "contract", "contractorContract",
		    "projContract", "details.contract" }, entityTypes = { "ContrEmployeeEquipInvoice",
			    "ContractingMaterialIssue", "ContractingMaterialIssueReq", "ContractingMaterialReturn",
			    "ContractorMaterialIssue", "ContractorMaterialIssueRequest", "ContractorMaterialReturn",
			    "MiscContractingInvoice", "MiscContractingOrder", "MiscContractingRequest",
			    "ContractorContrExtract" }) })
    public ListOfGenericValues postTermCode(ActionContext actionContext, EntityReferenceData contract,
	    EntityReferenceData contractorContract, EntityReferenceData projContract,
	    EntityReferenceData detailsContract) {
	ListOfGenericValues values = new ListOfGenericValues();
	EntityReferenceData theContract;
	// Contractor material documents resolve the contract from contractorContract,
	// ContractorContrExtract from projContract, and every other type from contract, each falling
	// back to the line's contract.
	if (ObjectChecker.isAnyEqualToFirst(actionContext.getEntityType(), "ContractorMaterialIssue",
		"ContractorMaterialIssueRequest", "ContractorMaterialReturn"))
	    theContract = ObjectChecker.getFirstNotEmptyObj(contractorContract, detailsContract);
	else if (ObjectChecker.areEqual(actionContext.getEntityType(), "ContractorContrExtract"))
	    theContract = ObjectChecker.getFirstNotEmptyObj(projContract, detailsContract);
	else
	    theContract = ObjectChecker.getFirstNotEmptyObj(contract, detailsContract);
	IDTOContract contractDTO = (IDTOContract) ActionContextUtils.getReference(actionContext, theContract);
	if (contractDTO == null)
	    return values;
	// Only a DTOProjectContract switches to its estimated or executive budget here; if that budget
	// is missing, the project contract's own terms are searched.
	if (contractDTO instanceof DTOProjectContract) {
	    if (actionContext.getFieldId().contains("estimatedTermCode")
		    && ((DTOProjectContract) contractDTO).getEstimatedBudget() != null)
		contractDTO = (IDTOContract) ActionContextUtils.getReference(actionContext,
			((DTOProjectContract) contractDTO).getEstimatedBudget());
	    else if (actionContext.getFieldId().contains("executiveTermCode")
		    && ((DTOProjectContract) contractDTO).getExecutiveBudget() != null)
		contractDTO = (IDTOContract) ActionContextUtils.getReference(actionContext,
			((DTOProjectContract) contractDTO).getExecutiveBudget());
	}
	String termCode = (String) actionContext.fieldValue();
	// Takes the first term line whose code equals the field value; when none matches, no values
	// are returned.
	DTOAbsContrTermLine termLine = contractDTO.fetchContractTerms().stream()
		.filter(ObjectChecker.equalsPredicate(termCode, GeneratedDTOAbsContrTermLine::getTermCode)).findFirst()
		.orElse(null);
	if (termLine == null)
	    return values;
	// Only the plain term code field updates termRemark; the budget fields write their own remark
	// fields below, while standardTerm is updated in all three cases.
	if (!actionContext.getFieldId().contains("estimatedTermCode")
		&& !actionContext.getFieldId().contains("executiveTermCode"))
	    values.addValue("details.termRemark", termLine.getRemarks());
	values.addValue("details.standardTerm", termLine.getStandardTerm());
	if (actionContext.getFieldId().contains("estimatedTermCode"))
	    values.addValue("details.estimatedTermRemark", termLine.getRemarks());
	if (actionContext.getFieldId().contains("executiveTermCode"))
	    values.addValue("details.executiveTermRemark", termLine.getRemarks());
	return values;
    }

    // Choosing a term analysis card can fill the document's details with the card's lines.
    @PostActor(value = "details.termAnalysisCardRef")
    public ListOfGenericValues postAnalysisCard(ActionContext context) {
	ListOfGenericValues values = new ListOfGenericValues();
	if (ObjectChecker.isEmptyOrNull(context.fieldValue()))
	    return values;
	fetchAnalysisCardLines(values, context);
	return values;
    }

    private void fetchAnalysisCardLines(ListOfGenericValues values, ActionContext context) {
	// fetch analysis card
	DTOTermAnalysisCard analysisCard = (DTOTermAnalysisCard) ActionContextUtils.getReference(context,
		(EntityReferenceData) context.fieldValue());
	DTOContractingConfiguration config = ActionContextUtils
		.fetchModuleConfig("contracting", DTOContractingConfiguration.class);
	// Nothing happens unless the card loads and the contracting configuration allows copying card
	// lines to invoice lines; a null flag counts as false.
	if (ObjectChecker.isEmptyOrNull(analysisCard)
		|| ObjectChecker.isFalseOrNull(config.getCopyLinesFromTermAnalysisCardToInvoiceLines()))
	    return;
	// Lines are taken in the order items, workers, contractors, then other expenses.
	List<DTOAbsAnalysisCardLine> allLines = new ArrayList<>();
	allLines.addAll(analysisCard.getItems());
	allLines.addAll(analysisCard.getWorkers());
	allLines.addAll(analysisCard.getContractors());
	allLines.addAll(analysisCard.getOtherExpenses());
	List<DTOMiscContractingInvLine> details = new ArrayList<>();
	for (DTOAbsAnalysisCardLine line : allLines) {
	    DTOMiscContractingInvLine invLine = new DTOMiscContractingInvLine();
	    invLine.setTermCode(line.getTermCode());
	    invLine.setAnalysisTermCode(line.getAnalysisTermCode());
	    // Each generated line points back to the card that was just chosen.
	    invLine.setTermAnalysisCardRef((EntityReferenceData) context.fieldValue());
	    // A new line has no price object, so one is created before the card's unit cost is set as
	    // the unit price.
	    invLine.setPrice(new DTOInvoiceLineMoney());
	    invLine.getPrice().setUnitPrice(line.getUnitCost());
	    invLine.setQuantity(line.getQuantity());
	    invLine.setContract(line.getContract());
	    invLine.setTermRemark(line.getTermRemark());
	    invLine.setAnalysisTermRemark(line.getTermRemark());
	    invLine.setDescription(line.getDescription());
	    invLine.setContractingItem(line.getItem());
	    invLine.setStandardTerm(line.getStandardTerm());
	    invLine.setTermCategory(line.getTermCategory());
	    details.add(invLine);
	}
	// All generated lines are flattened into one collection sent under the details key.
	FlatObjectList flatObjectList = FlatObjectUtilies.processCollection(details, "details");
	values.addValue("details", flatObjectList);
    }

    @PostActor(value = "contract")
    public ListOfGenericValues postContract(ActionContext context) {
	// Both contract and projectContract changes share postProjContract, which fills the header's
	// project.
	return postProjContract(context);
    }

    private ListOfGenericValues postProjContract(ActionContext context) {
	ListOfGenericValues values = new ListOfGenericValues();
	// An empty contract field produces no updates, so the project is left as it was.
	if (ObjectChecker.isEmptyOrNull(context.getFieldValue()))
	    return values;
	var contract = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
	// Only a DTOAbstractContract carries a project; other reference types give no project update.
	if (contract instanceof DTOAbstractContract) {
	    DTOAbstractContract dto = (DTOAbstractContract) contract;
	    values.addValue("project", dto.getProject());
	}
	return values;
    }

    @PostActor(value = "projectContract")
    public ListOfGenericValues postProjectContract(ActionContext context) {
	return postProjContract(context);
    }

    // Copies the source document's external payment lines as the base line type and sends them as
    // one flattened collection.
    private void copyExternalPaymentLines(DTOAbsMiscContracting miscDoc, ListOfGenericValues values) {
	List<DTOAbsMiscExternalPaymentLine> lines = new ArrayList<>();
	for (DTOAbsMiscExternalPaymentLine externalPaymentLine : miscDoc.fetchExternalPaymentLines()) {
	    DTOAbsMiscExternalPaymentLine paymentLine = FlatObjectUtilies
		    .convertBetweenCompatibleTypes(externalPaymentLine, DTOAbsMiscExternalPaymentLine.class);
	    // A new id keeps each copied line distinct from the line it came from.
	    paymentLine.setId(SequentialUUID.guiUUID());
	    lines.add(paymentLine);
	}
	values.addValue("externalPaymentLines", FlatObjectUtilies.processCollection(lines, "externalPaymentLines"));
    }

    private void copyDetails(DTOAbsMiscContracting miscDoc, ListOfGenericValues values, ActionContext actionContext) {
	List<DTOAbsMiscContractingLine> lines = new ArrayList<>();
	// The term configuration names which consumed quantity to subtract when copying; when it is
	// empty, the full quantity is copied.
	String copyRemainingQtyFromDocConsideringFields = (String) ActionContextUtils.getTermCachedField(actionContext,
		"termConfig.copyRemainingQtyFromDocConsideringFields");
	for (DTOAbsMiscContractingLine requestLine : miscDoc.fetchDetails()) {
	    DTOAbsMiscContractingLine line = FlatObjectUtilies.convertBetweenCompatibleTypes(requestLine,
		    DTOAbsMiscContractingLine.class);
	    line.setId(SequentialUUID.guiUUID());
	    if (ObjectChecker.isNotEmptyOrNull(copyRemainingQtyFromDocConsideringFields)) {
		// TrackInFirst subtracts the first consumed quantity and any other non-empty value the
		// second, e.g. quantity 10 with 4 consumed in the first field copies 6.
		if (ObjectChecker.areEqual(copyRemainingQtyFromDocConsideringFields, MiscTrackQuantityFields.TrackInFirst)) {
		    line.setQuantity(NaMaMath.subtract(requestLine.getQuantity(), requestLine.getConsumedQty1()));
		} else {
		    line.setQuantity(NaMaMath.subtract(requestLine.getQuantity(), requestLine.getConsumedQty2()));
		}
	    } else {
		line.setQuantity(requestLine.getQuantity());
	    }
	    lines.add(line);
	}
	// Lines with nothing left, zero or below, are dropped, e.g. 10 ordered and 10 consumed gives 0
	// and the line is not copied.
	lines.removeIf(l -> ObjectChecker.isNegativeOrZero(l.getQuantity()));
	values.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
    }

    // Copies the source document's parties, subsidiary, contract and purchases man to the new
    // document's header.
    private void copyHeaderData(DTOAbsMiscContracting miscDoc, ListOfGenericValues values) {
	values.addValue("supplier", miscDoc.getSupplier());
	values.addValue("customer", miscDoc.getCustomer());
	values.addValue("subsidiary", miscDoc.getSubsidiary());
	values.addValue("contract", miscDoc.getContract());
	values.addValue("contract", miscDoc.getContract());
	values.addValue("purchasesMan", miscDoc.getPurchasesMan());
    }

}
