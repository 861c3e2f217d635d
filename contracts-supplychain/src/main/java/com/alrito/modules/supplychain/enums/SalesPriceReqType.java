/*
 * Five sales price request kinds, from SingleLine through the free-item requests to All.
 */
package com.alrito.modules.supplychain.enums;

public enum SalesPriceReqType {
	SingleLine, ReplaceFreeItems, GetFreeItems, InvoiceFreeItems, All
}
