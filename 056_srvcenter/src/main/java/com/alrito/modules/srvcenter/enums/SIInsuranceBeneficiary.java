/*
 * Three possible insurance beneficiaries: Customer, Bank or Company.
 */
package com.alrito.modules.srvcenter.enums;

public enum SIInsuranceBeneficiary {
	Customer, Bank, Company
}
