/*
 * Seven fixed values; ordinals follow their declaration order here.
 */
package com.alrito.modules.ecpa.enums;

public enum CPAProjectStatus {
	Initial, NotStarted, InProgress, Finished, OnHold, CustomerApproval, Cancelled;
}
