/*
 * Repeats MainStatusType's five constants in the same order and adds None last.
 */
package com.alrito.modules.srvcenter.enums;

public enum MainStatusEffectType {
	Initial, Consignments, Stocks, Purchases, Sales, None;
}
