/*
 * Adds GUI actions to contract templates, contracting offers, and estimated and executive budgets.
 * These actions turn contract terms into cost analysis lines, roll line costs back up onto the
 * terms, and copy selected rows into new documents. collectContractItemsFromStandardTerms expands
 * each term's standard term items into four line lists, one each for items, workers, contractors
 * and other expenses. collectSubItemsCost sums the total cost of those lines per term code and
 * writes the sums onto the matching terms. Each convert action asks a remote service for a new
 * document, copies the selected lines or terms into it as new rows with fresh GUI ids, and returns
 * it to be shown as a new record in a popup. The class has no fields, so every action works only
 * on the lists the form passes in.
 */
package com.alrito.contracting.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.contracting.contracts.ContractingAssayWS;
import com.alrito.modules.contracting.contracts.ContractingMaterialIssueWS;
import com.alrito.modules.contracting.contracts.ContractingOfferWS;
import com.alrito.modules.contracting.contracts.MiscContractingOrderWS;
import com.alrito.modules.contracting.contracts.ProjectContractWS;
import com.alrito.modules.contracting.contracts.details.DTOAbsAnalysisCardLine;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrTermLine;
import com.alrito.modules.contracting.contracts.details.DTOAnalysisContractorLine;
import com.alrito.modules.contracting.contracts.details.DTOAnalysisExpenseLine;
import com.alrito.modules.contracting.contracts.details.DTOAnalysisItemLine;
import com.alrito.modules.contracting.contracts.details.DTOAnalysisWorkerLine;
import com.alrito.modules.contracting.contracts.details.DTOContrAssayLine;
import com.alrito.modules.contracting.contracts.details.DTOContrEstimatedBudgetContractorLine;
import com.alrito.modules.contracting.contracts.details.DTOContrEstimatedBudgetExpenseLine;
import com.alrito.modules.contracting.contracts.details.DTOContrEstimatedBudgetItemLine;
import com.alrito.modules.contracting.contracts.details.DTOContrEstimatedBudgetWorkerLine;
import com.alrito.modules.contracting.contracts.details.DTOContrExecutiveBudgetContractorLine;
import com.alrito.modules.contracting.contracts.details.DTOContrExecutiveBudgetExpenseLine;
import com.alrito.modules.contracting.contracts.details.DTOContrExecutiveBudgetItemLine;
import com.alrito.modules.contracting.contracts.details.DTOContrExecutiveBudgetWorkerLine;
import com.alrito.modules.contracting.contracts.details.DTOContractTemplateContractorLine;
import com.alrito.modules.contracting.contracts.details.DTOContractTemplateExpenseLine;
import com.alrito.modules.contracting.contracts.details.DTOContractTemplateItemLine;
import com.alrito.modules.contracting.contracts.details.DTOContractTemplateTermLine;
import com.alrito.modules.contracting.contracts.details.DTOContractTemplateWorkerLine;
import com.alrito.modules.contracting.contracts.details.DTOContractingIssueLine;
import com.alrito.modules.contracting.contracts.details.DTOContractingOfferContractorLine;
import com.alrito.modules.contracting.contracts.details.DTOContractingOfferExpenseLine;
import com.alrito.modules.contracting.contracts.details.DTOContractingOfferItemLine;
import com.alrito.modules.contracting.contracts.details.DTOContractingOfferWorkerLine;
import com.alrito.modules.contracting.contracts.details.DTOMiscContractingOrderLine;
import com.alrito.modules.contracting.contracts.details.DTOProjContractTermLine;
import com.alrito.modules.contracting.contracts.details.DTOStandardTermItemLine;
import com.alrito.modules.contracting.contracts.entities.DTOContractingAssay;
import com.alrito.modules.contracting.contracts.entities.DTOContractingMaterialIssue;
import com.alrito.modules.contracting.contracts.entities.DTOContractingOffer;
import com.alrito.modules.contracting.contracts.entities.DTOContractingStandardTerm;
import com.alrito.modules.contracting.contracts.entities.DTOMiscContractingOrder;
import com.alrito.modules.contracting.contracts.entities.DTOProjectContract;
import com.alrito.modules.contracting.contracts.valueobjects.DTOProductivityWastage;
import com.alrito.modules.contracting.enums.ContrItemType;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/**
 * The four entity type strings here are the same ones createAnalysisLine compares against to
 * choose which concrete line class to build.
 */
@ActionsClass(entityTypes = {"ContractTemplate", "ContractingOffer", "ContractingEstimatedBudget", "ContractingExecutiveBudget"})
public class ContractTemplatePostActions {

