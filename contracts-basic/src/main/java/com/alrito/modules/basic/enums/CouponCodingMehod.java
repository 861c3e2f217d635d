/*
 * Two coupon coding choices, Automatic and Random; valueOf is case-sensitive.
 */
package com.alrito.modules.basic.enums;

public enum CouponCodingMehod {
	Automatic, Random
}
