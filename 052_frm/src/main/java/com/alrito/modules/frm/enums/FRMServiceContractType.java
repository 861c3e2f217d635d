/*
 * Three service contract party types; declaration order fixes their ordinal values.
 */
package com.alrito.modules.frm.enums;

public enum FRMServiceContractType {
	Forwarder, Shipper, Consignee
}