    // Passes only the context and the terms to the shared suggestion helper; the four leading
    // arguments go in as null, and whatever suggestions the helper adds are returned.
    @SuggestionProvider(contextFields = "terms", fieldId = "terms.manualParentTermCode", entityTypes = "ContractTemplate")
    public SuggestionList suggestManualTermCode(ActionContext actionContext, List<DTOContractTemplateTermLine> terms) {
        SuggestionList suggestionList = new SuggestionList();
        ContractingExtractPostActions.addSuggestionForLineIfApplicable(null, null, null, null, suggestionList, terms, actionContext);
        return suggestionList;
    }

    // Rebuilds the items, workers, contractors and otherExpenses lists entirely from the standard
    // terms that the terms reference. The lists the form already held are not read here, so lines
    // that do not come from a standard term are not in the values sent back.
    @GUIAction(id = "collectContractItemsFromStandardTerms", contextFields = "terms")
    public GUIActionResult collectContractItemsFromStandardTerms(ActionContext actionContext, List<DTOAbsContrTermLine> terms) {
        GUIActionResult guiActionResult = new GUIActionResult();
        // With no terms the result carries no updated values, so the form's line lists stay as
        // they were.
        if (ObjectChecker.isEmptyOrNull(terms))
            return guiActionResult;

        // Runs before any line is built, so any code it fills in is already on the terms when
        // lines are made from them and when the terms are sent back.
        new CommonContrPostActions().fillEmptyTermCodes(actionContext, terms);

        String entityType = actionContext.getEntityType();
        List<DTOAbsAnalysisCardLine> allItemLines = new ArrayList<>();
        List<DTOAbsAnalysisCardLine> allWorkerLines = new ArrayList<>();
        List<DTOAbsAnalysisCardLine> allContractorLines = new ArrayList<>();
        List<DTOAbsAnalysisCardLine> allExpenseLines = new ArrayList<>();

        for (DTOAbsContrTermLine term : terms) {
            // Resolves the term's standard term reference through the action context; a term with
            // no standard term, or one with no standard items, adds no lines.
            DTOContractingStandardTerm standardTerm = (DTOContractingStandardTerm) ActionContextUtils.getReference(actionContext, term.getStandardTerm());
            if (standardTerm != null && !ObjectChecker.isEmptyOrNull(standardTerm.getStandardItems())) {
                for (DTOStandardTermItemLine item : standardTerm.getStandardItems()) {
                    // The executed contract quantity is the divisor used below to scale the item
                    // to the term quantity.
                    BigDecimal standardQuantity = item.getExecutedContractQty();
                    DTOProductivityWastage productivityWastage = item.getProductivityWastage();

                    // Without productivity and wastage data there is no waste percentage and
                    // productivity counts as 1.
                    BigDecimal qtyWastePercentage = productivityWastage != null ? productivityWastage.getQtyWastePercentage() : null;
                    BigDecimal productivity = productivityWastage != null ? productivityWastage.getProductivity() : BigDecimal.ONE;
                    // A null or zero productivity is replaced by 1, so the product below is never
                    // forced to zero by missing data.
                    BigDecimal productivityCoefficient = ObjectChecker.isEmptyOrZero(productivity) ? BigDecimal.ONE : productivity;
                    BigDecimal wastageFactor = BigDecimal.ONE;
                    // The waste percentage becomes a multiplier at 10 decimal places, for example
                    // 5 becomes 1 + 5/100 = 1.05; an empty or zero percentage leaves the factor at
                    // 1.
                    if (ObjectChecker.isNotEmptyOrZero(qtyWastePercentage)) {
                        wastageFactor = BigDecimal.ONE.add(NaMaMath.divide(qtyWastePercentage, BigDecimal.valueOf(100), 10));
                    }

                    BigDecimal finalQty;
                    // Scales by the ratio of term quantity to standard quantity. Example: term
                    // quantity 200, standard quantity 50, waste 5 and productivity 2 give 200/50 =
                    // 4, then 4 × 1.05 × 2 = 8.4.
                    if (ObjectChecker.isNotEmptyOrZero(standardQuantity)) {
                        finalQty = NaMaMath.divide(term.getQuantity(), standardQuantity, 10)
                                .multiply(wastageFactor)
                                .multiply(productivityCoefficient);
                    } else {
                        // With no usable standard quantity there is no ratio, so the term quantity
                        // is used directly and a null counts as 0. Example: quantity 10, waste 5
                        // and productivity 1 give 1.05 × 1 × 10 = 10.5.
                        finalQty = wastageFactor
                                .multiply(productivityCoefficient)
                                .multiply(ObjectChecker.toZeroIfNull(term.getQuantity()));
                    }

                    // The cost type is looked up from the item's contracting item, and it alone
                    // decides which of the four lists the new line joins.
                    String costType = TermAnalysisCardPostActions.fetchCostType(actionContext, item.getContractingItem());

                    // Worker, Contractor and Other each have their own list; any cost type that
                    // matches none of the three falls through to the item list.
                    if (ObjectChecker.areEqual(ContrItemType.Worker.toString(), costType)) {
                        allWorkerLines.add(createWorkerLine(entityType, term, item, finalQty));
                    } else if (ObjectChecker.areEqual(ContrItemType.Contractor.toString(), costType)) {
                        allContractorLines.add(createContractorLine(entityType, term, item, finalQty));
                    } else if (ObjectChecker.areEqual(ContrItemType.Other.toString(), costType)) {
                        allExpenseLines.add(createExpenseLine(entityType, term, item, finalQty));
                    } else {
                        allItemLines.add(createItemLine(entityType, term, item, finalQty));
                    }
                }
            }
        }

        // Terms are sent back together with the lines because codes filled in above live on the
        // term objects. Each key must match the field id the form uses for that list.
        guiActionResult.addUpdatedValues("terms", FlatObjectUtilies.processCollection(terms, "terms"));
        guiActionResult.addUpdatedValues("items", FlatObjectUtilies.processCollection(allItemLines, "items"));
        guiActionResult.addUpdatedValues("workers", FlatObjectUtilies.processCollection(allWorkerLines, "workers"));
        guiActionResult.addUpdatedValues("contractors", FlatObjectUtilies.processCollection(allContractorLines, "contractors"));
        guiActionResult.addUpdatedValues("otherExpenses", FlatObjectUtilies.processCollection(allExpenseLines, "otherExpenses"));
        return guiActionResult;
    }

