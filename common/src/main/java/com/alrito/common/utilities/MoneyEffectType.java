/*
 * Lists sixteen kinds of money effect: four taxes, eight discounts, a header discount, main price,
 * custom and net value. Ordinals follow this order.
 */
package com.alrito.common.utilities;

public enum MoneyEffectType {
    Tax1, Tax2, Tax3, Tax4, Discount1, Discount2, Discount3, Discount4, Discount5, Discount6, Discount7, Discount8, HeaderDiscount, MainPrice, Custom, NetValue;
}
