/*
 * Declares a single constant, Insured, so values() has length one.
 */
package com.alrito.modules.humanresource.enums;

public enum AllowanceType {
	Insured
}