    // Chooses the line class from the entity type: for example, a worker line on a
    // ContractingOffer becomes a DTOContractingOfferWorkerLine. An entity type that matches none
    // of the four falls back to the generic analysis line class. The shared helper then fills the
    // chosen line from the term, the standard item and the computed quantity.
    private <T extends DTOAbsAnalysisCardLine> T createAnalysisLine(String entityType, DTOAbsContrTermLine term,
                                                                    DTOStandardTermItemLine standardItem,
                                                                    BigDecimal finalQty,
                                                                    Supplier<T> templateConstructor,
                                                                    Supplier<T> offerConstructor,
                                                                    Supplier<T> estimatedBudgetConstructor,
                                                                    Supplier<T> executiveBudgetConstructor,
                                                                    Supplier<T> defaultConstructor) {
        Supplier<T> supplier;
        if (ObjectChecker.areEqual(entityType, "ContractTemplate")) {
            supplier = templateConstructor;
        } else if (ObjectChecker.areEqual(entityType, "ContractingOffer")) {
            supplier = offerConstructor;
        } else if (ObjectChecker.areEqual(entityType, "ContractingEstimatedBudget")) {
            supplier = estimatedBudgetConstructor;
        } else if (ObjectChecker.areEqual(entityType, "ContractingExecutiveBudget")) {
            supplier = executiveBudgetConstructor;
        } else {
            supplier = defaultConstructor;
        }

        return TermAnalysisCardPostActions.createAnalysisLineFromStandardTermItemLine(term, standardItem, finalQty, supplier);
    }

    // Item lines, built with the class for the current entity type; the next three methods follow
    // the same pattern for the other kinds.
    private DTOAbsAnalysisCardLine createItemLine(String entityType, DTOAbsContrTermLine term,
                                                  DTOStandardTermItemLine standardItem, BigDecimal finalQty) {
        return createAnalysisLine(entityType, term, standardItem, finalQty,
                DTOContractTemplateItemLine::new,
                DTOContractingOfferItemLine::new,
                DTOContrEstimatedBudgetItemLine::new,
                DTOContrExecutiveBudgetItemLine::new,
                DTOAnalysisItemLine::new);
    }

    // Worker lines for the current entity type, falling back to the generic analysis worker line.
    private DTOAbsAnalysisCardLine createWorkerLine(String entityType, DTOAbsContrTermLine term,
                                                    DTOStandardTermItemLine standardItem, BigDecimal finalQty) {
        return createAnalysisLine(entityType, term, standardItem, finalQty,
                DTOContractTemplateWorkerLine::new,
                DTOContractingOfferWorkerLine::new,
                DTOContrEstimatedBudgetWorkerLine::new,
                DTOContrExecutiveBudgetWorkerLine::new,
                DTOAnalysisWorkerLine::new);
    }

