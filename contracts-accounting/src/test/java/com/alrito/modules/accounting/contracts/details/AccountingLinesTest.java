/*
 * Checks three behaviours of accounting line DTOs. A ledger line returns its match and reverse
 * entries as comma-joined strings. A budget line files balances by year. An installment line
 * reports whether it is fully paid.
 */
package com.alrito.modules.accounting.contracts.details;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class AccountingLinesTest {

	@Test
	void ledgerLinesCollectTheLinesTheyMatch() {
		DTOAbstractLedgerLine line = new DTOAbstractLedgerLine();
		line.addToMatchWith(3);
		line.addToMatchWith(5);
		line.addToReverse(2);
		assertEquals("3,5", line.getMatchWith());
		assertEquals("2", line.getReverseOf());
	}

	@Test
	void budgetBalancesGoToTheirYearAndTurnWithCreditDebit() {
		DTOFBudgetLine line = new DTOFBudgetLine();
		// The test expects -50 with the true flag to land as 50 in year 2, and 70 with false to
		// stay 70 in year 6.
		line.updateLineBalance(new BigDecimal("-50"), true, "2");
		line.updateLineBalance(new BigDecimal("70"), false, "6");
		line.updateLineBalance(new BigDecimal("9"), false, "7");
		assertEquals(new BigDecimal("50"), line.getValueOfYear2());
		assertEquals(new BigDecimal("70"), line.getValueOfYear6());
		// A null result means there is no setter for year 7. The earlier call that passed 9 for
		// year 7 therefore has to complete without throwing.
		assertNull(DTOFBudgetLine.calcValueOfYearSetter("7"));
	}

	@Test
	void anInstallmentIsPaidWhenNothingRemains() {
		DTORVInstallmentLines line = new DTORVInstallmentLines();
		line.setRemaining(new BigDecimal("5"));
		assertFalse(line.fullyPaid());
		line.setRemaining(BigDecimal.ZERO);
		assertTrue(line.fullyPaid());
	}
}
