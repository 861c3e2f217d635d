package com.alrito.modules.accounting.enums;

/**
 * Five constants; only SPECIFIC is written in upper case, and valueOf is case-sensitive.
 */
public enum RVPVDimensionSourceType {
	SPECIFIC, BankAccount, SafeDeposite, CurrentUserSubsidiary, Employee
}
