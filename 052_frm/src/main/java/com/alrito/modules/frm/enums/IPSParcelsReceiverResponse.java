/*
 * Four parcel receiver responses; Delivered is declared first, so its ordinal is zero.
 */
package com.alrito.modules.frm.enums;

public enum IPSParcelsReceiverResponse {
	Delivered, Initial, Planned, UnsuccessfullyDelivered;
}
