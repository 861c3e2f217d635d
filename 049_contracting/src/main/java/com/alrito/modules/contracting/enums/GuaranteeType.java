/*
 * Guarantee periods: monthly, yearly, or another kind marked Other.
 */
package com.alrito.modules.contracting.enums;

public enum GuaranteeType {
	Monthly, Yearly, Other;
}
