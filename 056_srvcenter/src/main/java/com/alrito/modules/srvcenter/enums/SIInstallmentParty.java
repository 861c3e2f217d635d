/*
 * Two installment parties; valueOf accepts only the exact names Bank or FinanceCompany.
 */
package com.alrito.modules.srvcenter.enums;

public enum SIInstallmentParty {
	Bank, FinanceCompany
}
