/*
 * Declares one constant, AnnualVacation, so values() has length one.
 */
package com.alrito.modules.humanresource.enums;

public enum VacationClass {
	AnnualVacation
}
