/*
 * Two constants; Custom is declared before Standard, so it has ordinal 0.
 */
package com.alrito.modules.commonbasic.enums;

public enum SecurityEquivalentType {
	Custom, Standard
}
