/*
 * Seven job order states; ordinal and compareTo follow this declaration order.
 */
package com.alrito.modules.srvcenter.enums;

public enum SrvCJobOrderStatus {
	NotStarted, UnderProcessing, Stopped, Pending, Cancelled, Finished, Closed;
}
