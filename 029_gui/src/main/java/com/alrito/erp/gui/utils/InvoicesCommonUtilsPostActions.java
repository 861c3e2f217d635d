/*
 * Recomputes invoice line prices and invoice money totals after a quantity, price or discount
 * edit. Each line's price is unit price times quantity, and three line discounts are then applied
 * in a chain, each working on the previous one's after-value. A header-discount share, taken as a
 * percentage of the third discount's after-value, gives the line net value. getUpdatedDTOMoney
 * runs this chain over every real line, sums the results into a DTOInvoiceMoney, puts any rounding
 * gap of a value-entered header discount on a trailing line, and then derives paid and remaining
 * amounts. The helpers keep no state of their own and pass results only through the line's price
 * object, so the discounts must run in the order 1, 2, 3.
 */
package com.alrito.erp.gui.utils;

import com.alrito.common.HasDTODimensionsRef;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceDiscountParameterObject;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.List;

/**
 * This class contains the post code that should be done on invoices after changing some fields on
 * the fly.
 */
public class InvoicesCommonUtilsPostActions {
	/**
	 * This method should be performed on qty, price, and discounts. it should apply them to
	 * lineGroup values
	 *
	 * @param <T>             Type of lines
	 * @param line            the line that should be updated
	 * @param valueType       The following types
	 *                        <ul>
	 *                        <li>Value
	 *                        <li>Percentage
	 *                        <li>These are the types of the discounts that should be applied if
	 *                        they where entered as value or percentage
	 *                        </ul>
	 */
	public static <T extends IDTOInvoiceLine> void updateDTOLinePrices(T line, FlatObject flatMoney, ValueType valueType, BigDecimal addedPercentage) {

		// A line without a price object gets an empty one, so that the setters below have a
		// target.
		if (line.getPrice() == null) {
			line.setPrice(new DTOInvoiceLineMoney());
		}
		// When flatMoney is empty, the defaults of a new DTOInvoiceMoney are used, including its
		// header discount read on the last line.
		DTOInvoiceMoney money = new DTOInvoiceMoney();
		if (ObjectChecker.isNotEmptyOrNull(flatMoney)) {
			money = (DTOInvoiceMoney) FlatObjectUtilies.toRealObject(flatMoney);
		}

		// Two decimal places apply unless the currency map supplies fractionDecimalPlaces. That
		// entry is cast to Integer, so it must hold an Integer.
		Integer decimalPlaces = 2;
		if (ObjectChecker.isNotEmptyOrNull(money.getCurrency())) {
			decimalPlaces = (Integer) money.getCurrency().get("fractionDecimalPlaces");
		}
		// A missing quantity or unit price counts as zero, so the multiplication below never
		// receives null.
		BigDecimal unitQty = line.unitQuantity();
		BigDecimal unitPrice = line.getPrice().getUnitPrice();
		if (ObjectChecker.isEmptyOrNull(unitQty)) {
			unitQty = BigDecimal.ZERO;
		}
		if (ObjectChecker.isEmptyOrNull(unitPrice)) {
			unitPrice = BigDecimal.ZERO;
		}
		// The markup is applied before the total so that it flows through every discount. Example:
		// unit price 10, quantity 3, added 20 gives unit price 12 and price 36.
		unitPrice = applyAddedPercentageOnUnitPrice(line, addedPercentage, unitPrice);
		BigDecimal totalPrice = unitPrice.multiply(unitQty);
		line.getPrice().setPrice(totalPrice);

		// The returned amount is discount3's after-value, which is the price after all three line
		// discounts.
		BigDecimal priceAfterDiscount = updateLineAccordingDiscount(line, valueType, decimalPlaces);

		// Here the header discount is always taken from its percentage, whatever valueType says.
		updateLineTotalDiscountsAndTaxes(line, valueType, money.getHeaderDiscount().getPercentage(), priceAfterDiscount, decimalPlaces);
	}

