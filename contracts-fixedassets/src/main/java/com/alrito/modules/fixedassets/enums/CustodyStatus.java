/*
 * Lists three custody states; values() and ordinal() follow declaration order.
 */
package com.alrito.modules.fixedassets.enums;

public enum CustodyStatus {
	Purchased, Initial, Delivered
}
