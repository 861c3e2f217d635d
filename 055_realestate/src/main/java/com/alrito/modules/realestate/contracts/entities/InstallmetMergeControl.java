/*
 * Spreads the amounts of selected payment lines, plus a percentage discount on their total, evenly
 * over a range of the remaining lines. The constructor sets the range from installment codes and
 * strips selected lines from the caller's list. removeSelectedLinesSumAmount then drops the same
 * lines from the internal copy and totals their amounts. startMergeList lets due dates narrow the
 * range and adds the per-line shares. That order matters: the code-based indices are measured on
 * the list without selected lines, and the copy only matches it after the removal.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.SafeBigDecimal;
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
import com.alrito.modules.realestate.contracts.details.GeneratedDTOREPaymentLine;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class InstallmetMergeControl {
	private List<? extends DTOREPaymentLine> details;
	/**
	 * Total of the removed selected amounts; it stays zero until removeSelectedLinesSumAmount
	 * runs.
	 */
	private BigDecimal selectedInstallmentSum = BigDecimal.ZERO;
	/**
	 * A percentage, divided by 100 in startMergeList; a null argument is stored as zero.
	 */
	private BigDecimal discount;
	private int startIndexDistribution = 0;
	private int endIndexDistribution = 0;
	private Date fromDate;
	private Date toDate;
	private Integer currencyScale;

	public InstallmetMergeControl(String fromCode, String toCode, Date fromDate, Date toDate, BigDecimal discount,
			Integer currencyScale, List<? extends DTOREPaymentLine> details) {
		super();
		this.details = new ArrayList<>(details);
		// Mutates the caller's list, unlike the copy kept in this.details, so both index lookups
		// below see only unselected lines.
		details.removeIf(l -> ObjectChecker.isTrue(l.getSelectedLine()));
		setStartIndexDistribution(fromCode, details);
		setEndIndexDistribution(toCode, details);
		this.toDate = toDate;
		this.fromDate = fromDate;
		this.discount = NaMaMath.zeroIfNull(discount);
		this.currencyScale = currencyScale;
	}

	
	private int getStartIndexDistribution() {
		return startIndexDistribution;
	}

	private int getEndIndexDistribution() {
		return endIndexDistribution;
	}

	private void setEndIndexDistribution(String endCode, List<? extends DTOREPaymentLine> details) {
		// Positions are counted only among lines that have an installment code; an unknown or null
		// code falls back to the last line.
		final int endIndex = details.stream().filter(l -> ObjectChecker.isNotEmptyOrNull(l.getInstallmentCode()))
				.map(GeneratedDTOREPaymentLine::getInstallmentCode).collect(Collectors.toList()).indexOf(endCode);
		if (endIndex < 0) {
			endIndexDistribution = details.size() -1;
		} else {
			endIndexDistribution = endIndex;
		}
	}

	private void setStartIndexDistribution(String startCode, List<? extends DTOREPaymentLine> details) {

		final int startIndex = details.stream().filter(l -> ObjectChecker.isNotEmptyOrNull(l.getInstallmentCode()))
				.map(GeneratedDTOREPaymentLine::getInstallmentCode).collect(Collectors.toList()).indexOf(startCode);

		if (startIndex < 0) {
			startIndexDistribution = 0;
		} else {
			startIndexDistribution = startIndex;
		}
	}

	/**
	 * Before removeSelectedLinesSumAmount this sees the selected lines still held in the copy;
	 * afterwards it returns false.
	 */
	public boolean checkIfThereSelectedLine() {
        if (ObjectChecker.isEmptyOrNull(details)) {
            return false;
        } else {
            for (DTOREPaymentLine line : details) {
                if (ObjectChecker.isTrue(line.getSelectedLine())) {
                    return true;
                }
            }
            return false;
        }
    }

	public void  removeSelectedLinesSumAmount() {
		// Walks backwards so that removing an element never shifts a line not yet visited.
		for (int i = details.size() - 1; i >= 0; i--) {
			if (ObjectChecker.isTrue(details.get(i).getSelectedLine())) {
				selectedInstallmentSum = selectedInstallmentSum.add(details.get(i).getAmount());
				 details.remove(i);
			}
		}
		this.endIndexDistribution = Math.min(this.endIndexDistribution, details.size() - 1);
		this.startIndexDistribution = Math.max(0, startIndexDistribution);
	}

	public List<? extends DTOREPaymentLine> startMergeList() {


		defineStartIndexBasedOnFromDateOrLineNo(fromDate);
		defineEndIndexBasedOnToDateOrLineNo(toDate);

		int linesCount = getEndIndexDistribution() - getStartIndexDistribution() + 1;

		// Example at scale 2: a total of 100 over 3 lines gives 33.33 per line if the division
		// rounds that way, and the 0.01 left over goes to the first line below. A discount of 10
		// gives 3.33 per line plus 0.01 extra, so the shares add back to exactly 100 and 10.
		BigDecimal installmentValPerLine =NaMaMath.divide(selectedInstallmentSum, BigDecimal.valueOf(linesCount), currencyScale);

		SafeBigDecimal discountVal = SafeBigDecimal.n(selectedInstallmentSum).multiply(discount).divide(100,
				currencyScale);
		BigDecimal discountPerLine = discountVal.divide(linesCount, currencyScale).v();
		BigDecimal discountDiff = discountVal.subtract(discountPerLine.multiply(BigDecimal.valueOf(linesCount))).v();

		BigDecimal installmentDiff =  selectedInstallmentSum
				.subtract(installmentValPerLine.multiply(BigDecimal.valueOf(linesCount)));

		for (int i = getStartIndexDistribution(); i <= getEndIndexDistribution(); i++) {
			DTOREPaymentLine line = details.get(i);

			// The copy is shallow, so these are the caller's line objects and the updates reach
			// them too; amount and discount value must be non-null here.
			line.setAmount(line.getAmount().add(installmentValPerLine));
			line.setDiscountValue(line.getDiscountValue().add(discountPerLine));

			if (i == getStartIndexDistribution()) {
				line.setAmount(line.getAmount().add(installmentDiff));
				line.setDiscountValue(line.getDiscountValue().add(discountDiff));
			}
		}

		return details;
	}

	/**
	 * Without a toDate the code-based end index is kept; otherwise it becomes the last line due on
	 * or before toDate, or stays unchanged if no line qualifies.
	 */
	private void defineEndIndexBasedOnToDateOrLineNo(Date toDate) {
		if (ObjectChecker.isEmptyOrNull(toDate)) {
			return;
		}

		for (int i = details.size() - 1; i >= 0; i--) {
			if (ObjectChecker.isNotEmptyOrNull(details.get(i).getDueDate())
					&& details.get(i).getDueDate().getTime() <= toDate.getTime()) {
				endIndexDistribution = i;
				return;
			}
		}
	}

	/**
	 * Mirrors the end lookup: the first line due on or after fromDate becomes the start.
	 */
	private void defineStartIndexBasedOnFromDateOrLineNo(Date fromDate) {
		if (ObjectChecker.isEmptyOrNull(fromDate)) {
			return;
		}
		for (int i = 0; i < details.size(); i++) {
			if (ObjectChecker.isNotEmptyOrNull(details.get(i).getDueDate())
					&& details.get(i).getDueDate().getTime() >= fromDate.getTime()) {
				startIndexDistribution = i;
				return;
			}
		}
	}
}
