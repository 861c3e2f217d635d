/*
 * Declares one constant, Equation, as the price source.
 */
package com.alrito.modules.supplychain.enums;

public enum PriceSource {
	Equation
}
