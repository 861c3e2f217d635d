/*
 * Declares one constant, Processed, as the status.
 */
package com.alrito.modules.supplychain.enums;

public enum PRRStatus {
	Processed
}
