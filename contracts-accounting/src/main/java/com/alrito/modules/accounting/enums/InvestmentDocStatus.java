package com.alrito.modules.accounting.enums;

/**
 * Two constants, with Ongoing declared before Initial, so Ongoing has ordinal zero.
 */
public enum InvestmentDocStatus {
	Ongoing, Initial
}
