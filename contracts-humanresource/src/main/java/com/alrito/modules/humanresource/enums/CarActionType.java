/*
 * Three constants, Accident, Repair and Violation, with ordinals zero to two.
 */
package com.alrito.modules.humanresource.enums;

public enum CarActionType {
	Accident, Repair, Violation
}