	/**
	 * Does nothing when addedPercentage is empty or zero. Otherwise it turns the percentage into a
	 * fraction and writes the marked-up unit price back to the line. Example: 50 with 10 gives a
	 * fraction of 0.10 and a unit price of 55.
	 */
	public static <T extends IDTOInvoiceLine> BigDecimal applyAddedPercentageOnUnitPrice(T line, BigDecimal addedPercentage, BigDecimal unitPrice) {
		if (ObjectChecker.isNotEmptyOrZero(addedPercentage)) {
			BigDecimal hundred = BigDecimal.valueOf(100);
			addedPercentage = NaMaMath.divide(addedPercentage, hundred, ActionContextUtils.getPercentageSacle());
			unitPrice = unitPrice.add(unitPrice.multiply(addedPercentage));
			line.getPrice().setUnitPrice(unitPrice);
		}
		return unitPrice;
	}

	/**
	 * Swaps one markup for another. With a zero old markup, the new fraction is applied directly.
	 * Otherwise the price is divided by one plus oldAddedPercentage at scale 10 to get the base
	 * back, and then multiplied by one plus the new fraction. Example: 110 with old 0.1 gives a
	 * base of 100, and new 20 gives 120.
	 */
	public static <T extends IDTOInvoiceLine> BigDecimal updateUnitPrice(T line, BigDecimal addedPercentage, BigDecimal oldAddedPercentage, ListOfGenericValues genericValues, BigDecimal unitPrice) {
		BigDecimal hundred = BigDecimal.valueOf(100);
		addedPercentage = NaMaMath.divide(addedPercentage, hundred, ActionContextUtils.getPercentageSacle());
		if (ObjectChecker.isZero(oldAddedPercentage)) {
			unitPrice = unitPrice.add(unitPrice.multiply(addedPercentage));
		} else {
			BigDecimal unitPriceBeforeAdding = NaMaMath.divide(unitPrice, oldAddedPercentage.add(BigDecimal.ONE), 10);
			unitPrice = unitPriceBeforeAdding.multiply(addedPercentage.add(BigDecimal.ONE));
		}
		line.getPrice().setUnitPrice(unitPrice);
		return unitPrice;
	}

	/**
	 * Chains the three line discounts. Discount1 works on the line price, discount2 on discount1's
	 * after-value, and discount3 on discount2's after-value.
	 */
	private static <T extends IDTOInvoiceLine> BigDecimal updateLineAccordingDiscount(T line, ValueType discountType, Integer decimalPlaces) {
		BigDecimal afterLineDiscount = applyLineDiscount(line, decimalPlaces, discountType);
		BigDecimal afterFirstDiscount = applyFirstDiscount(line, decimalPlaces, afterLineDiscount, discountType);
		BigDecimal afterSecondDiscount = applySecondDiscount(line, decimalPlaces, afterFirstDiscount, discountType);
		return afterSecondDiscount;
	}

	/**
	 * Applies discount3 to discount2's after-value and writes the percentage, value and
	 * after-value that result back to discount3.
	 */
	private static <T extends IDTOInvoiceLine> BigDecimal applySecondDiscount(T line, Integer decimalPlaces, BigDecimal afterSecondDiscount, ValueType discountType) {
		DTOInvoiceDiscountParameterObject lineDiscount = createInvoiceDiscountParameterObject(afterSecondDiscount, line.getPrice().getDiscount3().getValue(),
				line.getPrice().getDiscount3().getPercentage(), decimalPlaces);
		lineDiscount = applyDiscountOnPrice(lineDiscount, discountType);
		line.getPrice().getDiscount3().setPercentage(lineDiscount.getDiscountPercentage());
		line.getPrice().getDiscount3().setValue(lineDiscount.getDiscountValue());
		line.getPrice().getDiscount3().setAfterValue(lineDiscount.getPriceAfterDiscount());
		return line.getPrice().getDiscount3().getAfterValue();
	}

