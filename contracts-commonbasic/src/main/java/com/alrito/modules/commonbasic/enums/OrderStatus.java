/*
 * Five constants; ordinals run from Initial (0) to Delivered (4).
 */
package com.alrito.modules.commonbasic.enums;

public enum OrderStatus {
	Initial, InProgress, Finished, Approved, Delivered
}
