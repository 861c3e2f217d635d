/*
 * Three effect kinds, Addition, Deduction and Other, with ordinals zero to two.
 */
package com.alrito.modules.humanresource.enums;

public enum SalaryCompEffectType {
	Addition, Deduction, Other
}
