/*
 * Gives the internal transfer direction: the issue side or the receipt side.
 */
package com.alrito.modules.supplychain.enums;

public enum InternalTransferType {
	IssueTransfer, ReceiptTransfer
}
