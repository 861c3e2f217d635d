/*
 * One discount coupon calculation type, Percentage, at ordinal zero.
 */
package com.alrito.modules.basic.enums;

public enum DiscountCouponCalcType {
	Percentage
}
