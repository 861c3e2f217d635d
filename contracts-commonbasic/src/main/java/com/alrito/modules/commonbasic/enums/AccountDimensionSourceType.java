/*
 * Three constants: CurrentUserSubsidiary is ordinal 0, REFERENCE is 1 and SPECIFIC is 2.
 */
package com.alrito.modules.commonbasic.enums;

public enum AccountDimensionSourceType {
	CurrentUserSubsidiary, REFERENCE, SPECIFIC
}
