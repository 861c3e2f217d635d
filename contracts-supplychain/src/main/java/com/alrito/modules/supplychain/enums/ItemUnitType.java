/*
 * Marks a unit as either primary or secondary.
 */
package com.alrito.modules.supplychain.enums;

public enum ItemUnitType {
	Primary, Secondary
}
