package com.alrito.modules.manufacturing.enums;

/**
 * Three ways to choose periods for safety stock calculation.
 */
public enum SafetyStockPeriodsCalcMethod {
	RequiredInCurrentPeriod,
	PlanAverage,
	NextPeriods
}
