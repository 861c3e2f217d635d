/*
 * One constant, ListView; valueOf on any other text throws IllegalArgumentException.
 */
package com.alrito.modules.commonbasic.enums;

public enum CapabilityType {
	ListView
}
