/*
 * Four constants, with ordinals 0 to 3 in declaration order.
 */
package com.alrito.modules.commonbasic.enums;

public enum PartyType {
	ShippingCompany, Insurance, Clearance, CarOwner
}
