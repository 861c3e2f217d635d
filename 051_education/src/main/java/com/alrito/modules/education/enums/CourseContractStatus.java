/*
 * Enum of three constants: Active, Cancelled and PartialCancel, in that order.
 */
package com.alrito.modules.education.enums;

public enum CourseContractStatus {
    Active,
    Cancelled,
    PartialCancel
}
