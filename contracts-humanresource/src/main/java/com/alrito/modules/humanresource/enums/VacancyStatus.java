/*
 * Declares one constant, Open, so values() has length one.
 */
package com.alrito.modules.humanresource.enums;

public enum VacancyStatus {
	Open
}
