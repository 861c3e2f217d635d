/*
 * Enum of five constants: Inclusive, Mandatory, then Type1 through Type3.
 */
package com.alrito.modules.education.enums;

public enum InsuranceType {
    Inclusive,
    Mandatory,
    Type1,
    Type2,
    Type3;
}
