/*
 * Three constants classifying an account as balance sheet, income statement or other.
 */
package com.alrito.modules.auditing.enums;

public enum  AUAccountChartClass {
    BalanceSheet,
    IncomeStatement,
    Other
}
