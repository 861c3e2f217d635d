/*
 * Declares one constant, FullDamage, as the damage type.
 */
package com.alrito.modules.supplychain.enums;

public enum DamageType {
	FullDamage
}