	/**
	 * Applies discount2 to discount1's after-value and stores the resulting percentage, value and
	 * after-value on discount2.
	 */
	private static <T extends IDTOInvoiceLine> BigDecimal applyFirstDiscount(T line, Integer decimalPlaces, BigDecimal afterLineDiscount, ValueType discountType) {
		DTOInvoiceDiscountParameterObject lineDiscount = createInvoiceDiscountParameterObject(afterLineDiscount, line.getPrice().getDiscount2().getValue(),
				line.getPrice().getDiscount2().getPercentage(), decimalPlaces);
		lineDiscount = applyDiscountOnPrice(lineDiscount, discountType);
		line.getPrice().getDiscount2().setPercentage(lineDiscount.getDiscountPercentage());
		line.getPrice().getDiscount2().setValue(lineDiscount.getDiscountValue());
		line.getPrice().getDiscount2().setAfterValue(lineDiscount.getPriceAfterDiscount());
		return line.getPrice().getDiscount2().getAfterValue();
	}

	/**
	 * updateNulls is called here, at the head of the discount chain, before any discount
	 * sub-object of the price is read.
	 */
	private static <T extends IDTOInvoiceLine> BigDecimal applyLineDiscount(T line, Integer decimalPlaces, ValueType discountType) {
		line.getPrice().updateNulls();
		DTOInvoiceDiscountParameterObject lineDiscount = createInvoiceDiscountParameterObject(line.getPrice().getPrice(), line.getPrice().getDiscount1().getValue(),
				line.getPrice().getDiscount1().getPercentage(), decimalPlaces);
		lineDiscount = applyDiscountOnPrice(lineDiscount, discountType);
		line.getPrice().getDiscount1().setPercentage(lineDiscount.getDiscountPercentage());
		line.getPrice().getDiscount1().setValue(lineDiscount.getDiscountValue());
		line.getPrice().getDiscount1().setAfterValue(lineDiscount.getPriceAfterDiscount());
		return line.getPrice().getDiscount1().getAfterValue();
	}

	/**
	 * Makes value and percentage agree for one discount. With Percentage, the value is derived
	 * from the percentage at the currency's decimal places. With Value, the percentage is derived
	 * at the percentage scale. Any other type leaves both as they came in. The after-value is
	 * always the price minus the value. Example: price 200 at 15 percent gives a value of 30 and
	 * an after-value of 170, and a value of 30 on 200 gives 15 percent.
	 */
	private static DTOInvoiceDiscountParameterObject applyDiscountOnPrice(DTOInvoiceDiscountParameterObject lineDiscount, ValueType discountType) {
		BigDecimal discount = lineDiscount.getDiscountValue();
		BigDecimal discountPercentage = lineDiscount.getDiscountPercentage();
		// A missing value counts as zero, so the subtraction below always has an operand.
		if (ObjectChecker.isEmptyOrNull(discount)) {
			discount = BigDecimal.ZERO;
		}
		if (ObjectChecker.isEmptyOrNull(lineDiscount.getPrice())) {
			lineDiscount.setPrice(BigDecimal.ZERO);
		}
		// When neither value nor percentage is given, a new parameter object is returned with zero
		// value, zero percentage and an after-value equal to the price.
		if (ObjectChecker.isEmptyOrNull(discount) && ObjectChecker.isEmptyOrNull(discountPercentage)) {
			return createInvoiceDiscountParameterObject(lineDiscount.getPrice(), BigDecimal.ZERO, BigDecimal.ZERO, lineDiscount.getDecimalPlaces());
		}
		if (ObjectChecker.areEqual(discountType, ValueType.Percentage)) {
			discount = getValueFromPercentage(lineDiscount.getPrice(), discountPercentage, lineDiscount.getDecimalPlaces());
			lineDiscount.setDiscountValue(discount);
		} else if (ObjectChecker.areEqual(discountType, ValueType.Value)) {
			lineDiscount.setDiscountPercentage(getPercentageFromValue(lineDiscount.getPrice(), discount));
		}
		BigDecimal afterDiscountValue = lineDiscount.getPrice().subtract(discount);
		lineDiscount.setPriceAfterDiscount(afterDiscountValue);
		return lineDiscount;
	}

