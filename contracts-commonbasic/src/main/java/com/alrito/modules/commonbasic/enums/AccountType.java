/*
 * Two constants in declaration order: Subsidiary (ordinal 0), then Detail (1).
 */
package com.alrito.modules.commonbasic.enums;

public enum AccountType {
	Subsidiary, Detail
}
