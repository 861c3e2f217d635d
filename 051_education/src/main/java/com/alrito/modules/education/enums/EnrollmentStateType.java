/*
 * Enum of seven constants: four named states, then Other1 through Other3.
 */
package com.alrito.modules.education.enums;

public enum EnrollmentStateType {
    Newcomer,
    Moved,
    Enrolled,
    Reenrolled,
    Other1,
    Other2,
    Other3;
}
