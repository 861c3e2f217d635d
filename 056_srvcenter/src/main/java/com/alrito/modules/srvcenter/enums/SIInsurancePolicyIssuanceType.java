/*
 * Four policy issuance kinds, each one paired with an External variant.
 */
package com.alrito.modules.srvcenter.enums;

public enum SIInsurancePolicyIssuanceType {
	Issuance, ExternalIssuance, Renewal, ExternalRenewal
}
