/*
 * A single constant, CompletelyBusy, with no fields or behavior.
 */
package com.alrito.modules.hms.enums;

public enum HMSRoomStatus {
	CompletelyBusy
}