	/**
	 * The header discount after-value and the line net value both receive the price left after
	 * this line's header share.
	 */
	private static <T extends IDTOInvoiceLine> void updateLineTotalDiscountsAndTaxes(T line, ValueType valueType, BigDecimal totalDiscountPercentage, BigDecimal priceAfterDiscount,
			Integer decimalPlaces) {
		BigDecimal priceAfterTotalDiscount = updateLineFromTotalDiscountPercentage(line, totalDiscountPercentage, priceAfterDiscount, decimalPlaces);
		line.getPrice().getHeaderDicount().setAfterValue(priceAfterTotalDiscount);
		line.getPrice().setNetValue(priceAfterTotalDiscount);
	}

	/**
	 * The share is computed from discount3's after-value and not from priceAfterDiscount. Both
	 * callers pass that same amount. Example: 170 with a header discount of 10 percent gives a
	 * share of 17 and a net value of 153.
	 */
	private static <T extends IDTOInvoiceLine> BigDecimal updateLineFromTotalDiscountPercentage(T line, BigDecimal totalDiscountPercentage, BigDecimal priceAfterDiscount,
			Integer decimalPlaces) {
		if (ObjectChecker.isEmptyOrNull(priceAfterDiscount)) {
			priceAfterDiscount = BigDecimal.ZERO;
		}
		BigDecimal lineShareDiscount = calculateCurrentShare(line, totalDiscountPercentage, decimalPlaces);
		line.getPrice().getHeaderDicount().setValue(lineShareDiscount);
		BigDecimal priceAfterTotalDiscount = priceAfterDiscount.subtract(lineShareDiscount);
		return priceAfterTotalDiscount;
	}

	/**
	 * Returns this line's part of the header discount: totalDiscountPercentage of discount3's
	 * after-value, at decimalPlaces scale.
	 */
	public static <T extends IDTOInvoiceLine> BigDecimal calculateCurrentShare(T line, BigDecimal totalDiscountPercentage, Integer decimalPlaces) {
		BigDecimal priceAfterSecDiscount = line.getPrice().getDiscount3().getAfterValue();
		BigDecimal lineShareOfDiscount = getValueFromPercentage(priceAfterSecDiscount, totalDiscountPercentage, decimalPlaces);
		return lineShareOfDiscount;
	}

	/**
	 * Returns value times 100 divided by originTotal, at the percentage scale from
	 * ActionContextUtils. A zero total with a zero value returns zero instead of dividing.
	 * Example: 25 of 200 gives 12.5.
	 */
	public static BigDecimal getPercentageFromValue(BigDecimal originTotal, BigDecimal value) {
		if (ObjectChecker.isEmptyOrNull(originTotal)) {
			originTotal = BigDecimal.ZERO;
		}
		if (originTotal.compareTo(BigDecimal.ZERO) == 0 && value.compareTo(BigDecimal.ZERO) == 0) {
			return BigDecimal.ZERO;
		}
		BigDecimal hundred = BigDecimal.valueOf(100);
		if (ObjectChecker.isEmptyOrNull(value)) {
			value = BigDecimal.ZERO;
		}
		value = value.multiply(hundred);
		return NaMaMath.divide(value, originTotal, ActionContextUtils.getPercentageSacle());
	}

