/*
 * Four reservation states: None, PartialyReserved, Reserved, and PostReserved.
 */
package com.alrito.modules.supplychain.enums;

public enum ReservationStatus {
	None, PartialyReserved, Reserved, PostReserved
}