    // Contractor lines for the current entity type, falling back to the generic analysis
    // contractor line.
    private DTOAbsAnalysisCardLine createContractorLine(String entityType, DTOAbsContrTermLine term,
                                                        DTOStandardTermItemLine standardItem, BigDecimal finalQty) {
        return createAnalysisLine(entityType, term, standardItem, finalQty,
                DTOContractTemplateContractorLine::new,
                DTOContractingOfferContractorLine::new,
                DTOContrEstimatedBudgetContractorLine::new,
                DTOContrExecutiveBudgetContractorLine::new,
                DTOAnalysisContractorLine::new);
    }

    // Expense lines for the current entity type, falling back to the generic analysis expense
    // line, for items whose cost type is Other.
    private DTOAbsAnalysisCardLine createExpenseLine(String entityType, DTOAbsContrTermLine term,
                                                     DTOStandardTermItemLine standardItem, BigDecimal finalQty) {
        return createAnalysisLine(entityType, term, standardItem, finalQty,
                DTOContractTemplateExpenseLine::new,
                DTOContractingOfferExpenseLine::new,
                DTOContrEstimatedBudgetExpenseLine::new,
                DTOContrExecutiveBudgetExpenseLine::new,
                DTOAnalysisExpenseLine::new);
    }

    // For each term, sets totalCostBeforeAdditional to the summed total cost of all lines carrying
    // its term code, and sets totalCost to that sum plus the term's additional costs. unitCost is
    // set to the sum before additional costs divided by quantity. Example: an item line costing
    // 100 and a worker line costing 50, both coded T1, with additional cost 20 and quantity 4,
    // give 150, 170 and 37.5.
    @GUIAction(id = "collectSubItemsCost", contextFields = {"terms", "items", "workers", "contractors", "otherExpenses"})
    public GUIActionResult collectSubItemsCost(ActionContext actionContext, List<DTOAbsContrTermLine> terms, List<DTOAbsAnalysisCardLine> items, List<DTOAbsAnalysisCardLine> workers, List<DTOAbsAnalysisCardLine> contractors, List<DTOAbsAnalysisCardLine> otherExpenses) {
        GUIActionResult guiActionResult = new GUIActionResult();

        // Without terms there is nothing to write costs onto, so the lines are not even summed.
        if (ObjectChecker.isEmptyOrNull(terms))
            return guiActionResult;

        // One map is shared by all four calls, so a term's cost adds up across items, workers,
        // contractors and expenses alike.
        Map<String, BigDecimal> termCodeToTotalCostMap = new HashMap<>();

        collectTotalCostByTermCode(items, termCodeToTotalCostMap);
        collectTotalCostByTermCode(workers, termCodeToTotalCostMap);
        collectTotalCostByTermCode(contractors, termCodeToTotalCostMap);
        collectTotalCostByTermCode(otherExpenses, termCodeToTotalCostMap);

        for (DTOAbsContrTermLine term : terms) {
            String termCode = term.getTermCode();
            // A term without a code cannot be matched to lines and keeps its existing cost fields.
            if (ObjectChecker.isEmptyOrNull(termCode))
                continue;

            BigDecimal collectedCost = termCodeToTotalCostMap.get(termCode);

            // A term whose code matched no line keeps its earlier cost values; it is not reset to
            // zero.
            if (ObjectChecker.isNotEmptyOrNull(collectedCost)) {
                term.setTotalCostBeforeAdditional(collectedCost);
                BigDecimal totalWithAdditional = collectedCost.add(ObjectChecker.toZeroIfNull(term.getAdditionalCosts()));
                term.setTotalCost(totalWithAdditional);

                BigDecimal qty = term.getQuantity();
                // An empty or zero quantity leaves unitCost untouched, which avoids dividing by
                // zero.
                if (ObjectChecker.isNotEmptyOrZero(qty)) {
                    // The unit cost is rounded to the contracting quantity decimal places setting.
                    term.setUnitCost(NaMaMath.divide(collectedCost, qty, ActionContextUtils.getContractingQtyDecimalPlaces()));
                }
            }
        }

        guiActionResult.addUpdatedValues("terms", FlatObjectUtilies.processCollection(terms, "terms"));
        return guiActionResult;
    }

    // Adds each line's total cost into the map under that line's term code; lines that share a
    // code accumulate. A null or empty list is skipped, lines without a code are ignored, and a
    // null total counts as 0, so such a code still gets an entry with sum 0.
    private void collectTotalCostByTermCode(List<DTOAbsAnalysisCardLine> lines, Map<String, BigDecimal> collectedCosts) {
        if (ObjectChecker.isEmptyOrNull(lines))
            return;

        for (DTOAbsAnalysisCardLine line : lines) {
            String termCode = line.getTermCode();
            if (ObjectChecker.isEmptyOrNull(termCode))
                continue;

            BigDecimal totalCost = ObjectChecker.toZeroIfNull(line.getTotalCost());
            BigDecimal currentSum = ObjectChecker.toZeroIfNull(collectedCosts.get(termCode));

            collectedCosts.put(termCode, currentSum.add(totalCost));
        }
    }