	/**
	 * Returns originTotal times percentage divided by 100 at decimalPlaces scale, with two places
	 * when none are given. Missing inputs count as zero. Example: 200 at 15 gives 30.
	 */
	public static BigDecimal getValueFromPercentage(BigDecimal originTotal, BigDecimal percentage, Integer decimalPlaces) {
		if (ObjectChecker.isEmptyOrNull(decimalPlaces)) {
			decimalPlaces = 2;
		}
		BigDecimal hundred = BigDecimal.valueOf(100);
		if (ObjectChecker.isEmptyOrNull(percentage)) {
			percentage = BigDecimal.ZERO;
		}
		if (ObjectChecker.isEmptyOrNull(originTotal)) {
			originTotal = BigDecimal.ZERO;
		}
		originTotal = originTotal.multiply(percentage);
		return NaMaMath.divide(originTotal, hundred, decimalPlaces);
	}

	/**
	 * Rebuilds the invoice totals from the lines. Every line is recomputed with ValueType.Value,
	 * so stored discount values decide the line percentages, while valueType only decides how the
	 * header discount is read.
	 */
	public static <T extends IDTOInvoiceLine> DTOInvoiceMoney getUpdatedDTOMoney(List<T> details, FlatObject flatMoney, ValueType valueType) {
		DTOInvoiceMoney money = new DTOInvoiceMoney();
		// The module config of "basic" supplies the flags that decide whether each tax percentage
		// is added to a line's price.
		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
		if (ObjectChecker.isNotEmptyOrNull(flatMoney)) {
			money = (DTOInvoiceMoney) FlatObjectUtilies.toRealObject(flatMoney);
		}
		BigDecimal total1Tax = BigDecimal.ZERO;
		BigDecimal total2Tax = BigDecimal.ZERO;
		BigDecimal total3Tax = BigDecimal.ZERO;
		BigDecimal accumulatedDiscountValues = BigDecimal.ZERO;
		BigDecimal totalInvoiceMoney = BigDecimal.ZERO;
		BigDecimal totalDiscountPercentage = money.getHeaderDiscount().getPercentage();
		BigDecimal totalDiscountValue = money.getHeaderDiscount().getValue();
		BigDecimal totalAfterFirstDiscount = BigDecimal.ZERO;
		BigDecimal totalAfterSecondDiscount = BigDecimal.ZERO;
		if (ObjectChecker.isEmptyOrNull(totalDiscountPercentage)) {
			totalDiscountPercentage = BigDecimal.ZERO;
		}
		if (ObjectChecker.isEmptyOrNull(totalDiscountValue)) {
			totalDiscountValue = BigDecimal.ZERO;
		}
		Integer decimalPlaces = 2;
		if (ObjectChecker.isNotEmptyOrNull(money.getCurrency())) {
			decimalPlaces = (Integer) money.getCurrency().get("fractionDecimalPlaces");
		}
		if (ObjectChecker.areEqual(valueType, ValueType.Value)) {
			totalDiscountPercentage = getPercentageFromValue(money.getTotal(), totalDiscountValue);
			money.getHeaderDiscount().setPercentage(totalDiscountPercentage);
		}
		for (T line : details) {
			// Lines whose subjectedMF or price is empty are skipped and add nothing to any total.
			if (notImaginaryLine(line)) {
				if (ObjectChecker.isEmptyOrNull(line.getPrice())) {
					line.setPrice(new DTOInvoiceLineMoney());
				}
				BigDecimal unitQty = line.unitQuantity();
				BigDecimal unitPrice = line.getPrice().getUnitPrice();
				if (ObjectChecker.isEmptyOrNull(unitQty)) {
					unitQty = BigDecimal.ZERO;
				}
				if (ObjectChecker.isEmptyOrNull(unitPrice)) {
					unitPrice = BigDecimal.ZERO;
				}
				BigDecimal totalPrice = unitQty.multiply(unitPrice);
				// For each tax slot whose flag is false or null, that tax's percentage is added to
				// the line price as a plain amount. A flag set to true leaves the slot out.
				if (ObjectChecker.isFalseOrNull(config.getInfo().getDoNotUseTax1PercentageAsAdditionalValue1())) {
					totalPrice = totalPrice.add(line.getPrice().getTax1().getPercentage());
				}
				if (ObjectChecker.isFalseOrNull(config.getInfo().getDoNotUseTax2PercentageAsAdditionalValue2())) {
					totalPrice = totalPrice.add(line.getPrice().getTax2().getPercentage());
				}
				if (ObjectChecker.isFalseOrNull(config.getInfo().getDoNotUseTax3PercentageAsAdditionalValue3())) {
					totalPrice = totalPrice.add(line.getPrice().getTax3().getPercentage());
				}
				if (ObjectChecker.isFalseOrNull(config.getInfo().getDoNotUseTax4PercentageAsAdditionalValue4())) {
					totalPrice = totalPrice.add(line.getPrice().getTax4().getPercentage());
				}
				line.getPrice().setPrice(totalPrice);

				BigDecimal priceAfterSecondDiscount = updateLineAccordingDiscount(line, ValueType.Value, decimalPlaces);

				// These after-values are read only after the chain above has stored them on the
				// line.
				BigDecimal priceAfterDiscount = line.getPrice().getDiscount1().getAfterValue();
				BigDecimal priceAfterFirstDiscount = line.getPrice().getDiscount2().getAfterValue();

				updateLineTotalDiscountsAndTaxes(line, ValueType.Value, totalDiscountPercentage, priceAfterSecondDiscount, decimalPlaces);

				BigDecimal lineDiscountShareValue = line.getPrice().getHeaderDicount().getValue();
				if (ObjectChecker.isEmptyOrNull(priceAfterDiscount)) {
					priceAfterDiscount = BigDecimal.ZERO;
				}
				if (ObjectChecker.isEmptyOrNull(lineDiscountShareValue)) {
					lineDiscountShareValue = BigDecimal.ZERO;
				}
				// Four sums are kept. totalInvoiceMoney takes discount1's after-value, the two
				// totalAfter sums take the after-values of discount2 and discount3, and
				// accumulatedDiscountValues takes each line's header share.
				totalInvoiceMoney = totalInvoiceMoney.add(priceAfterDiscount);
				totalAfterFirstDiscount = totalAfterFirstDiscount.add(priceAfterFirstDiscount);
				totalAfterSecondDiscount = totalAfterSecondDiscount.add(priceAfterSecondDiscount);
				accumulatedDiscountValues = accumulatedDiscountValues.add(lineDiscountShareValue);
			}
		}
		// Each line share is rounded at decimalPlaces, so their sum can miss the header value that
		// was entered. Example: 10 spread over three lines of 100 each is 3.333 percent. If each
		// share comes out as 3.33, the sum is 9.99 and the last candidate line takes 0.01 more.
		if (ObjectChecker.areEqual(valueType, ValueType.Value) && accumulatedDiscountValues.compareTo(totalDiscountValue) != 0) {
			BigDecimal adjustment = totalDiscountValue.subtract(accumulatedDiscountValues);
			int lastLineIndex = details.size() - 1;
			T lastLine = details.get(lastLineIndex);
			// The scan walks backward past non-candidate lines but stops at index 0, so the first
			// line takes the adjustment when no later line qualifies.
			while (notCandidate(lastLine) && lastLineIndex != 0) {
				lastLine = details.get(--lastLineIndex);
			}
			adjustValuesToLastLine(lastLine, adjustment, decimalPlaces);
			// After the adjustment, the line shares add up to the entered value, so the header
			// total is set to it directly.
			accumulatedDiscountValues = totalDiscountValue;
		}

		money.setTotal(totalInvoiceMoney);
		money.setAfterDiscount2(totalAfterFirstDiscount);
		money.setAfterDiscount3(totalAfterSecondDiscount);
		money.getHeaderDiscount().setValue(accumulatedDiscountValues);
		// The invoice net value is the discount3 total minus the header discount, plus the tax
		// totals.
		BigDecimal totalPriceAfterAllDiscount = money.getAfterDiscount3().subtract(accumulatedDiscountValues);
		BigDecimal totalGrossValue = totalPriceAfterAllDiscount.add(total1Tax).add(total2Tax).add(total3Tax);
		money.setNetValue(totalGrossValue);
		// Must run after the net value is set, because the remaining amount is derived from it.
		money = updateRemainingValue(money);
		return money;
	}

