/*
 * Two insurance categories, told apart by having a down payment or not.
 */
package com.alrito.modules.srvcenter.enums;

public enum SIInsuranceCategoryType {
	WithDownPayment, WithoutDownPayment
}
