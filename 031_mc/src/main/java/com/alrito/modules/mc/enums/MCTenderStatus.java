/*
 * Declares two constants, Initial and ReadyForExecution, with ordinals 0 and 1.
 */
package com.alrito.modules.mc.enums;

public enum MCTenderStatus {
	
	Initial, ReadyForExecution;
	
}
