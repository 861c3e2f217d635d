/*
 * Unit tests for the term-line behaviour of DTOContrEstimatdBudgetTermLine, built on
 * DTOContractingPhaseQty values made by a small helper. The first test checks that emptyPhases and
 * fetchPhaseQty look up phase quantities by phase id across numbered slots, and that an unknown id
 * returns the slot 1 entry. The second test checks that cloneFrom copies cost into price when its
 * second argument is null, and keeps the source price when it is true.
 */
package com.alrito.modules.contracting.contracts.details;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.contracting.contracts.valueobjects.DTOContractingPhaseQty;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class DTOAbsContrTermLineTest {

	/**
	 * Builds a phase quantity whose phase reference has type "ContractingPhase" and the given id,
	 * and whose quantity is parsed from a string, so tests control the exact BigDecimal scale used
	 * by assertEquals.
	 */
	private static DTOContractingPhaseQty phase(String id, String qty) {
		DTOContractingPhaseQty phaseQty = new DTOContractingPhaseQty();
		phaseQty.setPhase(new EntityReferenceData("ContractingPhase", id));
		phaseQty.setQty(new BigDecimal(qty));
		return phaseQty;
	}

	@Test
	void phaseQuantitiesAreFoundBySlotAndFallBackToTheFirst() {
		DTOContrEstimatdBudgetTermLine line = new DTOContrEstimatdBudgetTermLine();
		// A fresh line has no phase slot filled, so emptyPhases starts out true.
		assertTrue(line.emptyPhases());
		DTOContractingPhaseQty second = phase("p2", "40");
		line.setPhaseQty1(phase("p1", "60"));
		// Slot 2 is skipped on purpose, so the lookup below must match on the phase id rather than
		// on slot position.
		line.setPhaseQty3(second);
		assertFalse(line.emptyPhases());

		// assertSame demands the very object placed in slot 3, not an equal copy.
		assertSame(second, line.fetchPhaseQty("p2"));
		// an unknown phase falls back to slot 1, and every empty slot now holds a quantity
		assertEquals("p1", line.fetchPhaseQty("p9").getPhase().getId());
		// Slot 5 was never set directly, so a non-null value here can only come from the
		// fetchPhaseQty call on the line above.
		assertNotNull(line.getPhaseQty5());
		assertFalse(line.emptyPhases());
	}

	@Test
	void cloneTakesCostAsPriceUnlessThePolicyKeepsThePrice() {
		// Cost (50 and 500) and price (70 and 700) differ, so the assertions can tell which pair
		// was copied into price.
		DTOContrEstimatdBudgetTermLine source = new DTOContrEstimatdBudgetTermLine();
		source.setTermCode("T-1");
		source.setUnitCost(new BigDecimal("50"));
		source.setTotalCost(new BigDecimal("500"));
		source.setUnitPrice(new BigDecimal("70"));
		source.setTotalPrice(new BigDecimal("700"));

		DTOContrEstimatdBudgetTermLine byCost = new DTOContrEstimatdBudgetTermLine();
		// With a null policy, price takes the cost values, giving unit price 50 and total price
		// 500, while other fields such as the term code still copy across.
		byCost.cloneFrom(source, null);
		// Expected values are built from the same strings as the source because BigDecimal.equals
		// also compares scale, so 50 and 50.0 would not match.
		assertEquals(new BigDecimal("50"), byCost.getUnitPrice());
		assertEquals(new BigDecimal("500"), byCost.getTotalPrice());
		assertEquals("T-1", byCost.getTermCode());

		DTOContrEstimatdBudgetTermLine byPrice = new DTOContrEstimatdBudgetTermLine();
		// Passing true keeps the source price, so unit price stays 70 and total price stays 700.
		byPrice.cloneFrom(source, true);
		assertEquals(new BigDecimal("70"), byPrice.getUnitPrice());
		assertEquals(new BigDecimal("700"), byPrice.getTotalPrice());
	}
}
