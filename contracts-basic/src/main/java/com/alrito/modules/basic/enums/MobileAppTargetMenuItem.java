/*
 * Enumerates mobile app menu item targets as plain constants with no fields or methods.
 */
package com.alrito.modules.basic.enums;

public enum MobileAppTargetMenuItem {
	/**
	 * Names mix cases, such as AboutApp beside logout, and Help_Screen has an underscore; valueOf
	 * matches exactly, so "Logout" throws, and inserting a constant shifts every later ordinal.
	 */
	AboutApp, loginDimensions, showIds, checkUpdate, logout, SyncDraftEntities, ApprovalCase, Notification, Dashboard, Customer, Currency, InvItem, Reports, Remark, ElectronicReceiptVoucher, ElectronicAttendance, ElectronicAttendanceHistory, VacationRequest, LeavePermissionReq, HRLoanRequest, FiringDocument, WorkStartingDocument, MissionDocument, HOExitReEntryVisaReq, DLVDeliveryDocument, DLVDeliveryOrders, CRMQuestionair, MnVisit, MnMachine, MnOrder, MnNotice, CRMVisit, CRMVisitHistory, SalesOrder, SalesDocument, SalesInvoice, SalesQuotation, SalesQuotationRequest, PendingOrders, DeliveryDocument, AwaitingDeliveries, SalesReturn, UOM, Warehouse, Locator, ItemDetails, PurchaseInvoice, AllocationFile, StockTransfer, StockTransferRequest, StockIssue, StockReceipt, SISalesOrder, SIReceipt, SIFinalDelivery, SIAllocation, Help_Screen, DriverTasksScreen, Settings, EditPin, deviceFingerPrintDocument
}
