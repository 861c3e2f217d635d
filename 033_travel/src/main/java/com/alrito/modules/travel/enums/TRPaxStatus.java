/*
 * Four fixed constants; valueOf names and ordinal order follow this declaration exactly.
 */
package com.alrito.modules.travel.enums;

public enum TRPaxStatus {
	
	Confirm,NoShow,Reschedule,Cancel;

}
