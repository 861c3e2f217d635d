/*
 * Five constants in ordinal order: Resigned, Dismissed, Pension, Working, Appointed.
 */
package com.alrito.modules.commonbasic.enums;

public enum EmployeeState {
	Resigned, Dismissed, Pension, Working, Appointed
}
