/*
 * Enum of three constants: Planned, Delivered and Cancelled, in that order.
 */
package com.alrito.modules.education.enums;

public enum PlanningStatus {
    Planned,
    Delivered,
    Cancelled
}
