package com.alrito.modules.accounting.enums;

/**
 * Two constants, WithJobOrders and WithInvoices; name() returns these exact spellings.
 */
public enum InvoicesUsage {
	WithJobOrders, WithInvoices
}
