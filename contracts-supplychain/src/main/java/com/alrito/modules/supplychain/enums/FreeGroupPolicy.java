/*
 * Declares one constant, One, as the free-group policy.
 */
package com.alrito.modules.supplychain.enums;

public enum FreeGroupPolicy {
	One
}
