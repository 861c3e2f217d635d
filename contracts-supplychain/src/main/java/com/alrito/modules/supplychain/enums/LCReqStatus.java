/*
 * Three request statuses: processed, rejected, or accepted.
 */
package com.alrito.modules.supplychain.enums;

public enum LCReqStatus {
	Processed, Rejected, Accepted
}
