/*
 * Declares one period type, Monthly, so values() has length one.
 */
package com.alrito.modules.humanresource.enums;

public enum LoanPeriodType {
	Monthly
}
