/*
 * Three request states: NotRequested, Requested, then Delivered.
 */
package com.alrito.modules.srvcenter.enums;

public enum SIPolicyRequestStatus {
	NotRequested, Requested, Delivered
}
