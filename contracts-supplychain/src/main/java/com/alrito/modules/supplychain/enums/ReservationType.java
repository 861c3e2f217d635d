/*
 * Reservation type is inherited from the item section, inherited from global settings, or
 * automatic.
 */
package com.alrito.modules.supplychain.enums;

public enum ReservationType {
	InheritFromItemSection, InheritFromGlobal, Automatic
}
