/*
 * Two constants, DebitPay then CashPay; valueOf needs the exact spelling.
 */
package com.alrito.modules.commonbasic.enums;

public enum PaymentStarategy {
	DebitPay, CashPay
}
