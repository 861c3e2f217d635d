/*
 * Enum of six constants: three named programs, then Other1 through Other3.
 */
package com.alrito.modules.education.enums;

public enum StudentProgramType {
    MorningProgram,
    EveningProgram,
    SportActivities,
    Other1,
    Other2,
    Other3;
}
