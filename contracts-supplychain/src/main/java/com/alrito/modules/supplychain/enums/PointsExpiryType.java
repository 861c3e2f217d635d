/*
 * Points expire either on a specific date or after a period.
 */
package com.alrito.modules.supplychain.enums;

public enum PointsExpiryType {
	SpecficDate, Period
}
