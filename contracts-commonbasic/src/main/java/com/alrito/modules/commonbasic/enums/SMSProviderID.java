/*
 * A single constant, ULRGENERIC; valueOf matches only that exact upper-case name.
 */
package com.alrito.modules.commonbasic.enums;

public enum SMSProviderID {
	ULRGENERIC
}
