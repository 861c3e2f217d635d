package com.alrito.modules.accounting.enums;

/**
 * Twelve frequency constants from Monthly to Once, with ordinals 0 through 11.
 */
public enum PaymentFrequencyType {
	Monthly, TwoMonths, Quarterly, YearThird, FiveMonths, HalfYear, SevenMonths, Yearly, TwoYears, ThreeYears, FiveYears, Once
}
