/*
 * Marks a dimension as either prevented or required.
 */
package com.alrito.modules.supplychain.enums;

public enum DimensionPolicy {
	Prevented, Required
}
