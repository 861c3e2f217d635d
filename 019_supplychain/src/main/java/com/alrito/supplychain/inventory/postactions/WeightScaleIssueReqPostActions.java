/*
 * Splits stock and raw-material issue-request lines into several lines so that none holds more
 * than a chosen maximum quantity. The action picks the ticked lines, or else the line under the
 * cursor, and drops those whose status is Packaged or Canceled. It rejects the request if any line
 * would need more than MAX_LINES_PER_SPLIT pieces, then unticks the picked lines and splits the
 * rest in place in the shared details list, which is sent back whole. The helpers branch on the
 * two concrete line types, because selection, status and weight-scale fields exist only on them.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.HasIDUtil;
import com.alrito.common.SequentialUUID;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.manufacturing.contracts.details.DTOMaterialIssueReqLine;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOStockIssueReqLine;
import com.alrito.modules.supplychain.enums.SalesOrderStatus;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.List;

@ActionsClass(entityTypes = {"StockIssueReq", "RawMaterialIssueReq"})
public class WeightScaleIssueReqPostActions {

    // Upper bound on the number of lines one original line may turn into; the guard before
    // splitting compares each quantity with maxQtyPerLine times this value.
    private static final int MAX_LINES_PER_SPLIT = 200;

    @GUIAction(id = "splitLineByMaxQty", questions = "maxQtyPerLine", questionsMetadata = @GUIFields(fields = {@GuiField(id = "maxQtyPerLine", type = FieldType.Decimal)}),
            contextFields = {"details", "____SELECTED_LINE___details"})
    public GUIActionResult splitLineByMaxQty(ActionContext context, List<DTOBasicSCDocumentLine> lines, FlatObject selectedLine,
            BigDecimal maxQtyPerLine) {
        GUIActionResult result = new GUIActionResult();

        // A zero or negative step would stop the split loop from ever reducing the remaining
        // quantity, so the value is checked before any line is touched.
        if (ObjectChecker.isEmptyOrNegative(maxQtyPerLine))
            return result.failure(TranslationUtil.translatedText("Maximum quantity per line must be greater than zero"));

        // Ticked lines take priority over the cursor line, so one action can split many lines at
        // once.
        List<DTOBasicSCDocumentLine> requestedLines = tickedLinesOrLineUnderCursor(lines, selectedLine);
        if (requestedLines.isEmpty())
            return result.failure(TranslationUtil.translatedText("Please select the line you want to split"));

        // Packaged or canceled lines are left out quietly here; the user only gets an error when
        // nothing is left to split.
        List<DTOBasicSCDocumentLine> linesToSplit = requestedLines.stream()
                .filter(line -> !isPackagedOrCanceled(line))
                .toList();

        if (linesToSplit.isEmpty())
            return result.failure(TranslationUtil.translatedText("You cannot split a line whose status is Packaged or Canceled"));

        // Example: with maxQtyPerLine 5 the limit is 5 × 200 = 1000, so a line of 1000 passes and
        // ends as 200 lines, while one of 1000.01 fails. Every line is checked before any is
        // changed, so a failure leaves the list untouched.
        if (linesToSplit.stream().anyMatch(line -> quantityOf(line)
                .compareTo(maxQtyPerLine.multiply(BigDecimal.valueOf(MAX_LINES_PER_SPLIT))) > 0)) {
            return result.failure(TranslationUtil.translatedText(
                    "Splitting would create too many lines. Please increase the maximum quantity per line"));
        }

        // Unticking comes before splitting because the new lines are cloned from the line and so
        // copy the cleared flag too; skipped Packaged or Canceled lines are unticked as well.
        requestedLines.forEach(WeightScaleIssueReqPostActions::tick);
        linesToSplit.forEach(line -> split(lines, line, maxQtyPerLine));

        // The full collection is returned, not just the changed lines, because new rows were
        // inserted between existing ones.
        result.addUpdatedValues("details", FlatObjectUtilies.processCollection(lines, "details"));

        // Some picked lines were skipped, but the split of the others is kept and the result
        // carries a success message saying so.
        if (linesToSplit.size() < requestedLines.size())
            return result.success(
                    TranslationUtil.translatedText("Lines whose status is Packaged or Canceled were not split"));

        // Returned with no message when every picked line could be split.
        return result;
    }

    // Returns the ticked lines if any; otherwise the single line whose ID matches the cursor row,
    // or an empty list when there is no cursor row or no match.
    private static List<DTOBasicSCDocumentLine> tickedLinesOrLineUnderCursor(List<DTOBasicSCDocumentLine> lines, FlatObject selectedLine) {
        List<DTOBasicSCDocumentLine> tickedLines = lines.stream()
                .filter(WeightScaleIssueReqPostActions::isTicked)
                .toList();

        if (!tickedLines.isEmpty()) return tickedLines;

        DTOBasicSCDocumentLine lineUnderCursor = selectedLine == null ? null : HasIDUtil.find(
                Fields.id(selectedLine),
                lines
        );

        return  lineUnderCursor == null ? List.of() : List.of(lineUnderCursor);
    }

    // Example: quantity 450, max 200. The original becomes 200, leaving 250; the loop adds a 200
    // line (leaving 50) and a 50 line (leaving −150, which ends it), giving 200, 200, 50 in that
    // order. Lines at or below the maximum are left as they are.
    private static void split(List<DTOBasicSCDocumentLine> lines, DTOBasicSCDocumentLine line, BigDecimal maxQtyPerLine) {
        BigDecimal remainingQty = quantityOf(line);
        if (remainingQty.compareTo(maxQtyPerLine) <= 0) {
            return;
        }

        // Snapshot taken before the quantity change, so every new line is cloned from the
        // original's state rather than from the trimmed line.
        DTOBasicSCDocumentLine lineBeforeSplit = FlatObjectUtilies.cloneObject(line);
        line.updatePrimaryQty(maxQtyPerLine);
        remainingQty = remainingQty.subtract(maxQtyPerLine);

        // Looked up on each call, so lines inserted by an earlier split do not shift this one's
        // position; each new piece goes right after the previous one.
        int insertAt = lines.indexOf(line) + 1;
        while (remainingQty.signum() > 0) {
            DTOBasicSCDocumentLine newLine = FlatObjectUtilies.cloneObject(lineBeforeSplit);
            // A fresh ID keeps the copy from being matched to the original row.
            newLine.setId(SequentialUUID.guiUUID());
            // Only the copies lose the line code, status and preparation-document link; the
            // original line keeps them.
            clearWeightScaleData(newLine);
            // The last piece takes whatever is left, which may be less than the maximum.
            newLine.updatePrimaryQty(remainingQty.min(maxQtyPerLine));
            lines.add(insertAt++, newLine);

            remainingQty = remainingQty.subtract(maxQtyPerLine);
        }
    }

    // Reads the primary quantity through zeroIfNull; a zero quantity is never split, since it is
    // never above a positive maximum.
    private static BigDecimal quantityOf(DTOBasicSCDocumentLine line) {
        return NaMaMath.zeroIfNull(line.fetchQuantity().getQuantity().getPrimeQty().getValue());
    }

    // Compares the line's status text with the enum constant names, not with enum values.
    private static boolean isPackagedOrCanceled(DTOBasicSCDocumentLine line) {
        return ObjectChecker.isAnyEqualToFirst(weightScaleStatusOf(line), SalesOrderStatus.Packaged.name(), SalesOrderStatus.Canceled.name());
    }

    // Only the two concrete line types carry a selection flag; any other line type never counts as
    // ticked.
    private static boolean isTicked(DTOBasicSCDocumentLine line) {
        if (line instanceof DTOStockIssueReqLine stockIssueReqLine) return ObjectChecker.isTrue(stockIssueReqLine.getSelected());
        if (line instanceof DTOMaterialIssueReqLine materialIssueReqLine) return ObjectChecker.isTrue(materialIssueReqLine.getSelected());

        return false;
    }

    // Clears the line's selection flag
    private static void tick(DTOBasicSCDocumentLine line) {
        if (line instanceof DTOStockIssueReqLine stockIssueReqLine) stockIssueReqLine.setSelected(false);
        if (line instanceof DTOMaterialIssueReqLine materialIssueReqLine) materialIssueReqLine.setSelected(false);
    }

    // Returns null for line types other than the two handled here.
    private static String weightScaleStatusOf(DTOBasicSCDocumentLine line) {
        if (line instanceof DTOStockIssueReqLine stockIssueReqLine) return stockIssueReqLine.getStatus();
        if (line instanceof DTOMaterialIssueReqLine materialIssueReqLine) return materialIssueReqLine.getStatus();

        return null;
    }

    // Used on split copies so they start without a weight-scale line code, status or
    // preparation-document line; other line types are left unchanged.
    private static void clearWeightScaleData(DTOBasicSCDocumentLine line) {
        if (line instanceof DTOStockIssueReqLine stockIssueReqLine) {
            stockIssueReqLine.setLineCode(null);
            stockIssueReqLine.setStatus(null);
            stockIssueReqLine.setWeightScalePreparationDoc(null);
            stockIssueReqLine.setWeightScalePreparationDocLineNumber(null);
        }

        if (line instanceof DTOMaterialIssueReqLine materialIssueReqLine) {
            materialIssueReqLine.setLineCode(null);
            materialIssueReqLine.setStatus(null);
            materialIssueReqLine.setWeightScalePreparationDoc(null);
            materialIssueReqLine.setWeightScalePreparationDocLineNumber(null);
        }
    }

}
