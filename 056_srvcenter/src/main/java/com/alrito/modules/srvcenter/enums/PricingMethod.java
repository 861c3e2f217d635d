/*
 * Two pricing units, by day or by hour, with no fields.
 */
package com.alrito.modules.srvcenter.enums;

public enum PricingMethod {
	ByDay, ByHour;
}
