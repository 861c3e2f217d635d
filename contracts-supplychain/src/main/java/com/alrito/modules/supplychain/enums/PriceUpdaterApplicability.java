/*
 * Selects which lines an updater touches: selected, not selected, or all.
 */
package com.alrito.modules.supplychain.enums;

public enum PriceUpdaterApplicability {
	Selected, NotSelected, All
}
