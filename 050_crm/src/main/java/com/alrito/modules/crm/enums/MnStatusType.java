/*
 * Seven status constants, with Initial declared fourth, after Closed.
 */
package com.alrito.modules.crm.enums;

public enum MnStatusType {
	Open, OnHold, Closed, Initial, InProgress, ReOpen, Finished
}
