/*
 * Twenty-four constants; Discount8 is declared before Discount1, so Discount8's ordinal is 3 and
 * Discount1's is 4.
 */
package com.alrito.modules.commonbasic.enums;

public enum TaxLocation2 {
	MainPrice, Custom, HeaderDiscount, Discount8, Discount1, Discount2, Discount3, Discount4, Discount5, Discount6, Discount7, Discount1Value, Discount2Value, Discount3Value, Discount4Value, Discount5Value, Discount6Value, Discount7Value, Discount8Value, Tax1Value, Tax2Value, Tax3Value, Tax4Value, HeaderDiscountValue
}
