/*
 * Six physical policy states, declared from Initial through the supplier, customer and supplier
 * steps.
 */
package com.alrito.modules.srvcenter.enums;

public enum SIInsurancePolicyPhysicalStatus {
	Initial, RequestedFromSupplier, ReceivedFromSupplier, DeliveredToCustomer, ReceivedFromCustomer, DeliveredToSupplier

}
