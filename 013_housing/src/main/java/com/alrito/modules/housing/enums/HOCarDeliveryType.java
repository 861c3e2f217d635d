/*
 * Two car handover directions; name() returns each constant spelled as declared.
 */
package com.alrito.modules.housing.enums;

public enum HOCarDeliveryType {

	DeliverToEmployee,

	ReceiveFromEmployee;

}
