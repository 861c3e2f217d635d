package com.alrito.modules.accounting.enums;

/**
 * Two constants, Simple and Decreasing, which are distinct from the same-named constants of
 * InterestType and InstallmentsType.
 */
public enum LoanInterestType {
	Simple, Decreasing
}
