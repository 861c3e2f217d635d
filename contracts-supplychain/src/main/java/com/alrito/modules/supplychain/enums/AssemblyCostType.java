/*
 * Three assembly cost kinds: fixed cost, no cost, or normal.
 */
package com.alrito.modules.supplychain.enums;

public enum AssemblyCostType {
	FixedCost, NoCost, Normal
}
