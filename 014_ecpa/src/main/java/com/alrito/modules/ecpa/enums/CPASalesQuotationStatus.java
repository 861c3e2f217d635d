/*
 * Four constants; the missing trailing semicolon is legal without a body.
 */
package com.alrito.modules.ecpa.enums;

public enum CPASalesQuotationStatus {
	Initial,Accepted, Rejected,CustomerFeedback
}