	/**
	 * A line can take the rounding adjustment only if it has a price, a non-zero header share and
	 * a non-empty subjectedMF.
	 */
	private static <T extends IDTOInvoiceLine> boolean notCandidate(T line) {
		if (line.getPrice() == null) {
			return true;
		}
		if (line.getPrice().getHeaderDicount().getValue() == null || line.getPrice().getHeaderDicount().getValue().compareTo(BigDecimal.ZERO) == 0) {
			return true;
		}
		return ObjectChecker.isEmptyOrNull(line.subjectedMF());
	}

	/**
	 * A line takes part in the totals only when both subjectedMF and its price are present.
	 */
	private static <T extends IDTOInvoiceLine> boolean notImaginaryLine(T line) {
		return ObjectChecker.isNotEmptyOrNull(line.subjectedMF()) && ObjectChecker.isNotEmptyOrNull(line.getPrice());
	}

	/**
	 * Paid is cash plus payment methods plus vouchers, and remaining is net minus those three.
	 * Example: net 500, cash 200, methods 100 and vouchers 50 give paid 350 and remaining 150.
	 * Cash and payment methods are written back with empty values turned into zero.
	 */
	public static DTOInvoiceMoney updateRemainingValue(DTOInvoiceMoney money) {
		BigDecimal totalNetValue = money.getNetValue();
		BigDecimal cashAmount = money.getCashAmount();
		BigDecimal totalPaidAmount = BigDecimal.ZERO;
		BigDecimal totalPaymentMethod = money.getTotalPaymentMethods();
		BigDecimal voucherPayments = money.getVouchersPayments();
		if (ObjectChecker.isEmptyOrNull(totalPaymentMethod)) {
			totalPaymentMethod = BigDecimal.ZERO;
		}
		if (ObjectChecker.isEmptyOrNull(totalNetValue)) {
			totalNetValue = BigDecimal.ZERO;
		}
		if (ObjectChecker.isEmptyOrNull(cashAmount)) {
			cashAmount = BigDecimal.ZERO;
		}
		if (ObjectChecker.isEmptyOrNull(totalPaidAmount)) {
			totalPaidAmount = BigDecimal.ZERO;
		}
		if (ObjectChecker.isEmptyOrNull(voucherPayments)) {
			voucherPayments = BigDecimal.ZERO;
		}
		totalPaidAmount = cashAmount.add(totalPaymentMethod).add(voucherPayments);
		BigDecimal totalRemaining = totalNetValue.subtract(cashAmount).subtract(totalPaymentMethod).subtract(voucherPayments);
		money.setCashAmount(cashAmount);
		money.setRemaining(totalRemaining);
		money.setTotalPaid(totalPaidAmount);
		money.setTotalPaymentMethods(totalPaymentMethod);
		return money;
	}

