package com.alrito.common.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;

class ObjectCheckerAndMathTest {

	@Test
	void emptinessCoversTextCollectionsReferencesAndZero() {
		assertTrue(ObjectChecker.isEmptyOrNull("  "));
		assertTrue(ObjectChecker.isEmptyOrNull(List.of()));
		assertTrue(ObjectChecker.isEmptyOrNull(Map.of()));
		assertTrue(ObjectChecker.isEmptyOrNull(new EntityReferenceData()));
		assertTrue(ObjectChecker.isEmptyOrNull(new FlatObjectList()));
		assertFalse(ObjectChecker.isEmptyOrNull(EntityReferenceData.code("Item", "I1")));
		assertFalse(ObjectChecker.isEmptyOrNull(BigDecimal.ZERO));
		assertTrue(ObjectChecker.isEmptyOrZero(new BigDecimal("0.00")));
		assertTrue(ObjectChecker.isNotEmptyOrZero(3));
		assertTrue(ObjectChecker.isAnyEmptyOrNull("a", null));
		assertTrue(ObjectChecker.areAllNotEmptyOrNull("a", 1));
		assertEquals("b", ObjectChecker.getFirstNotEmptyObj("", null, "b"));
		assertEquals(BigDecimal.ONE, ObjectChecker.getFirstNotEmptyOrZero(BigDecimal.ZERO, BigDecimal.ONE));
	}

	@Test
	void equalityComparesEnumsWithNamesNumbersByValueAndReferencesById() {
		assertTrue(ObjectChecker.areEqual(WidgetState.Disabled, "Disabled"));
		assertTrue(ObjectChecker.areEqual("Enabled", WidgetState.Enabled));
		assertFalse(ObjectChecker.areEqual(WidgetState.Enabled, "Disabled"));
		assertTrue(ObjectChecker.areEqual(new BigDecimal("1.50"), new BigDecimal("1.5")));
		assertTrue(ObjectChecker.areEqual(2, 2L));
		assertTrue(ObjectChecker.areEqual(new EntityReferenceData("Item", "7", "A"), new EntityReferenceData("Item", "7", "B")));
		assertFalse(ObjectChecker.areEqual(new EntityReferenceData("Item", "7"), new EntityReferenceData("Customer", "7")));
		assertTrue(ObjectChecker.areEqual(EntityReferenceData.code("Item", "A"), EntityReferenceData.code("Item", "A")));
		assertTrue(ObjectChecker.areEqual(null, null));
		assertFalse(ObjectChecker.areEqual(null, ""));
		assertTrue(ObjectChecker.isAnyEqualToFirst("Branch", "LegalEntity", WidgetState.Enabled, "Branch"));
		assertTrue(ObjectChecker.NOTisAnyEqualToFirst("Sector", "LegalEntity", "Branch"));
		assertTrue(ObjectChecker.equalsPredicate("x", String::trim).test(" x "));
	}

	@Test
	void booleansParsingAndDefaults() {
		assertTrue(ObjectChecker.isTrue("TRUE"));
		assertFalse(ObjectChecker.isTrue(null));
		assertTrue(ObjectChecker.isFalseOrNull(null));
		assertTrue(ObjectChecker.isTrueOrNull(null));
		assertFalse(ObjectChecker.isTrueOrNull(false));
		assertTrue(ObjectChecker.isAnyTrue(null, false, true));
		assertNull(ObjectChecker.valueOfBoolean(""));
		assertEquals(12, ObjectChecker.tryParseInt(" 12 "));
		assertNull(ObjectChecker.tryParseDecimal("12a"));
		assertEquals(BigDecimal.ZERO, ObjectChecker.toZeroIfNull((BigDecimal) null));
		assertEquals(BigDecimal.ONE, ObjectChecker.toOneIfZero(BigDecimal.ZERO));
		assertEquals(BigDecimal.ZERO, ObjectChecker.toZeroIfNegative(new BigDecimal("-3")));
		assertEquals(new BigDecimal("2"), ObjectChecker.getMinValue(null, new BigDecimal("2")));
		assertTrue(ObjectChecker.compare(null, new BigDecimal("-1")) > 0);
		assertEquals("http://h/erp", ObjectChecker.appendToUrl("http://h/", "/erp"));
	}

	@Test
	void mathTreatsMissingAsZeroAndPercentagesOfAHundred() {
		assertEquals(new BigDecimal("5"), NaMaMath.add(new BigDecimal("2"), null, new BigDecimal("3")));
		assertEquals(0, NaMaMath.divide(BigDecimal.TEN, BigDecimal.ZERO, 2).signum());
		assertEquals(new BigDecimal("3.33"), NaMaMath.divide(BigDecimal.TEN, new BigDecimal("3"), 2));
		assertEquals(0, new BigDecimal("22").compareTo(NaMaMath.calcPercentageValue(new BigDecimal("220"), BigDecimal.TEN)));
		assertEquals(0, new BigDecimal("25").compareTo(NaMaMath.calcPercentage(new BigDecimal("80"), new BigDecimal("20"))));
		assertEquals(new BigDecimal("120"), NaMaMath.multiplyNonZero(new BigDecimal("2"), null, new BigDecimal("3"), BigDecimal.ZERO,
				new BigDecimal("20")));
		assertEquals(new BigDecimal("-5"), NaMaMath.negate(new BigDecimal("5"), true));
		assertEquals(new BigDecimal("5"), NaMaMath.negate(new BigDecimal("5"), null));
		assertEquals(new BigDecimal("350"), NaMaMath.roundValue(new BigDecimal("333"), new BigDecimal("50"), "CEILING"));
		assertEquals(new BigDecimal("300"), NaMaMath.roundValue(new BigDecimal("333"), new BigDecimal("50"), "FLOOR"));
		assertEquals(new BigDecimal("1"), NaMaMath.getMin(null, new BigDecimal("3"), BigDecimal.ONE));
		assertTrue(NaMaMath.betweenIgnoringZero(new BigDecimal("70"), new BigDecimal("18"), BigDecimal.ZERO));
		assertFalse(NaMaMath.betweenExcludingUpper(BigDecimal.TEN, BigDecimal.ONE, BigDecimal.TEN));
		assertTrue(NaMaMath.probableZero(new BigDecimal("0.00001")));
		assertEquals(0, new BigDecimal("48").compareTo(NaMaMath.calcTimeRate("Hour", new BigDecimal("2"), "Day")));
		EntityReferenceData currency = new EntityReferenceData("Currency", "1");
		currency.set("fractionDecimalPlaces", 3);
		assertEquals(new BigDecimal("3.333"), NaMaMath.divideByCurrency(BigDecimal.TEN, new BigDecimal("3"), currency));
	}
}
