/*
 * Enum of eight constants; declaration order sets each ordinal, with LicenseRenewal first.
 */
package com.alrito.modules.education.enums;

public enum BusActionType {
    LicenseRenewal,
    Accident,
    Violation,
    RegularMaintenance,
    Repair,
    Other1,
    Other2,
    Other3;
}
