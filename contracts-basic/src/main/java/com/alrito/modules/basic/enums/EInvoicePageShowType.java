/*
 * Two e-invoice page display options, with AllPages declared before EgyptPage.
 */
package com.alrito.modules.basic.enums;

public enum EInvoicePageShowType {
	AllPages, EgyptPage
}
