package com.alrito.modules.accounting.enums;

/**
 * One constant, Normal, so values() returns a one-element array.
 */
public enum AccDistribType {
	Normal
}
