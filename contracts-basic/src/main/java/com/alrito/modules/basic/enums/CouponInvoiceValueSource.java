/*
 * Three sources for a coupon's invoice value, declared in ordinal order.
 */
package com.alrito.modules.basic.enums;

public enum CouponInvoiceValueSource {
	Total, AfterHTaxValue, AfterDiscount1
}
