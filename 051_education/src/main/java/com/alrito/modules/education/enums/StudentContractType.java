/*
 * Enum of five constants: Organization, Private, then Other1 through Other3.
 */
package com.alrito.modules.education.enums;

public enum StudentContractType {
    Organization,
    Private,
    Other1,
    Other2,
    Other3;
}
