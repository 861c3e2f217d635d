/*
 * Four delivery outcomes; Initial is declared first, so its ordinal is zero.
 */
package com.alrito.modules.srvcenter.enums;

public enum DeliveryState {
	Initial, Delivered, CustomerNotAvailable, Moved;
}
