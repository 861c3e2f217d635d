/*
 * Twenty sub-item status constants; PreInitial has ordinal zero, and Other1 through Other5 close
 * the list.
 */
package com.alrito.modules.srvcenter.enums;

public enum SubItemStatusType {
	PreInitial, Initial, InTransit, Customs, CustomsPaid, Received, Allocated, Booked, TrafficLetterRequested,
	TrafficLetterIssued, Invoiced, Delivered, FinalDelivered, FreeStock, StockConsignment, Other1, Other2, Other3,
	Other4, Other5;
}
