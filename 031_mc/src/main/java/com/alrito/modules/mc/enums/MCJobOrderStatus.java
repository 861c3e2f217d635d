/*
 * Declares four constants; ordinals run from Initial at 0 to Cancelled at 3.
 */
package com.alrito.modules.mc.enums;

public enum MCJobOrderStatus {

Initial,InProgress,Finished,Cancelled
	
}
