/*
 * Lists thirteen period lengths, from monthly to five years, plus Once and WithEveryInstallment.
 */
package com.alrito.modules.realestate.enums;

public enum PeriodType {
    Yearly, HalfYear, Quarterly, Monthly, YearThird, TwoYears, ThreeYears, FiveYears, Once,
    WithEveryInstallment, TwoMonths, FiveMonths, SevenMonths
}
