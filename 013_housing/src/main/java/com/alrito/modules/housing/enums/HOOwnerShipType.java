/*
 * Ownership kinds; valueOf is case-sensitive, so lowercase investment matches only exactly.
 */
package com.alrito.modules.housing.enums;

public enum HOOwnerShipType {

	Own,

	Rent,

	investment,

	Other1,

	Other2,

	Other3;

}
