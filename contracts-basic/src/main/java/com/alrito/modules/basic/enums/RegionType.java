/*
 * Five region kinds; declaration order, not size, sets ordinal, so City is zero.
 */
package com.alrito.modules.basic.enums;

public enum RegionType {
	City, State, Country, Street, Area
}
