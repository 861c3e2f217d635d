/*
 * Four invoice statuses; valueOf must get these exact constant names.
 */
package com.alrito.modules.srvcenter.enums;

public enum SrvcOrderInvoiceStatus {
	Invoiced, NotInvoiced, PartialyInvoiced, NotApplicable;
}
