/*
 * Four expense credit sides; valueOf accepts only these exact spellings.
 */
package com.alrito.modules.basic.enums;

public enum ExpenseCreditSide {
	SpeceficSubsidiary, SpecieficAcc, SupplierAcc, CurrentUserSubsidiary
}
