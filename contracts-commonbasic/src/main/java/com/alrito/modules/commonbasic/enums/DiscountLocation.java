/*
 * Eight constants, Discount1 to Discount8; fetchDiscountEffect maps each one to its same-numbered
 * discount slot.
 */
package com.alrito.modules.commonbasic.enums;

public enum DiscountLocation {
	Discount1, Discount2, Discount3, Discount4, Discount5, Discount6, Discount7, Discount8
}
