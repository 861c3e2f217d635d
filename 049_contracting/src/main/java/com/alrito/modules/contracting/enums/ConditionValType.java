/*
 * Eight ways a condition value is given: a fixed value, a percentage, or a query.
 */
package com.alrito.modules.contracting.enums;

public enum ConditionValType {
	Value, PercentageFromExtract, PercentageFromTotal, Query, PercentageFromTotalDueValue,
	PercentOfCustomEquation, PercentageFromTermNetValue, PercentageFromTermDueValue
}
