/*
 * Eight formula kinds; valueOf needs each constant name exactly as written here, or it throws.
 */
package com.alrito.modules.humanresource.enums;

public enum FormulaType {
	RelatedToComponent, RelatedToPerformanceIndecator, CompositeFormula, Taxes, BalanceFromEmployeeAccountDrCr, BalanceFromEmployeeAccountCrDr, PercentageFromAdditions, PercentageFromDeductions
}
