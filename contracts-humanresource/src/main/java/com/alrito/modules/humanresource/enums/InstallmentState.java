/*
 * Two states, Paid and Exempt, with ordinals zero and one.
 */
package com.alrito.modules.humanresource.enums;

public enum InstallmentState {
	Paid, Exempt
}
