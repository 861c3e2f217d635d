/*
 * Condition effect kinds: an addition, a deduction, or some other effect.
 */
package com.alrito.modules.contracting.enums;

public enum ConditionEffectType {
	Addition, Deduction, Other
}
