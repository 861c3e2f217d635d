/*
 * Enum of five constants, CarType1 through CarType5, with ordinals zero to four.
 */
package com.alrito.modules.education.enums;

public enum BusType {
    CarType1,
    CarType2,
    CarType3,
    CarType4,
    CarType5;
}
