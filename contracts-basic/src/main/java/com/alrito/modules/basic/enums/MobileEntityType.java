/*
 * Five mobile entity kinds, from DeliveryDocument at ordinal zero to Attendance.
 */
package com.alrito.modules.basic.enums;

public enum MobileEntityType {
	DeliveryDocument, Vacation, Permission, ElectronicReceipt, Attendance
}
