package com.alrito.modules.mc.contracts.details;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class DTOMCTenderLaborLineTest {

	private static DTOMCTenderLaborLine line(String variable, String fixed, String cost, String count) {
		DTOMCTenderLaborLine line = new DTOMCTenderLaborLine();
		line.setVariableSalary(new BigDecimal(variable));
		line.setFixedSalary(new BigDecimal(fixed));
		line.setCostPerMonth(new BigDecimal(cost));
		line.setLaborCount(new BigDecimal(count));
		return line;
	}

	private static void assertValue(String expected, BigDecimal actual) {
		assertEquals(0, new BigDecimal(expected).compareTo(actual), () -> expected + " != " + actual);
	}

	@Test
	void increaseForAllRaisesSalaryCostAndTotals() {
		DTOMCTenderLaborLine line = line("1000", "2000", "500", "2");
		line.update(BigDecimal.TEN, "UpdateForAll", "Increase", new BigDecimal(6), false);
		assertValue("1100", line.getVariableSalary());
		assertValue("550", line.getCostPerMonth());
		assertValue("7300", line.getTotalMonthlySalary());
		assertValue("87600", line.getAnnualSalary());
		assertValue("43800", line.getTotalSalary());
		assertValue("48180", line.getTotalAfterUpdate());
		assertValue("8030", line.getTotalPerMonthAfterUpdate());
	}

	@Test
	void discountOnFixedSalaryKeepsVariableSalaryAndFloorsCost() {
		DTOMCTenderLaborLine line = line("1000", "2000", "505", "2");
		line.update(BigDecimal.TEN, "UpdateForFixedSalary", "discount", new BigDecimal(12), true);
		assertValue("1000", line.getVariableSalary());
		assertValue("454", line.getCostPerMonth());
		assertValue("6908", line.getTotalMonthlySalary());
		assertValue("82896", line.getTotalSalary());
		assertValue("74606.4", line.getTotalAfterUpdate());
		assertValue("6217.2", line.getTotalPerMonthAfterUpdate());
	}

	@Test
	void increaseOnALineWithoutCostPerMonthCountsTheCostAsZero() {
		DTOMCTenderLaborLine line = line("1000", "2000", "0", "2");
		line.setCostPerMonth(null);
		line.update(BigDecimal.TEN, "UpdateForAll", "Increase", new BigDecimal(6), false);
		assertValue("1100", line.getVariableSalary());
		assertValue("0", line.getCostPerMonth());
		assertValue("6200", line.getTotalMonthlySalary());
		assertValue("40920", line.getTotalAfterUpdate());
	}
}
