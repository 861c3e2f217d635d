/*
 * Single mobile permission type, LeavePermission, at ordinal zero.
 */
package com.alrito.modules.basic.enums;

public enum MobilePermissionType {
	LeavePermission
}
