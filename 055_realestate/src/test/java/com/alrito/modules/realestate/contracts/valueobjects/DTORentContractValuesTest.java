package com.alrito.modules.realestate.contracts.valueobjects;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alrito.modules.realestate.enums.PeriodType;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import org.junit.jupiter.api.Test;

class DTORentContractValuesTest {

	@Test
	void monthlyRentIsTheYearlyRentOverTwelveNotRoundedUp() {
		DTORentContractValues values = new DTORentContractValues();
		values.updateNulls();
		values.getRentValuePerYear().setAmount(new BigDecimal("10000"));
		Date start = Date.from(LocalDate.of(2024, 1, 1).atStartOfDay(ZoneId.systemDefault()).toInstant());

		values.generateInstallmentLines(start, start, PeriodType.Monthly);

		assertEquals(0, new BigDecimal("833.3").compareTo(values.getTotalRentValue()));
	}
}
