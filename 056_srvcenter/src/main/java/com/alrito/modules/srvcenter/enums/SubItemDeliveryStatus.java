/*
 * Five delivery statuses for a sub-item, the last of which is Other.
 */
package com.alrito.modules.srvcenter.enums;

public enum SubItemDeliveryStatus {
	SoldAndNotDelivered, Consignment, Final, Inspection, Other
}
