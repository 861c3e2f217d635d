/*
 * Declares one constant, Manual, as the execution cost mode.
 */
package com.alrito.modules.supplychain.enums;

public enum ExecutionCostMode {
	Manual
}
