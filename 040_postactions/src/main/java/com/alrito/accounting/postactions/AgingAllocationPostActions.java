/*
 * Backs the AgingAllocation screen with two actions: collectData loads a subsidiary's open debit
 * and credit debt lines into two grids, and linkData matches the selected debits against the
 * selected credits, recording each match as a linking line. Searches go through the "basic" module
 * service. Their criteria are built from the subsidiary, an optional account, an inclusive
 * value-date range and the dimensions the module config tracks. Matching runs on the in-memory
 * lines: the open amount is amount minus previouslyPaid minus paidByThisDoc, and it is consumed in
 * two passes and then written back to the lines. collectData clears the linking lines, while each
 * linkData call appends to those already shown.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.constants.DateWrapper;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.DataTypes;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.DimensionsUtil;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.PagedDTOTabularResult;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.requests.SearchRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.details.DTOAbsAgingAllocationLine;
import com.alrito.modules.accounting.contracts.details.DTOAgingAllocationCreditTransLine;
import com.alrito.modules.accounting.contracts.details.DTOAgingAllocationDebitTransLine;
import com.alrito.modules.accounting.contracts.details.DTOAgingAllocationLinkingLine;
import com.alrito.modules.accounting.contracts.details.GeneratedDTOAbsAgingAllocationLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTODebtLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTrackDebtAges;
import com.alrito.modules.commonbasic.enums.LedgerEffectType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@ActionsClass(entityTypes = "AgingAllocation")
public class AgingAllocationPostActions {

    /**
     * Column ids are shared between the criteria builders and the tabular results, so the same
     * string filters the search and reads the value back.
     */
    private static final String accountIdColumn = "accountRef.id";
    private static final String subsidiaryIdColumn = "subsidiary.id";
    /**
     * Passed as the sort setting for both grid searches: value date first, then origin creation
     * date.
     */
    private static final String oldestFirst = "valueDate,originCreationDate";
    /**
     * Columns fetched for each grid row; fillAllocationLine reads origin, valueDate and one
     * amount/remaining pair, depending on the side.
     */
    private static final List<String> debtLineColumns = Arrays.asList("origin", "valueDate",
            "originCreationDate", "debit", "credit", "remainingDebit", "remainingCredit");

    /**
     * Fills both grids from scratch and empties the linking lines, so any links made earlier on
     * the screen are discarded. A subsidiary is required because buildCommonDebtLineCriteria calls
     * getId on it without a null check.
     */
    @GUIAction(id = "CollectData", contextFields = { "subsidiary", "account", "fromDate",
            "toDate" }) public GUIActionResult collectData(ActionContext context, EntityReferenceData subsidiary,
            EntityReferenceData account, Date fromDate, Date toDate) {
        GUIActionResult actionResult = new GUIActionResult();
        if (ObjectChecker.isEmptyOrNull(subsidiary)) {
            return actionResult.failure(TranslationUtil.translatedText("Select a subsidiary first"));
        }
        // A missing or epoch date is replaced by now, and the new value is pushed back to the form
        // so the user sees the bound that was used.
        if (!isFilledDate(toDate)) {
            toDate = new Date();
            actionResult.addUpdatedValues("toDate", toDate);
        }

        // Each debit line takes its amount from "debit" and its remaining from "remainingDebit";
        // the credit loop below uses the credit columns.
        List<DTOAgingAllocationDebitTransLine> debitLines = new ArrayList<>();
        for (DTOTabularResult debtLine : searchOpenDebitLines(context, subsidiary, account, fromDate, toDate)) {
            debitLines.add(fillAllocationLine(new DTOAgingAllocationDebitTransLine(), debtLine,
                    "debit", "remainingDebit"));
        }

        List<DTOAgingAllocationCreditTransLine> creditLines = new ArrayList<>();
        for (DTOTabularResult debtLine : searchAllocatableCreditLines(context, subsidiary, account, fromDate,
                toDate)) {
            creditLines.add(fillAllocationLine(new DTOAgingAllocationCreditTransLine(), debtLine,
                    "credit", "remainingCredit"));
        }

        actionResult.addUpdatedValues("debitTransactions",
                FlatObjectUtilies.processCollection(debitLines, "debitTransactions"));
        actionResult.addUpdatedValues("creditTransactions",
                FlatObjectUtilies.processCollection(creditLines, "creditTransactions"));
        // Passing null clears the linking grid, because the freshly loaded remaining amounts no
        // longer match any links made before.
        actionResult.addUpdatedValues("linkingLines",
                FlatObjectUtilies.processCollection(null, "linkingLines"));
        // This is reported as a success message rather than a failure; the empty grids and the
        // cleared links are still sent.
        if (ObjectChecker.isEmptyOrNull(debitLines) && ObjectChecker.isEmptyOrNull(creditLines)) {
            actionResult.success(TranslationUtil.translatedText("No unmatched transactions found"));
        }
        return actionResult;
    }

    /**
     * selectedLines returns the same objects held in the incoming lists, so the amounts
     * linkSelectedLines writes onto the selected lines are already in debitTransactions and
     * creditTransactions when those lists are sent back.
     */
    @GUIAction(id = "linkData", contextFields = { "debitTransactions", "creditTransactions",
            "linkingLines" }) public GUIActionResult linkData(ActionContext context,
                    List<DTOAgingAllocationDebitTransLine> debitTransactions,
            List<DTOAgingAllocationCreditTransLine> creditTransactions,
            List<DTOAgingAllocationLinkingLine> existingLinkingLines) {
        List<DTOAgingAllocationDebitTransLine> selectedDebits = selectedLines(debitTransactions);
        List<DTOAgingAllocationCreditTransLine> selectedCredits = selectedLines(creditTransactions);
        GUIActionResult actionResult = new GUIActionResult();
        NaMaText selectionError = validateSelectedLines(context, selectedDebits, selectedCredits);
        if (selectionError != null) {
            return actionResult.failure(selectionError);
        }
        List<DTOAgingAllocationLinkingLine> newLinkingLines = linkSelectedLines(selectedDebits, selectedCredits);
        // No linking line is produced when every selected line has zero or negative open amount;
        // in that case nothing has been changed yet, so failing here leaves the grids untouched.
        if (ObjectChecker.isEmptyOrNull(newLinkingLines)) {
            return actionResult.failure(
                    TranslationUtil.translatedText("The selected transactions have no remaining amount to allocate"));
        }
        // Every line is unselected, not only the linked ones, so the next link starts from an
        // empty selection.
        unselectAllLines(debitTransactions);
        unselectAllLines(creditTransactions);

        // This must follow linkSelectedLines: remaining is recomputed from the paidByThisDoc
        // values it has just raised. Unlinked lines recompute to their old value.
        updateRemaining(debitTransactions);
        updateRemaining(creditTransactions);

        // New links are appended after the existing ones, so repeated linkData calls build up the
        // list until collectData clears it.
        actionResult.addUpdatedValues("linkingLines",
                FlatObjectUtilies.processCollection(joinLinkingLines(existingLinkingLines, newLinkingLines),
                        "linkingLines"));
        actionResult.addUpdatedValues("debitTransactions",
                FlatObjectUtilies.processCollection(debitTransactions, "debitTransactions"));
        actionResult.addUpdatedValues("creditTransactions",
                FlatObjectUtilies.processCollection(creditTransactions, "creditTransactions"));
        return actionResult;
    }

    /**
     * Returns the first error found, or null when the selection may be linked. Several debits with
     * one credit, or one debit with several credits, are always accepted; several on both sides
     * need the term flag.
     */
    private static NaMaText validateSelectedLines(ActionContext context,
            List<DTOAgingAllocationDebitTransLine> selectedDebits,
            List<DTOAgingAllocationCreditTransLine> selectedCredits) {
        if (ObjectChecker.isEmptyOrNull(selectedDebits)) {
            return TranslationUtil.translatedText("Select at least one debit transaction");
        }
        if (ObjectChecker.isEmptyOrNull(selectedCredits)) {
            return TranslationUtil.translatedText("Select at least one credit transaction");
        }
        if (selectedDebits.size() > 1 && selectedCredits.size() > 1 && !allowsMultipleSelectionOnBothSides(context)) {
            return TranslationUtil.translatedText("Only one side may have several selected lines");
        }
        return null;
    }

    /**
     * A null or non-true cached value counts as not allowed.
     */
    private static boolean allowsMultipleSelectionOnBothSides(ActionContext context) {
        return ObjectChecker.isTrue((Boolean) ActionContextUtils.getTermCachedField(context,
                "termConfig.allowMultipleSelectionOnBothSides"));
    }

    /**
     * The linking grid is only ever filled by the actions, never edited by hand.
     */
    @PreValidator("linkingLines") public WidgetState preLinkingLines(ActionContext context) {
        return WidgetState.Disabled;
    }

    /**
     * Value date and previously paid come from the debt line search and are read back by
     * remainingToLink, so they stay read-only.
     */
    @PreValidators({ @PreValidator("debitTransactions.valueDate"),
            @PreValidator("debitTransactions.previouslyPaid"), @PreValidator("creditTransactions.valueDate"),
            @PreValidator("creditTransactions.previouslyPaid") }) public WidgetState preCollectedLineInfo(
                    ActionContext context) {
        return WidgetState.Disabled;
    }

    /**
     * Limits the account picker to accounts that have at least one debt line in the chosen
     * subsidiary. It returns null when no subsidiary is chosen or no such account exists.
     */
    @SearcherContext(fieldId = "account", contextFields = "subsidiary") public DTOCriteria filterAccountsHavingDebtLines(
            ActionContext context, EntityReferenceData subsidiary) {
        if (ObjectChecker.isEmptyOrNull(subsidiary)) {
            return null;
        }
        // A distinct search on the subsidiary alone, fetching only the account id column, yields
        // at most one row per account.
        DTOCriteria subsidiaryDebtLines = DTOCriteriaBuilder.create().distinct().field(subsidiaryIdColumn)
                .equal(subsidiary.getId()).build();
        // LinkedHashSet drops duplicate ids while keeping the search order; blank ids are skipped
        // so they never reach the in criterion.
        Set<String> accountIds = new LinkedHashSet<>();
        for (DTOTabularResult debtLine : searchDebtLines(subsidiaryDebtLines,
                Arrays.asList(accountIdColumn), null)) {
            String accountId = debtLine.getStr(accountIdColumn);
            if (ObjectChecker.isNotEmptyOrNull(accountId)) {
                accountIds.add(accountId);
            }
        }
        if (ObjectChecker.isEmptyOrNull(accountIds)) {
            return null;
        }
        return DTOCriteriaBuilder.create().field("id").in(accountIds).build();
    }

    /**
     * Open debits are debit-effect lines with remainingDebit above zero, sorted oldest first.
     */
    private static List<DTOTabularResult> searchOpenDebitLines(ActionContext context,
            EntityReferenceData subsidiary, EntityReferenceData account, Date fromDate, Date toDate) {
        DTOCriteriaBuilder.DTOExpressionBuilder criteria = buildCommonDebtLineCriteria(context, subsidiary,
                account, fromDate, toDate).and().field("effectType")
                        .equal(LedgerEffectType.Debit.name()).and()
                        .field("remainingDebit").greaterThan("0");
        return searchDebtLines(criteria.build(), debtLineColumns, oldestFirst);
    }

    /**
     * The credit counterpart: credit-effect lines whose remainingCredit is above zero.
     */
    private static List<DTOTabularResult> searchAllocatableCreditLines(ActionContext context,
            EntityReferenceData subsidiary, EntityReferenceData account, Date fromDate, Date toDate) {
        DTOCriteriaBuilder.DTOExpressionBuilder criteria = buildCommonDebtLineCriteria(context, subsidiary,
                account, fromDate, toDate).and().field("effectType")
                        .equal(LedgerEffectType.Credit.name()).and()
                        .field("remainingCredit").greaterThan("0");
        return searchDebtLines(criteria.build(), debtLineColumns, oldestFirst);
    }

    /**
     * Expects a non-null subsidiary. The account and both dates add a condition only when filled,
     * and both date bounds are inclusive, compared as DATE-formatted strings on valueDate.
     */
    private static DTOCriteriaBuilder.DTOExpressionBuilder buildCommonDebtLineCriteria(ActionContext context,
            EntityReferenceData subsidiary, EntityReferenceData account, Date fromDate, Date toDate) {
        DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create()
                .field(subsidiaryIdColumn).equal(subsidiary.getId());
        if (ObjectChecker.isNotEmptyOrNull(account)) {
            criteria = criteria.and().field(accountIdColumn).equal(account.getId());
        }
        if (isFilledDate(fromDate)) {
            criteria = criteria.and().field("valueDate")
                    .greaterThanOrEqual(FieldTypesUtils.toString(DataTypes.DATE, fromDate));
        }
        if (isFilledDate(toDate)) {
            criteria = criteria.and().field("valueDate")
                    .lessThanOrEqual(FieldTypesUtils.toString(DataTypes.DATE, toDate));
        }
        return addTrackedDimensionsCriteria(context, criteria);
    }

    /**
     * Null and any time at or before the epoch (getTime() <= 0) count as not filled, so such a
     * date adds no bound.
     */
    private static boolean isFilledDate(Date date) {
        return date != null && date.getTime() > 0;
    }

    /**
     * Builds a value-object search on DTODebtLine. The sort is applied only when a column string
     * is given. A null result or an empty list is turned into a new empty list, so callers can
     * loop without null checks.
     */
    private static List<DTOTabularResult> searchDebtLines(DTOCriteria criteria, List<String> columns,
            String sortByColumn) {
        SearchRequest request = SearchRequest.createValueObjectSearchRequest(DTODebtLine.class, criteria, columns,
                -1);
        if (ObjectChecker.isNotEmptyOrNull(sortByColumn)) {
            request.getSearchResultSettings().setSortByColumn(sortByColumn);
        }
        PagedDTOTabularResult searchResult = ServiceUtility.getModuleServiceClient("basic").searchFor(request);
        if (searchResult != null && !ObjectChecker.isEmptyOrNull(searchResult.getList())) {
            return searchResult.getList();
        }
        return new ArrayList<>();
    }

    /**
     * The context's legal entity always narrows the search when it is a non-null dimension.
     * Branch, sector, department and analysis set are added only when the module's track-debt-ages
     * config turns them on.
     */
    private static DTOCriteriaBuilder.DTOExpressionBuilder addTrackedDimensionsCriteria(ActionContext context,
            DTOCriteriaBuilder.DTOExpressionBuilder criteria) {
        criteria = addDimensionCriteria(criteria, Boolean.TRUE, context.getLegalEntity(),
                "dimensions.legalEntity");
        DTOTrackDebtAges trackDebtAgesOn = fetchTrackDebtAgesConfig();
        // Without that config only the legal-entity filter applies.
        if (trackDebtAgesOn == null) {
            return criteria;
        }

        criteria = addDimensionCriteria(criteria, trackDebtAgesOn.getTrackDebtAgesOnBranch(), context.getBranch(),
                "dimensions.branch");
        criteria = addDimensionCriteria(criteria, trackDebtAgesOn.getTrackDebtAgesOnSector(), context.getSector(),
                "dimensions.sector");
        criteria = addDimensionCriteria(criteria, trackDebtAgesOn.getTrackDebtAgesOnDepartment(),
                context.getDepartment(), "dimensions.department");
        return addDimensionCriteria(criteria, trackDebtAgesOn.getTrackDebtAgesOnAnalysisSet(),
                context.getAnalysisSet(), "dimensions.analysisSet");
    }

    /**
     * Adds an equality on the dimension's id only when the flag is true and the context dimension
     * is non-null; a null flag counts as off.
     */
    private static DTOCriteriaBuilder.DTOExpressionBuilder addDimensionCriteria(
            DTOCriteriaBuilder.DTOExpressionBuilder criteria, Boolean trackedOnDimension,
            EntityReferenceData dimension, String dimensionFieldId) {
        if (ObjectChecker.isFalseOrNull(trackedOnDimension) || !DimensionsUtil.isNotNullDimension(dimension)) {
            return criteria;
        }
        return criteria.and().field(dimensionFieldId + ".id").equal(dimension.getId());
    }

    /**
     * Returns null when the module config or its info block is missing, which the caller treats as
     * no extra dimensions.
     */
    private static DTOTrackDebtAges fetchTrackDebtAgesConfig() {
        DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic",
                DTOGlobalConfig.class);
        if (config == null || config.getInfo() == null) {
            return null;
        }
        return config.getInfo().getTrackDebtAgesOn();
    }

    /**
     * Maps one search row onto a grid line. previouslyPaid is derived as amount minus remaining,
     * for example debit 1000 with remainingDebit 400 gives previouslyPaid 600. paidByThisDoc
     * starts at 0, so remainingToLink gives back the 400.
     */
    private static <Line extends DTOAbsAgingAllocationLine> Line fillAllocationLine(Line line,
            DTOTabularResult debtLine, String amountFieldId, String remainingFieldId) {
        BigDecimal amount = NaMaMath.toBigDecimal(debtLine.get(amountFieldId));
        BigDecimal remaining = NaMaMath.toBigDecimal(debtLine.get(remainingFieldId));
        line.setDocument((EntityReferenceData) debtLine.get("origin"));
        line.setValueDate(DateWrapper.date(debtLine.get("valueDate")));
        line.setAmount(amount);
        line.setRemaining(remaining);
        line.setPreviouslyPaid(amount.subtract(remaining));
        line.setPaidByThisDoc(BigDecimal.ZERO);
        return line;
    }

    /**
     * Null or empty input yields an empty list, which validateSelectedLines then reports. A null
     * selected flag counts as unselected.
     */
    private static <Line extends DTOAbsAgingAllocationLine> List<Line> selectedLines(List<Line> lines) {
        List<Line> selected = new ArrayList<>();
        if (ObjectChecker.isEmptyOrNull(lines)) {
            return selected;
        }
        for (Line line : lines) {
            if (ObjectChecker.isTrue(line.getSelected())) {
                selected.add(line);
            }
        }
        return selected;
    }

    /**
     * Existing lines come first, then the new ones, in the order linkLines created them; a null
     * existing list is treated as empty.
     */
    private static List<DTOAgingAllocationLinkingLine> joinLinkingLines(
            List<DTOAgingAllocationLinkingLine> existingLines, List<DTOAgingAllocationLinkingLine> newLines) {
        List<DTOAgingAllocationLinkingLine> allLines = new ArrayList<>();
        if (ObjectChecker.isNotEmptyOrNull(existingLines)) {
            allLines.addAll(existingLines);
        }
        allLines.addAll(newLines);
        return allLines;
    }

    /**
     * Every line is reset, including lines that were never selected.
     */
    private static void unselectAllLines(List<? extends DTOAbsAgingAllocationLine> lines) {
        if (ObjectChecker.isEmptyOrNull(lines)) {
            return;
        }
        for (DTOAbsAgingAllocationLine line : lines) {
            line.setSelected(false);
        }
    }

    /**
     * Overwrites the stored remaining with the derived open amount, so the field shown in the grid
     * always equals amount − previouslyPaid − paidByThisDoc.
     */
    private static void updateRemaining(List<? extends DTOAbsAgingAllocationLine> lines) {
        if (ObjectChecker.isEmptyOrNull(lines)) {
            return;
        }
        for (DTOAbsAgingAllocationLine line : lines) {
            line.setRemaining(remainingToLink(line));
        }
    }

    /**
     * Works on the given line objects and writes paidByThisDoc onto them, returning one linking
     * line per debit/credit pair that received a positive amount.
     */
    private static List<DTOAgingAllocationLinkingLine> linkSelectedLines(
            List<DTOAgingAllocationDebitTransLine> debitLines, List<DTOAgingAllocationCreditTransLine> creditLines) {
        // IdentityHashMap keys by reference (==), so two lines whose DTO fields are equal still
        // keep separate amounts.
        Map<DTOAbsAgingAllocationLine, BigDecimal> amountsToLink = new IdentityHashMap<>();
        fillAmountsToLink(amountsToLink, debitLines);
        fillAmountsToLink(amountsToLink, creditLines);

        // Debits go smallest open amount first; List.sort is stable, so equal amounts keep their
        // selection order.
        List<DTOAgingAllocationDebitTransLine> smallestDebitsFirst = sortedBySmallestAmountToLink(debitLines,
                amountsToLink);
        // Credits go oldest value date first, with undated credits last.
        List<DTOAgingAllocationCreditTransLine> oldestCreditsFirst = sortedByOldestValueDate(creditLines);

        Map<DTOAbsAgingAllocationLine, BigDecimal> linkedAmounts = new IdentityHashMap<>();
        List<DTOAgingAllocationLinkingLine> linkingLines = new ArrayList<>();
        // First pass links only debits that can be paid in full, the second pass links whatever is left
        linkLines(smallestDebitsFirst, oldestCreditsFirst, amountsToLink, linkedAmounts, linkingLines, true);
        // Example: debits A 100 and B 300 with one credit C 250. The full pass links A–C for 100,
        // leaving C at 150, then skips B because 150 < 300. The second pass skips A, which is now
        // 0, and links B–C for 150. With an older credit C1 of 80 and a C2 of 100, a debit of 100
        // is paid entirely by C2 instead of being split 80 + 20.
        linkLines(smallestDebitsFirst, oldestCreditsFirst, amountsToLink, linkedAmounts, linkingLines, false);
        // Linked totals are applied only after both passes, because remainingToLink reads
        // paidByThisDoc and must stay unchanged while linking lines are created.
        applyLinkedAmounts(debitLines, linkedAmounts);
        applyLinkedAmounts(creditLines, linkedAmounts);
        return linkingLines;
    }

    /**
     * All debits must already be keys in amountsToLink; a missing key would give a null to the
     * comparator.
     */
    private static List<DTOAgingAllocationDebitTransLine> sortedBySmallestAmountToLink(
            List<DTOAgingAllocationDebitTransLine> debitLines,
            Map<DTOAbsAgingAllocationLine, BigDecimal> amountsToLink) {
        List<DTOAgingAllocationDebitTransLine> sorted = new ArrayList<>(debitLines);
        sorted.sort(Comparator.comparing(amountsToLink::get));
        return sorted;
    }

    private static List<DTOAgingAllocationCreditTransLine> sortedByOldestValueDate(
            List<DTOAgingAllocationCreditTransLine> creditLines) {
        List<DTOAgingAllocationCreditTransLine> sorted = new ArrayList<>(creditLines);
        sorted.sort(Comparator.comparing(GeneratedDTOAbsAgingAllocationLine::getValueDate,
                Comparator.nullsLast(Comparator.naturalOrder())));
        return sorted;
    }

    /**
     * Every debit is tried against every credit in the sorted order, and each positive match
     * reduces both open amounts at once, so later pairs see what is left. In the full-only pass a
     * pair is taken only when the credit covers the debit's whole open amount.
     */
    private static void linkLines(List<DTOAgingAllocationDebitTransLine> debitLines,
            List<DTOAgingAllocationCreditTransLine> creditLines,
            Map<DTOAbsAgingAllocationLine, BigDecimal> amountsToLink,
            Map<DTOAbsAgingAllocationLine, BigDecimal> linkedAmounts,
            List<DTOAgingAllocationLinkingLine> linkingLines, boolean fullyPaidDebitsOnly) {
        for (DTOAgingAllocationDebitTransLine debitLine : debitLines) {
            for (DTOAgingAllocationCreditTransLine creditLine : creditLines) {
                // The payment is the smaller of the two open amounts, e.g. debit 300 and credit
                // 150 give 150.
                BigDecimal paidAmount = amountsToLink.get(debitLine).min(amountsToLink.get(creditLine));
                // Zero or negative means one side is already used up, or was never open.
                if (ObjectChecker.isEmptyOrNegative(paidAmount)) {
                    continue;
                }
                // A pair that would only partly pay the debit is left for the second pass.
                if (fullyPaidDebitsOnly && paidAmount.compareTo(amountsToLink.get(debitLine)) < 0) {
                    continue;
                }
                link(amountsToLink, linkedAmounts, debitLine, paidAmount);
                link(amountsToLink, linkedAmounts, creditLine, paidAmount);
                // Both link calls must run first, because the remaining values on the linking line
                // are read from linkedAmounts.
                linkingLines.add(createLinkingLine(debitLine, creditLine, paidAmount, linkedAmounts));
            }
        }
    }

    /**
     * Seeds each line's open amount from its current fields, which already reflect links made by
     * earlier linkData calls through paidByThisDoc.
     */
    private static void fillAmountsToLink(Map<DTOAbsAgingAllocationLine, BigDecimal> amountsToLink,
            List<? extends DTOAbsAgingAllocationLine> lines) {
        for (DTOAbsAgingAllocationLine line : lines) {
            amountsToLink.put(line, remainingToLink(line));
        }
    }

    /**
     * Moves the amount from still-open to linked for one side; the first link on a line starts its
     * linked total from zero.
     */
    private static void link(Map<DTOAbsAgingAllocationLine, BigDecimal> amountsToLink,
            Map<DTOAbsAgingAllocationLine, BigDecimal> linkedAmounts, DTOAbsAgingAllocationLine line,
            BigDecimal paidAmount) {
        amountsToLink.put(line, amountsToLink.get(line).subtract(paidAmount));
        linkedAmounts.put(line, ObjectChecker.toZeroIfNull(linkedAmounts.get(line)).add(paidAmount));
    }

    /**
     * Adds this call's linked total to whatever paidByThisDoc the line already had; lines not
     * linked this time are left as they were.
     */
    private static void applyLinkedAmounts(List<? extends DTOAbsAgingAllocationLine> lines,
            Map<DTOAbsAgingAllocationLine, BigDecimal> linkedAmounts) {
        for (DTOAbsAgingAllocationLine line : lines) {
            BigDecimal linkedAmount = linkedAmounts.get(line);
            if (linkedAmount == null) {
                continue;
            }
            line.setPaidByThisDoc(ObjectChecker.toZeroIfNull(line.getPaidByThisDoc()).add(linkedAmount));
        }
    }

    /**
     * The remaining values record each side's open amount just after this pair, so a line matched
     * twice shows a falling remaining across its linking lines, e.g. 300 then 150.
     */
    private static DTOAgingAllocationLinkingLine createLinkingLine(DTOAgingAllocationDebitTransLine debitLine,
            DTOAgingAllocationCreditTransLine creditLine, BigDecimal paidAmount,
            Map<DTOAbsAgingAllocationLine, BigDecimal> linkedAmounts) {
        DTOAgingAllocationLinkingLine linkingLine = new DTOAgingAllocationLinkingLine();
        linkingLine.setDebitDocument(debitLine.getDocument());
        linkingLine.setCreditDocument(creditLine.getDocument());
        linkingLine.setPaidAmount(paidAmount);
        linkingLine.setDebitRemaining(remainingAfterLinking(debitLine, linkedAmounts));
        linkingLine.setCreditRemaining(remainingAfterLinking(creditLine, linkedAmounts));
        return linkingLine;
    }

    /**
     * Open amount before this call minus everything linked to the line so far in this call.
     */
    private static BigDecimal remainingAfterLinking(DTOAbsAgingAllocationLine line,
            Map<DTOAbsAgingAllocationLine, BigDecimal> linkedAmounts) {
        return remainingToLink(line).subtract(ObjectChecker.toZeroIfNull(linkedAmounts.get(line)));
    }

    /**
     * Treats a null amount or previouslyPaid as zero.
     */
    private static BigDecimal remainingBeforeThisDoc(DTOAbsAgingAllocationLine line) {
        return ObjectChecker.toZeroIfNull(line.getAmount())
                .subtract(ObjectChecker.toZeroIfNull(line.getPreviouslyPaid()));
    }

    /**
     * The open amount left for linking: amount − previouslyPaid − paidByThisDoc, with nulls as
     * zero; e.g. 1000 − 600 − 150 = 250.
     */
    private static BigDecimal remainingToLink(DTOAbsAgingAllocationLine line) {
        return remainingBeforeThisDoc(line).subtract(ObjectChecker.toZeroIfNull(line.getPaidByThisDoc()));
    }

}
