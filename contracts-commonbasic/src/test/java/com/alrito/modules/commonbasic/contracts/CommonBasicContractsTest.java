/*
 * Unit tests that pin down four contract helpers: DTOInvoiceMoney's accumulated and payment
 * figures, DTOTaxPlan's choice of legal-entity tax line, DTOMenuDefinition's group and item
 * lookup, and DTOMeasures' parsing of text. Objects are built by hand with no mocks.
 */
package com.alrito.modules.commonbasic.contracts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.MoneyEffectType;
import com.alrito.modules.commonbasic.contracts.details.DTOLegalEntityTax;
import com.alrito.modules.commonbasic.contracts.details.DTOMenuGroup;
import com.alrito.modules.commonbasic.contracts.details.DTOMenuItem;
import com.alrito.modules.commonbasic.contracts.entities.DTOMenuDefinition;
import com.alrito.modules.commonbasic.contracts.entities.DTOTaxPlan;
import com.alrito.modules.commonbasic.contracts.requests.inv.DTOMeasures;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;

class CommonBasicContractsTest {

	@Test
	void invoiceMoneyAddsLineEffectsAndWorksOutWhatRemains() {
		DTOInvoiceMoney money = new DTOInvoiceMoney();
		money.updateNulls();
		// The two Discount1 updates add up: effects of 10 and 5 give discount1Total 15, and after
		// values of 90 and 45 give afterDiscount1 135. The single Tax2 update's 154 becomes
		// afterTaxValue.
		money.updateAccumulatingField(new BigDecimal("90"), new BigDecimal("10"), MoneyEffectType.Discount1);
		money.updateAccumulatingField(new BigDecimal("45"), new BigDecimal("5"), MoneyEffectType.Discount1);
		money.updateAccumulatingField(new BigDecimal("154"), new BigDecimal("14"), MoneyEffectType.Tax2);
		assertEquals(new BigDecimal("15"), money.getDiscount1Total());
		assertEquals(new BigDecimal("135"), money.getAfterDiscount1());
		assertEquals(new BigDecimal("154"), money.getAfterTaxValue());

		money.setNetValue(new BigDecimal("154"));
		money.setCashAmount(new BigDecimal("100"));
		money.setPaidCash(new BigDecimal("120"));
		money.setTotalPaymentMethods(new BigDecimal("30"));
		// The expected figures fit three rules. totalPaid = cashAmount + totalPaymentMethods (100
		// + 30 = 130). remaining = netValue - totalPaid (154 - 130 = 24). remainingCash = paidCash
		// - cashAmount (120 - 100 = 20).
		money.updateInvoiceMoney();
		assertEquals(new BigDecimal("130"), money.getTotalPaid());
		assertEquals(new BigDecimal("24"), money.getRemaining());
		assertEquals(new BigDecimal("20"), money.getRemainingCash());

		// This call is expected to zero both the accumulated totals and netValue.
		money.resetAccumualtingValues();
		assertEquals(BigDecimal.ZERO, money.getDiscount1Total());
		assertEquals(BigDecimal.ZERO, money.getNetValue());
	}

	@Test
	void taxPlanPrefersTheLegalEntitysLineOverTheGeneralOne() {
		DTOTaxPlan plan = new DTOTaxPlan();
		DTOLegalEntityTax general = new DTOLegalEntityTax();
		general.setTax1(new BigDecimal("15"));
		DTOLegalEntityTax own = new DTOLegalEntityTax();
		// Only this line names a legal entity. The lookups below pass new EntityReferenceData
		// objects with the same fields, so the expected match is by value.
		own.setLegalEntity(new EntityReferenceData("LegalEntity", "le1", "01"));
		own.setTax1(new BigDecimal("5"));
		plan.setLegalEntityTaxes(List.of(general, own));
		assertSame(own, plan.findPlan(new EntityReferenceData("LegalEntity", "le1", "01"), null, "SalesInvoice"));
		// assertSame requires the very instance from the list: the unmatched entity le2 falls back
		// to the line that has no legal entity.
		assertSame(general, plan.findPlan(new EntityReferenceData("LegalEntity", "le2", "02")));
	}

	@Test
	void menuCollectsTheGroupsUnderAGroupAndTheirItems() {
		DTOMenuDefinition menu = new DTOMenuDefinition();
		menu.setGroups(List.of(group("sales", null), group("orders", "sales"), group("returns", "orders"), group("stock", null)));
		DTOMenuItem order = new DTOMenuItem();
		order.setGroupCode("orders");
		DTOMenuItem stock = new DTOMenuItem();
		stock.setGroupCode("stock");
		menu.setItems(List.of(order, stock));

		// childGroups is expected to walk down the parent chain: returns, whose parent is orders,
		// is included, while the root group stock is not.
		List<DTOMenuGroup> children = menu.childGroups("sales");
		assertEquals(List.of("orders", "returns"), children.stream().map(DTOMenuGroup::getCode).toList());
		assertEquals(List.of(order), menu.childItems(children));
		assertEquals("stock", menu.groupWithId("stock").getCode());
		assertNull(menu.groupWithId("none"));
	}

	@Test
	void measuresAreReadFromTheirText() {
		// Spaced x and * both separate the three numbers, which are read in length, width, height
		// order.
		DTOMeasures measures = DTOMeasures.parseMeasures("120 x 80*2.5", null);
		assertEquals(new BigDecimal("120"), measures.getLength());
		assertEquals(new BigDecimal("80"), measures.getWidth());
		assertEquals(new BigDecimal("2.5"), measures.getHeight());
		// A part that is not a number leaves its measure null rather than failing.
		assertNull(DTOMeasures.parseMeasures("120xwide", null).getWidth());
	}

	private static DTOMenuGroup group(String code, String parent) {
		DTOMenuGroup group = new DTOMenuGroup();
		group.setCode(code);
		group.setParentCode(parent);
		return group;
	}
}
