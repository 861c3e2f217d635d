/*
 * The outcome of a check, either approved or rejected.
 */
package com.alrito.modules.supplychain.enums;

public enum CheckResult {
	Approved, Rejected
}
