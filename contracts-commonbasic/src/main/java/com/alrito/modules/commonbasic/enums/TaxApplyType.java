/*
 * Twenty-four constants: TotalPrice, AfterHeaderDiscount, eight AfterDiscountNPrice, Custom, eight
 * DiscountNValue, four TaxNValue, then InvoiceDiscountValue; Custom is ordinal 10.
 */
package com.alrito.modules.commonbasic.enums;

public enum TaxApplyType {
	TotalPrice, AfterHeaderDiscount, AfterDiscount1Price, AfterDiscount2Price, AfterDiscount3Price, AfterDiscount4Price, AfterDiscount5Price, AfterDiscount6Price, AfterDiscount7Price, AfterDiscount8Price, Custom, Discount1Value, Discount2Value, Discount3Value, Discount4Value, Discount5Value, Discount6Value, Discount7Value, Discount8Value, Tax1Value, Tax2Value, Tax3Value, Tax4Value, InvoiceDiscountValue
}
