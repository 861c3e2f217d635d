/*
 * Two sale types, Cash or Installment, with the same constant names as SIInsurancePaymentMethod.
 */
package com.alrito.modules.srvcenter.enums;

public enum SISaleType {
	Cash, Installment
}
