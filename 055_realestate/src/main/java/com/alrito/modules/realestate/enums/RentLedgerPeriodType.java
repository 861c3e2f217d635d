package com.alrito.modules.realestate.enums;

/**
 * <p>
 * نوع فترة حساب الإيجار التزايدي
 */
public enum RentLedgerPeriodType {

	/**
	 * The order is Monthly, Daily, Yearly, so ordinal() does not follow period length.
	 */
	Monthly, Daily, Yearly

}
