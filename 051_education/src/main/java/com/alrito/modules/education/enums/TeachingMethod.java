/*
 * Enum of two constants, Online and Attendance, declared in that order.
 */
package com.alrito.modules.education.enums;

public enum TeachingMethod {
    Online,
    Attendance
}
