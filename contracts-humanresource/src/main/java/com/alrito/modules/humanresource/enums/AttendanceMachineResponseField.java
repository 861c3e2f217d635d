/*
 * Names thirteen attendance machine response fields; valueOf matches each spelling
 * case-sensitively.
 */
package com.alrito.modules.humanresource.enums;

public enum AttendanceMachineResponseField {
	EmployeeCode, punchTime, terminalSN, firstName, lastName, department, punchState, punchStateDisplay, verifyType, verifyTypeDisplay, gpsLocation, areaAlias, uploadTime
}
