/*
 * Checks three contract classes through their public methods: a sales line's prime quantity and
 * item reference, an item's conversion of quantities through unit rates, and a payment schedule
 * line's paid flag. Each test builds its own objects, so tests share only the two unit constants.
 */
package com.alrito.modules.supplychain.contracts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.details.DTOPaymentScheduleLine;
import com.alrito.modules.supplychain.contracts.details.DTOPrimaryItemUOMLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesLine;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;

class SupplyChainContractsTest {

	/**
	 * Matching units in these tests relies on EntityReferenceData equality, and PIECE is never
	 * given a rate on any item.
	 */
	private static final EntityReferenceData BOX = new EntityReferenceData("UOM", "box", "BOX");
	private static final EntityReferenceData PIECE = new EntityReferenceData("UOM", "pc", "PC");

	@Test
	void aLineKeepsItsPrimeQuantityAndItemThroughItsNestedQuantity() {
		DTOSalesLine line = new DTOSalesLine();
		// A new line is expected to report null rather than zero before any quantity is set.
		assertNull(line.fetchPrimeQtyValue());
		line.updatePrimaryQty(new BigDecimal("4"), BOX);
		assertEquals(new BigDecimal("4"), line.fetchPrimeQtyValue());
		assertEquals(BOX, line.fetchPrimeQtyUOM());

		EntityReferenceData item = new EntityReferenceData("InvItem", "i1", "PEN");
		line.setItem(DTOInvItemRef.fromItem(item));
		// The test expects the third constructor argument to come back as the item code after
		// DTOInvItemRef.fromItem.
		assertEquals("PEN", line.getItem().getItemCode());
		assertEquals(item, line.fetchItem());
	}

	@Test
	void anItemConvertsQuantitiesThroughItsUnitRates() {
		DTOInvItem item = new DTOInvItem();
		DTOPrimaryItemUOMLine boxes = new DTOPrimaryItemUOMLine();
		boxes.setUom(BOX);
		boxes.setRateToBase(new BigDecimal("12"));
		item.setPrimaryUnits(List.of(boxes));

		DTORawQuantity threeBoxes = new DTORawQuantity();
		threeBoxes.setUom(BOX);
		threeBoxes.setValue(new BigDecimal("3"));
		// Three boxes at rate 12 give 36 base units; assertEquals on BigDecimal also compares
		// scale, so a result of 36.00 would fail.
		assertEquals(new BigDecimal("36"), item.calcQtyInBase(threeBoxes));
		// The reverse direction: 24 base units divided by the rate of 12 give 2 boxes.
		assertEquals(new BigDecimal("2"), item.calcBaseInUOM(new BigDecimal("24"), BOX));

		DTORawQuantity pieces = new DTORawQuantity();
		pieces.setUom(PIECE);
		pieces.setValue(new BigDecimal("5"));
		// PIECE has no unit line on this item, so the test expects it to count as rate one and
		// return 5 unchanged.
		assertEquals(new BigDecimal("5"), item.calcQtyInBase(pieces));
	}

	@Test
	void anInstallmentIsFullyPaidOnceNothingRemains() {
		DTOPaymentScheduleLine line = new DTOPaymentScheduleLine();
		line.updateRemaining(new BigDecimal("10"));
		assertFalse(line.fullyPaid());
		// Setting the remainder back to zero is expected to turn fullyPaid to true.
		line.updateRemaining(BigDecimal.ZERO);
		assertTrue(line.fullyPaid());
	}
}
