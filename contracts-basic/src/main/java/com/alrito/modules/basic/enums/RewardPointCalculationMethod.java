/*
 * Single reward point calculation method, Periodic, at ordinal zero.
 */
package com.alrito.modules.basic.enums;

public enum RewardPointCalculationMethod {
	Periodic
}
