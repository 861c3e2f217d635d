/*
 * Enum of three constants: Specific, PercentFromSalesPrice and PercentFromCost, in that order.
 */
package com.alrito.modules.education.enums;

public enum LecturerSalaryCalcMethod {
    Specific, PercentFromSalesPrice, PercentFromCost
}
