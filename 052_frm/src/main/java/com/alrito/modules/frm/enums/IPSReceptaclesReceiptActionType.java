/*
 * Two receptacle receipt actions: plain receipt, or receipt together with opening.
 */
package com.alrito.modules.frm.enums;

public enum IPSReceptaclesReceiptActionType {
	Receipt,ReceiptAndOpening;
	
}
