/*
 * Names which discount field an updater sets: fixed or default discount.
 */
package com.alrito.modules.supplychain.enums;

public enum DiscountUpdaterField {
	FixedDiscount, DefaultDiscount
}
