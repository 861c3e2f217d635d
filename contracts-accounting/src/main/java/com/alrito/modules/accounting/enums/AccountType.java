package com.alrito.modules.accounting.enums;

/**
 * Two constants, Detail and Subsidiary; ordinals follow this declaration order.
 */
public enum AccountType {
	Detail, Subsidiary
}
