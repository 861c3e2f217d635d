/*
 * Marks whether a case goes with a reservation or without one.
 */
package com.alrito.modules.realestate.enums;

public enum ReservationStatus {

    Reserve, WithoutReservation,

}
