/*
 * Two source constants, SalesInvoice and ServiceContract, with no extra fields.
 */
package com.alrito.modules.crm.enums;

public enum CRMCompliantSource {
	SalesInvoice, ServiceContract
}
