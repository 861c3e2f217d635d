/*
 * Lists maintenance accrual bases: the year's maintenance, or a debit or credit difference.
 */
package com.alrito.modules.realestate.enums;

public enum REMaintenanceAccrualBasis {
    YearMaintenance, DebitMaintenanceDifference, CreditMaintenanceDifference, ;
}
