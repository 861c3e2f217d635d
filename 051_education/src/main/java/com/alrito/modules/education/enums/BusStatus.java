/*
 * Enum of four numbered constants, BusStatus1 through BusStatus4, in that order.
 */
package com.alrito.modules.education.enums;

public enum BusStatus {
    BusStatus1,
    BusStatus2,
    BusStatus3,
    BusStatus4;
}
