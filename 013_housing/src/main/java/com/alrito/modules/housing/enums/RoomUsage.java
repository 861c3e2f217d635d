/*
 * Room usage kinds; values() returns them in declaration order.
 */
package com.alrito.modules.housing.enums;

public enum RoomUsage {

	ResidenceRoom,

	OfficeRoom,

	Other1,

	Other2,

	Other3;

}
