package com.alrito.modules.accounting.enums;

/**
 * One constant, Initial; valueOf accepts only that name.
 */
public enum POROStatus {
	Initial
}