	/**
	 * Publishes the line's unit price and price under sub-ids of fieldId, so that the form shows
	 * the recomputed amounts.
	 */
	public static <T extends IDTOInvoiceLine> void updateLinePriceFields(ListOfGenericValues listOfGenericValues, T line, String fieldId) {
		listOfGenericValues.addValue(Fields.subId(fieldId, "unitPrice"), line.getPrice().getUnitPrice());
		listOfGenericValues.addValue(Fields.subId(fieldId, "price"), line.getPrice().getPrice());
	}

	/**
	 * Publishes the money group under sub-ids of fieldId. remainingAfterLastSave is passed through
	 * as it is, because this class never computes it.
	 */
	public static void updateMoneyGroupFields(ListOfGenericValues listOfGenericValues, DTOInvoiceMoney money, String fieldId) {
		listOfGenericValues.addValue(Fields.subId(fieldId, "total"), money.getTotal());
		listOfGenericValues.addValue(Fields.subId(fieldId, "headerDiscount.value"), money.getHeaderDiscount().getValue());
		listOfGenericValues.addValue(Fields.subId(fieldId, "headerDiscount.percentage"), money.getHeaderDiscount().getPercentage());
		listOfGenericValues.addValue(Fields.subId(fieldId, "netValue"), money.getNetValue());
		listOfGenericValues.addValue(Fields.subId(fieldId, "cashAmount"), money.getCashAmount());
		listOfGenericValues.addValue(Fields.subId(fieldId, "totalPaid"), money.getTotalPaid());
		listOfGenericValues.addValue(Fields.subId(fieldId, "remaining"), money.getRemaining());
		listOfGenericValues.addValue(Fields.subId(fieldId, "remainingAfterLastSave"), money.getRemainingAfterLastSave());
		listOfGenericValues.addValue(Fields.subId(fieldId, "totalPaymentMethods"), money.getTotalPaymentMethods());
	}

