/*
 * Lists installment categories such as Reserve, Sale, Commission and Fees, ten numbered Other
 * slots, and period kinds named like PeriodType's Yearly through FiveYears.
 */
package com.alrito.modules.realestate.enums;

public enum REInstallmentType {
    Reserve, Sale, Commission, OwnerCommission, WaterCost, MaintanceCost, Installment, Insurance, ReceiptInstallment, DownPaymentRemaining, Other1, Other2, Other3, Other4, Other5, Other6, Other7, Other8, Other9, Other10,

    Yearly, HalfYear, Quarterly, Monthly, YearThird, TwoYears, ThreeYears, FiveYears, Fees,

}
