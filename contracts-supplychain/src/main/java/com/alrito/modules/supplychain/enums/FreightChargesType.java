/*
 * Declares one constant, Prepaid, as the freight charges type.
 */
package com.alrito.modules.supplychain.enums;

public enum FreightChargesType {
	Prepaid
}
