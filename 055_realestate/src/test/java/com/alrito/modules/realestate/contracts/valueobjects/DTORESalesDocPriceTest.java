/*
 * Unit tests for DTORESalesDocPrice schedule building: a count-based installment plan, value-based
 * plans under two remainder policies, Hijri-stepped installment and fee dates, and rounding of
 * amounts to multiples. Each test builds a fresh price, calls a generator and compares amounts as
 * plain strings and dates as java.util.Date values.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alrito.common.hijri.CmnHijrTable;
import com.alrito.modules.realestate.contracts.details.DTOAbsREFeesLine;
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
import com.alrito.modules.realestate.contracts.details.DTORESalesDocFeesInfoLine;
import com.alrito.modules.realestate.contracts.details.DTORESalesLine;
import com.alrito.modules.realestate.enums.PeriodType;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class DTORESalesDocPriceTest {

	/**
	 * Builds local midnight in the JVM's default zone, so the expected Date equals a generated due
	 * date only if that date is also produced at start of day in the same zone.
	 */
	private static Date date(int y, int m, int d) {
		return Date.from(LocalDate.of(y, m, d).atStartOfDay(ZoneId.systemDefault()).toInstant());
	}

	/**
	 * stripTrailingZeros makes 2000.00 and 2000 both read as 2000, so the asserts ignore scale; a
	 * null amount would throw here.
	 */
	private static List<String> amounts(List<DTOREPaymentLine> lines) {
		return lines.stream().map(l -> l.getAmount().stripTrailingZeros().toPlainString()).collect(Collectors.toList());
	}

	private static DTORESalesDocPrice price(String remaining) {
		DTORESalesDocPrice price = new DTORESalesDocPrice();
		// updateNulls is called before the remaining value is set, as the fees case below also
		// does; the rounding test skips it.
		price.updateNulls();
		price.setRemainingValue(new BigDecimal(remaining));
		return price;
	}

	@Test
	void countScheduleSplitsTheRestAfterTheFirstInstallmentMonthByMonth() {
		List<DTOREPaymentLine> lines = price("12000").generateInstallmentLinesFromCount(new DTOInstallmentInfo(), 6, null, null,
				date(2024, 1, 15), PeriodType.Monthly, null, null, false, null, DTORESalesLine::new, new BigDecimal("2000"), null, null, null);
		// Six lines of 2000 add up to the 12000 remaining, with the first due on 15 January and
		// the sixth on 15 June, one month apart.
		assertEquals(List.of("2000", "2000", "2000", "2000", "2000", "2000"), amounts(lines));
		assertEquals(date(2024, 1, 15), lines.get(0).getDueDate());
		assertEquals(date(2024, 6, 15), lines.get(5).getDueDate());
		// with no installment type given, the type named like the schedule is taken
		assertEquals("Monthly", lines.get(1).getType());
	}

	@Test
	void remainderGoesWhereThePolicySays() {
		List<DTOREPaymentLine> last = price("1000").generateInstallmentLinesFromValue(new DTOInstallmentInfo(), new BigDecimal("300"), null,
				date(2024, 1, 1), PeriodType.Quarterly, null, false, null, DTORESalesLine::new, null, null, "AddToLastInstallement", null, null);
		// 1000 in steps of 300 leaves 100 after three full steps; under this policy it is folded
		// into the third line, giving 400, and that line falls due on 1 July, two quarters after
		// the 1 January start.
		assertEquals(List.of("300", "300", "400"), amounts(last));
		assertEquals(date(2024, 7, 1), last.get(2).getDueDate());

		List<DTOREPaymentLine> extra = price("1000").generateInstallmentLinesFromValue(new DTOInstallmentInfo(), new BigDecimal("300"), null,
				date(2024, 1, 1), PeriodType.Monthly, null, false, null, DTORESalesLine::new, null, null, "NewInstallementInlast", null, null);
		// The same 100 remainder instead becomes a fourth line, and monthly stepping from 1
		// January puts it on 1 April.
		assertEquals(List.of("300", "300", "300", "100"), amounts(extra));
		assertEquals(date(2024, 4, 1), extra.get(3).getDueDate());
	}

	@Test
	void hijriSchedulesStepOneHijriMonth() {
		// 1 Muharram 1446 is 7 July 2024; Safar and Rabi al-Awwal begin on 5 August and 4 September
		List<DTOREPaymentLine> installments = price("3000").generateInstallmentLinesFromValue(new DTOInstallmentInfo(), new BigDecimal("1000"),
				null, date(2024, 7, 7), PeriodType.Yearly, null, true, new CmnHijrTable(), DTORESalesLine::new, null, null, null, null, null);
		assertEquals(List.of(date(2024, 7, 7), date(2024, 8, 5), date(2024, 9, 4)),
				installments.stream().map(DTOREPaymentLine::getDueDate).collect(Collectors.toList()));

		DTORESalesDocPrice fees = new DTORESalesDocPrice();
		fees.updateNulls();
		fees.setPrice(new BigDecimal("9000"));
		List<DTOAbsREFeesLine> feeLines = fees.generateFeesLinesFromValue(new DTORESalesDocFeesInfoLine(), new BigDecimal("3000"), null,
				date(2024, 7, 7), PeriodType.Monthly, null, true, new CmnHijrTable(), null, null, null, null, null, false);
		assertEquals(List.of(date(2024, 7, 7), date(2024, 8, 5), date(2024, 9, 4)),
				feeLines.stream().map(DTOAbsREFeesLine::getFeeDate).collect(Collectors.toList()));
		// compareTo rather than equals, so a fee value of 3000.00 still matches 3000; the 9000
		// price in 3000 steps gives the three fee lines whose dates are asserted above.
		assertEquals(0, new BigDecimal("3000").compareTo(feeLines.get(2).getFeeValue()));
	}

	@Test
	void amountsRoundToMultiples() {
		DTORESalesDocPrice price = new DTORESalesDocPrice();
		BigDecimal hundred = new BigDecimal("100");
		assertEquals(0, new BigDecimal("1300").compareTo(price.makeAMountMultiplesIfNeeded(hundred, "CEILING", new BigDecimal("1250"))));
		assertEquals(0, new BigDecimal("1200").compareTo(price.makeAMountMultiplesIfNeeded(hundred, "FLOOR", new BigDecimal("1250"))));
		// With no mode given, the asserted results match rounding to the nearest multiple of 100
		// with the midpoint going up: 1250 becomes 1300 and 1240 becomes 1200.
		assertEquals(0, new BigDecimal("1300").compareTo(price.makeAMountMultiplesIfNeeded(hundred, null, new BigDecimal("1250"))));
		assertEquals(0, new BigDecimal("1200").compareTo(price.makeAMountMultiplesIfNeeded(hundred, null, new BigDecimal("1240"))));
	}
}
