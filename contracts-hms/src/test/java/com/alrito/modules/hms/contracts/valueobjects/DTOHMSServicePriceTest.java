/*
 * Checks DTOHMSServicePrice's arithmetic end to end. Each case builds a priced block through the
 * same update calls a caller would use, runs updatePrices, and compares amounts numerically. The
 * three cases cover the patient and insurer split with tax, an insurer percentage, and merging two
 * blocks with accumulate.
 */
package com.alrito.modules.hms.contracts.valueobjects;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class DTOHMSServicePriceTest {

	private static void assertAmount(String expected, BigDecimal actual) {
		// compareTo ignores scale, so 900 and 900.00 count as equal where equals would not.
		assertEquals(0, new BigDecimal(expected).compareTo(actual), () -> expected + " expected, got " + actual);
	}

	/**
	 * Order matters here: the discount comes first so the patient percentage applies to the
	 * discounted price, and getTax1 is non-null only because the earlier update calls ran
	 * updateNulls.
	 */
	private static DTOHMSServicePrice price(String value, String discountPercent, String patientPercent, String taxPercent) {
		DTOHMSServicePrice price = new DTOHMSServicePrice();
		price.setPrice(new BigDecimal(value));
		price.updateDiscount1ValueFromPercentage(new BigDecimal(discountPercent));
		price.updatePatientValueFromPercentage(new BigDecimal(patientPercent));
		price.getTax1().setPercentage(new BigDecimal(taxPercent));
		price.updatePrices();
		return price;
	}

	@Test
	void splitsTheDiscountedPriceAndItsTaxBetweenPatientAndInsurer() {
		DTOHMSServicePrice price = price("1000", "10", "20", "10");
		assertAmount("900", price.getPriceBeforeTax());
		assertAmount("180", price.getPatientValue());
		assertAmount("720", price.getInsuranceValue());
		assertAmount("80", price.getInsurancePercentage());
		assertAmount("198", price.getTotalPatientDueAmount());
		assertAmount("792", price.getTotalInsuranceDueAmount());
		assertAmount("990", price.getPriceAfterTax());
	}

	@Test
	void anInsurancePercentageLeavesTheRestToThePatient() {
		DTOHMSServicePrice price = price("200", "0", "0", "0");
		price.updateInsuranceValueFromPercentage(new BigDecimal("75"));
		price.updatePrices();
		assertAmount("50", price.getPatientValue());
		assertAmount("150", price.getInsuranceValue());
	}

	@Test
	void accumulateAddsBothBlocks() {
		DTOHMSServicePrice total = new DTOHMSServicePrice();
		total.accumulate(price("1000", "10", "20", "10"), price("500", "0", "20", "10"));
		assertAmount("1400", total.getPriceBeforeTax());
		assertAmount("1540", total.getPriceAfterTax());
	}
}