	/**
	 * Adds the adjustment to the header share and subtracts it from the header after-value and the
	 * net value, keeping after-value equal to before minus share. The line's header share must be
	 * non-null, as notCandidate ensures for a candidate line.
	 */
	public static <T extends IDTOInvoiceLine> void adjustValuesToLastLine(T line, BigDecimal adjustmentValue, Integer decimalPlaces) {
		BigDecimal lineShareDiscount = line.getPrice().getHeaderDicount().getValue().add(adjustmentValue);
		line.getPrice().getHeaderDicount().setValue(lineShareDiscount);
		BigDecimal priceAfterTotalDiscount = line.getPrice().getHeaderDicount().getAfterValue().subtract(adjustmentValue);
		line.getPrice().getHeaderDicount().setAfterValue(priceAfterTotalDiscount);
		line.getPrice().setNetValue(priceAfterTotalDiscount);
	}

	/**
	 * The after-value starts equal to the price, so a discount that is never applied leaves the
	 * price unchanged.
	 */
	private static DTOInvoiceDiscountParameterObject createInvoiceDiscountParameterObject(BigDecimal price, BigDecimal discountValue, BigDecimal discountPercentage, Integer decimalPlaces) {
		DTOInvoiceDiscountParameterObject discountParameter = new DTOInvoiceDiscountParameterObject();
		discountParameter.setPrice(price);
		discountParameter.setDiscountValue(discountValue);
		discountParameter.setDiscountPercentage(discountPercentage);
		discountParameter.setDecimalPlaces(decimalPlaces);
		discountParameter.setPriceAfterDiscount(price);
		return discountParameter;
	}

	/**
	 * For each of the four dimensions, its flag chooses the item's value over the context's value.
	 * Each key, prefix plus ".analysisSet", ".branch", ".department" or ".sector", is written on
	 * every call.
	 */
	public static void updateLineDimensionsFromItem(ActionContext context, boolean copySector, boolean copyBranch, boolean copyDept, boolean copyAnalysisSet,
			HasDTODimensionsRef genericDimensions, String prefix, ListOfGenericValues values) {
		if (copyAnalysisSet) {
			values.addValue(prefix + ".analysisSet", genericDimensions.getAnalysisSet());
		} else {
			values.addValue(prefix + ".analysisSet", context.getAnalysisSet());
		}
		if (copyBranch) {
			values.addValue(prefix + ".branch", genericDimensions.getBranch());
		} else {
			values.addValue(prefix + ".branch", context.getBranch());
		}
		if (copyDept) {
			values.addValue(prefix + ".department", genericDimensions.getDepartment());
		} else {
			values.addValue(prefix + ".department", context.getDepartment());
		}
		if (copySector) {
			values.addValue(prefix + ".sector", genericDimensions.getSector());
		} else {
			values.addValue(prefix + ".sector", context.getSector());
		}
	}

}
