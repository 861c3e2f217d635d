/*
 * Five main status constants; MainStatusEffectType repeats them with matching ordinals.
 */
package com.alrito.modules.srvcenter.enums;

public enum MainStatusType {
	Initial, Consignments, Stocks, Purchases, Sales;

}
