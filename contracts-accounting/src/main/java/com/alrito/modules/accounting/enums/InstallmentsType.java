package com.alrito.modules.accounting.enums;

/**
 * One constant, Decreasing; valueOf throws IllegalArgumentException for any other name.
 */
public enum InstallmentsType {
	Decreasing
}
