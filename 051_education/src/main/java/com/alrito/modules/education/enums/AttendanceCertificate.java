/*
 * Enum with two constants, Yes and No, declared in that order.
 */
package com.alrito.modules.education.enums;

public enum AttendanceCertificate {
    Yes, No
}
