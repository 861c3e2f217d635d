/*
 * Four periods; ordinal follows declaration order, so PreviousYear is 1, before SecondYear.
 */
package com.alrito.modules.basic.enums;

public enum BudgetCalcPeriod {
	FirstYear, PreviousYear, SecondYear, ThirdYear
}
