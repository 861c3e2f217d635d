/*
 * Three approval outcomes: approved, rejected, or a change requested.
 */
package com.alrito.modules.contracting.enums;

public enum ApprovalStatus {
	Approved, Rejected, ChangeRequested
}
