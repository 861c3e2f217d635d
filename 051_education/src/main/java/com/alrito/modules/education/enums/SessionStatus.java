/*
 * Enum of two constants, Active and InActive, with ordinals zero and one.
 */
package com.alrito.modules.education.enums;

public enum SessionStatus {
    Active,
    InActive
}
