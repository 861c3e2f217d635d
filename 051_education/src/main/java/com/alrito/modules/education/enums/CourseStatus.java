/*
 * Enum of two constants, Initial then Finished, with ordinals zero and one.
 */
package com.alrito.modules.education.enums;

public enum CourseStatus {
    Initial,
    Finished
}
