/*
 * Six fixed values; ordinals follow the declaration order shown.
 */
package com.alrito.modules.ecpa.enums;

public enum CPATaskStatus {
	NotStarted,InProgress,Finished,Closed,Postponed,Cancelled;
}
