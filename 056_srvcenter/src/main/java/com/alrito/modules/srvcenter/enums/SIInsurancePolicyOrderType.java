/*
 * Two policy order kinds, Issuance and Renew.
 */
package com.alrito.modules.srvcenter.enums;

public enum SIInsurancePolicyOrderType {
	Issuance, Renew;
}