    // Requests a new offer from the ContractingOffer service before the selection is checked. Each
    // kind of selected line becomes the matching offer line type, so items, workers, contractors
    // and expenses stay in separate lists on the offer.
    @GUIAction(id = "ConvertSelectedLinesToContractingOffer", contextFields = {"items", "workers", "contractors", "otherExpenses"})
    public GUIActionResult convertSelectedLinesToContractingOffer(ActionContext actionContext, List<DTOAbsAnalysisCardLine> items, List<DTOAbsAnalysisCardLine> workers, List<DTOAbsAnalysisCardLine> contractors, List<DTOAbsAnalysisCardLine> otherExpenses) {
        ContractingOfferWS clientSide = (ContractingOfferWS) ServiceUtility.getServiceClient("ContractingOffer");
        DTOContractingOffer result = clientSide.createNew(new CreateNewRequest("ContractingOffer")).getData();

        // Only used to detect an empty selection across all four lists; the lines put on the offer
        // come from the filtered streams below.
        List<DTOAbsAnalysisCardLine> allSelectedLines = collectSelectedLines(items, workers, contractors, otherExpenses);
        if (ObjectChecker.isEmptyOrNull(allSelectedLines)) {
            return GUIActionResult.pleaseSelectRows();
        }

        // A null list is treated as empty, and only rows whose selected flag is true are
        // converted.
        List<DTOContractingOfferItemLine> itemLines = (items != null ? items : new ArrayList<DTOAbsAnalysisCardLine>()).stream().filter(it -> ObjectChecker.isTrue(it.getSelected())).map(this::createContractingOfferItemLine).collect(Collectors.toList());
        List<DTOContractingOfferWorkerLine> workerLines = (workers != null ? workers : new ArrayList<DTOAbsAnalysisCardLine>()).stream().filter(it -> ObjectChecker.isTrue(it.getSelected())).map(this::createContractingOfferWorkerLine).collect(Collectors.toList());
        List<DTOContractingOfferContractorLine> contractorLines = (contractors != null ? contractors : new ArrayList<DTOAbsAnalysisCardLine>()).stream().filter(it -> ObjectChecker.isTrue(it.getSelected())).map(this::createContractingOfferContractorLine).collect(Collectors.toList());
        List<DTOContractingOfferExpenseLine> otherExpenseLines = (otherExpenses != null ? otherExpenses : new ArrayList<DTOAbsAnalysisCardLine>()).stream().filter(it -> ObjectChecker.isTrue(it.getSelected())).map(this::createContractingOfferExpenseLine).collect(Collectors.toList());

        result.setItems(itemLines);
        result.setWorkers(workerLines);
        result.setContractors(contractorLines);
        result.setOtherExpenses(otherExpenseLines);

        // The offer is flattened for the GUI and returned to open as a new record in a popup.
        return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(result));
    }

    // Concatenates the selected rows of the four lists in the order items, workers, contractors,
    // other expenses. Null or empty lists add nothing, and rows whose selected flag is not true
    // are left out.
    private List<DTOAbsAnalysisCardLine> collectSelectedLines(List<? extends DTOAbsAnalysisCardLine> items, List<? extends DTOAbsAnalysisCardLine> workers, List<? extends DTOAbsAnalysisCardLine> contractors, List<? extends DTOAbsAnalysisCardLine> otherExpenses) {
        List<DTOAbsAnalysisCardLine> allSelectedLines = new ArrayList<>();
        if (ObjectChecker.isNotEmptyOrNull(items)) {
            allSelectedLines.addAll(items.stream().filter(it -> ObjectChecker.isTrue(it.getSelected())).collect(Collectors.toList()));
        }
        if (ObjectChecker.isNotEmptyOrNull(workers)) {
            allSelectedLines.addAll(workers.stream().filter(it -> ObjectChecker.isTrue(it.getSelected())).collect(Collectors.toList()));
        }
        if (ObjectChecker.isNotEmptyOrNull(contractors)) {
            allSelectedLines.addAll(contractors.stream().filter(it -> ObjectChecker.isTrue(it.getSelected())).collect(Collectors.toList()));
        }
        if (ObjectChecker.isNotEmptyOrNull(otherExpenses)) {
            allSelectedLines.addAll(otherExpenses.stream().filter(it -> ObjectChecker.isTrue(it.getSelected())).collect(Collectors.toList()));
        }
        return allSelectedLines;
    }

    // Builds a line of the requested offer type with a fresh GUI id, so it never reuses the source
    // row's id. It copies the term, item, quantity, cost, budget term and actual figures field by
    // field. The contractor is not copied here; only the contractor variant sets it.
    private <T extends DTOAbsAnalysisCardLine> T createContractingOfferLine(DTOAbsAnalysisCardLine analysisCardLine, Supplier<T> creator) {
        T lineDTO = creator.get();
        lineDTO.setId(SequentialUUID.guiUUID());
        lineDTO.setTermCode(analysisCardLine.getTermCode());
        lineDTO.setAnalysisTermCode(analysisCardLine.getAnalysisTermCode());
        lineDTO.setStandardTerm(analysisCardLine.getStandardTerm());
        lineDTO.setTermRemark(analysisCardLine.getTermRemark());
        lineDTO.setTermCategory(analysisCardLine.getTermCategory());
        lineDTO.setTermCategory2(analysisCardLine.getTermCategory2());
        lineDTO.setItem(analysisCardLine.getItem());
        lineDTO.setInvItem(analysisCardLine.getInvItem());
        lineDTO.setItemUom(analysisCardLine.getItemUom());
        lineDTO.setQuantity(analysisCardLine.getQuantity());
        lineDTO.setContractedQty(analysisCardLine.getContractedQty());
        lineDTO.setContractingUOM(analysisCardLine.getContractingUOM());
        lineDTO.setUnitCost(analysisCardLine.getUnitCost());
        lineDTO.setTotalCost(analysisCardLine.getTotalCost());
        lineDTO.setProductivityWastage(analysisCardLine.getProductivityWastage());
        lineDTO.setDescription(analysisCardLine.getDescription());
        lineDTO.setEstimatedTermCode(analysisCardLine.getEstimatedTermCode());
        lineDTO.setEstimatedTermRemark(analysisCardLine.getEstimatedTermRemark());
        lineDTO.setExecutiveTermCode(analysisCardLine.getExecutiveTermCode());
        lineDTO.setExecutiveTermRemark(analysisCardLine.getExecutiveTermRemark());
        lineDTO.setCtrActualQty(analysisCardLine.getCtrActualQty());
        lineDTO.setCtrActualCost(analysisCardLine.getCtrActualCost());
        lineDTO.setPurchaseOrderQty(analysisCardLine.getPurchaseOrderQty());
        lineDTO.setEstate(analysisCardLine.getEstate());
        lineDTO.setSpecificDimensions(analysisCardLine.getSpecificDimensions());
        return lineDTO;
    }

    private DTOContractingOfferItemLine createContractingOfferItemLine(DTOAbsAnalysisCardLine analysisCardLine) {
        return createContractingOfferLine(analysisCardLine, DTOContractingOfferItemLine::new);
    }

    private DTOContractingOfferWorkerLine createContractingOfferWorkerLine(DTOAbsAnalysisCardLine analysisCardLine) {
        return createContractingOfferLine(analysisCardLine, DTOContractingOfferWorkerLine::new);
    }

    // Contractor lines are the only offer lines that also carry the contractor from the source
    // row.
    private DTOContractingOfferContractorLine createContractingOfferContractorLine(DTOAbsAnalysisCardLine analysisCardLine) {
        DTOContractingOfferContractorLine line = createContractingOfferLine(analysisCardLine, DTOContractingOfferContractorLine::new);
        line.setContractor(analysisCardLine.getContractor());
        return line;
    }

    private DTOContractingOfferExpenseLine createContractingOfferExpenseLine(DTOAbsAnalysisCardLine analysisCardLine) {
        return createContractingOfferLine(analysisCardLine, DTOContractingOfferExpenseLine::new);
    }


    // ==================== convert to Misc Contracting Order ====================

    @GUIAction(id = "ConvertSelectedLinesToMiscContractingOrder", contextFields = {"items", "workers", "contractors", "otherExpenses"})
    public GUIActionResult convertSelectedLinesToMiscContractingOrder(ActionContext actionContext, List<DTOAbsAnalysisCardLine> items, List<DTOAbsAnalysisCardLine> workers, List<DTOAbsAnalysisCardLine> contractors, List<DTOAbsAnalysisCardLine> otherExpenses) {
        // Requests a new order from the MiscContractingOrder service, then puts every selected
        // row, whatever its kind, into the order's single details list.
        MiscContractingOrderWS clientSide = (MiscContractingOrderWS) ServiceUtility.getServiceClient("MiscContractingOrder");
        DTOMiscContractingOrder result = clientSide.createNew(new CreateNewRequest("MiscContractingOrder")).getData();

        List<DTOAbsAnalysisCardLine> allSelectedLines = collectSelectedLines(items, workers, contractors, otherExpenses);
        if (ObjectChecker.isEmptyOrNull(allSelectedLines)) {
            return GUIActionResult.pleaseSelectRows();
        }

        // Rows keep the order produced by collectSelectedLines: items first, then workers,
        // contractors and other expenses.
        List<DTOMiscContractingOrderLine> orderLines = allSelectedLines.stream()
                .map(l -> createMiscContractingOrderLine(l))
                .collect(Collectors.toList());

        result.setDetails(orderLines);

        return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(result));
    }

    // Copies term data, quantity and description into a new order line with a fresh GUI id; unit
    // and total costs are not carried over. The analysis line's item goes into the contracting
    // item field.
    private DTOMiscContractingOrderLine createMiscContractingOrderLine(DTOAbsAnalysisCardLine analysisCardLine) {
        DTOMiscContractingOrderLine lineDTO = new DTOMiscContractingOrderLine();
        lineDTO.setId(SequentialUUID.guiUUID());
        lineDTO.setTermCode(analysisCardLine.getTermCode());
        lineDTO.setAnalysisTermCode(analysisCardLine.getAnalysisTermCode());
        lineDTO.setStandardTerm(analysisCardLine.getStandardTerm());
        lineDTO.setTermRemark(analysisCardLine.getTermRemark());
        // The analysis term remark is filled from the line's term remark, so both remarks on the
        // new line hold the same text.
        lineDTO.setAnalysisTermRemark(analysisCardLine.getTermRemark());
        lineDTO.setTermCategory(analysisCardLine.getTermCategory());
        lineDTO.setTermCategory2(analysisCardLine.getTermCategory2());
        lineDTO.setContractingItem(analysisCardLine.getItem());
        lineDTO.setQuantity(analysisCardLine.getQuantity());
        lineDTO.setDescription(analysisCardLine.getDescription());
        lineDTO.setEstimatedTermCode(analysisCardLine.getEstimatedTermCode());
        lineDTO.setEstimatedTermRemark(analysisCardLine.getEstimatedTermRemark());
        lineDTO.setExecutiveTermCode(analysisCardLine.getExecutiveTermCode());
        lineDTO.setExecutiveTermRemark(analysisCardLine.getExecutiveTermRemark());
        return lineDTO;
    }

    // ==================== convert to Contracting Material Issue ====================

    @GUIAction(id = "ConvertSelectedLinesToContractingMaterialIssue", contextFields = {"items", "workers", "contractors", "otherExpenses"})
    public GUIActionResult convertSelectedLinesToContractingMaterialIssue(ActionContext actionContext, List<DTOAbsAnalysisCardLine> items, List<DTOAbsAnalysisCardLine> workers, List<DTOAbsAnalysisCardLine> contractors, List<DTOAbsAnalysisCardLine> otherExpenses) {
        // Requests a new material issue from its service and fills its details with one issue line
        // per selected row of any kind, in the same order used for orders.
        ContractingMaterialIssueWS clientSide = (ContractingMaterialIssueWS) ServiceUtility.getServiceClient("ContractingMaterialIssue");
        DTOContractingMaterialIssue result = clientSide.createNew(new CreateNewRequest("ContractingMaterialIssue")).getData();

        List<DTOAbsAnalysisCardLine> allSelectedLines = collectSelectedLines(items, workers, contractors, otherExpenses);
        if (ObjectChecker.isEmptyOrNull(allSelectedLines)) {
            return GUIActionResult.pleaseSelectRows();
        }

        List<DTOContractingIssueLine> issueLines = allSelectedLines.stream()
                .map(l -> createContractingIssueLine(l))
                .collect(Collectors.toList());

        result.setDetails(issueLines);

        return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(result));
    }

    // Builds an issue line with a fresh GUI id, copying the term fields and description. The
    // analysis line's item becomes the contracting item, and its inventory item is wrapped as an
    // inventory item reference.
    private DTOContractingIssueLine createContractingIssueLine(DTOAbsAnalysisCardLine analysisCardLine) {
        DTOContractingIssueLine lineDTO = new DTOContractingIssueLine();
        lineDTO.setId(SequentialUUID.guiUUID());
        lineDTO.setTermCode(analysisCardLine.getTermCode());
        lineDTO.setAnalysisTermCode(analysisCardLine.getAnalysisTermCode());
        lineDTO.setStandardTerm(analysisCardLine.getStandardTerm());
        lineDTO.setTermRemark(analysisCardLine.getTermRemark());
        lineDTO.setAnalysisTermRemark(analysisCardLine.getTermRemark());
        lineDTO.setTermCategory(analysisCardLine.getTermCategory());
        lineDTO.setTermCategory2(analysisCardLine.getTermCategory2());
        lineDTO.setContractingItem(analysisCardLine.getItem());
        lineDTO.setItem(DTOInvItemRef.fromItem(analysisCardLine.getInvItem()));
        // The issue quantity is a structured user quantity rather than a plain number. updateNulls
        // runs on the fresh object first so the nested chain below can be walked, and the analysis
        // line's quantity is stored as the prime quantity value.
        lineDTO.setQuantity(new DTOUserQuantity());
        lineDTO.getQuantity().updateNulls();
        lineDTO.getQuantity().getQuantity().getPrimeQty().setValue(analysisCardLine.getQuantity());
        lineDTO.setDescription(analysisCardLine.getDescription());
        lineDTO.setEstimatedTermCode(analysisCardLine.getEstimatedTermCode());
        lineDTO.setEstimatedTermRemark(analysisCardLine.getEstimatedTermRemark());
        lineDTO.setExecutiveTermCode(analysisCardLine.getExecutiveTermCode());
        lineDTO.setExecutiveTermRemark(analysisCardLine.getExecutiveTermRemark());
        return lineDTO;
    }

    // ==================== convert selected terms to Contracting Assay / Project Contract ====================

    @GUIAction(id = "ConvertSelectedTermsToContractingAssay", contextFields = {"terms"})
    public GUIActionResult convertSelectedTermsToContractingAssay(ActionContext actionContext,
                                                                  List<DTOContractTemplateTermLine> terms) {
        // Only selected template terms are copied; with none selected the user is asked to select
        // rows and no assay is requested.
        List<DTOContractTemplateTermLine> selected = filterSelectedTerms(terms);
        if (ObjectChecker.isEmptyOrNull(selected))
            return GUIActionResult.pleaseSelectRows();

        // Requests a new assay from the ContractingAssay service, then replaces its terms with
        // copies of the selected template terms.
        ContractingAssayWS ws = (ContractingAssayWS) ServiceUtility.getServiceClient("ContractingAssay");
        DTOContractingAssay target = ws.createNew(new CreateNewRequest("ContractingAssay")).getData();
        target.setTerms(selected.stream().map(this::createContrAssayLine).collect(Collectors.toList()));

        return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(target));
    }

    @GUIAction(id = "ConvertSelectedTermsToProjectContract", contextFields = {"terms"})
    public GUIActionResult convertSelectedTermsToProjectContract(ActionContext actionContext,
                                                                 List<DTOContractTemplateTermLine> terms) {
        // Same selection rule as the assay action: with nothing selected no project contract is
        // requested.
        List<DTOContractTemplateTermLine> selected = filterSelectedTerms(terms);
        if (ObjectChecker.isEmptyOrNull(selected))
            return GUIActionResult.pleaseSelectRows();

        // Requests a new project contract from its service and replaces its terms with copies of
        // the selected template terms.
        ProjectContractWS ws = (ProjectContractWS) ServiceUtility.getServiceClient("ProjectContract");
        DTOProjectContract target = ws.createNew(new CreateNewRequest("ProjectContract")).getData();
        target.setTerms(selected.stream().map(this::createProjContractTermLine).collect(Collectors.toList()));

        return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(target));
    }

    // Returns an empty list for null or empty input, so callers fall into their select-rows branch
    // instead of failing.
    private List<DTOContractTemplateTermLine> filterSelectedTerms(List<DTOContractTemplateTermLine> terms) {
        if (ObjectChecker.isEmptyOrNull(terms))
            return new ArrayList<>();
        return terms.stream()
                .filter(t -> ObjectChecker.isTrue(t.getSelected()))
                .collect(Collectors.toList());
    }

    // Creates the target term type with a fresh GUI id and clones the source term into it. The
    // selected flag is then cleared, so the new document's terms do not start with the flag the
    // source rows carried.
    private <T extends DTOAbsContrTermLine> T copyTermFields(DTOContractTemplateTermLine src, Supplier<T> ctor) {
        T tgt = ctor.get();
        tgt.setId(SequentialUUID.guiUUID());
        tgt.cloneFrom(src, true);
        tgt.setSelected(null);
        return tgt;
    }

    // Turns a template term into an assay term line.
    private DTOContrAssayLine createContrAssayLine(DTOContractTemplateTermLine src) {
        return copyTermFields(src, DTOContrAssayLine::new);
    }

    // Turns a template term into a project contract term line.
    private DTOProjContractTermLine createProjContractTermLine(DTOContractTemplateTermLine src) {
        return copyTermFields(src, DTOProjContractTermLine::new);
    }
}
