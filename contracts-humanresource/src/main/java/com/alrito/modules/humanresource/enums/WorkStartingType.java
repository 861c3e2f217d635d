/*
 * Declares one constant, BackFromVacation, so values() has length one.
 */
package com.alrito.modules.humanresource.enums;

public enum WorkStartingType {
	BackFromVacation
}
