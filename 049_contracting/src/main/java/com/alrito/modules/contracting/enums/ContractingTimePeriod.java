/*
 * Two time periods, AM and PM, in that declaration order.
 */
package com.alrito.modules.contracting.enums;

public enum ContractingTimePeriod {
	AM, PM;
}
