/*
 * Two insurance payment methods, Cash or Installment, with the same constant names as SISaleType.
 */
package com.alrito.modules.srvcenter.enums;

public enum SIInsurancePaymentMethod {
	Cash, Installment
}
