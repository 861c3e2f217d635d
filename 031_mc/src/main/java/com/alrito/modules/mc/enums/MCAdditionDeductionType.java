/*
 * Declares two constants, Addition and Deduction, with ordinals in declaration order.
 */
package com.alrito.modules.mc.enums;

public enum MCAdditionDeductionType {
	Addition,Deduction;

}
