package com.alrito.modules.accounting.enums;

/**
 * One constant, CannotUse; valueOf rejects any other name.
 */
public enum UsageInPVRV {
	CannotUse
}
