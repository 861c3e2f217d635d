/*
 * Two payment kinds, FixedValue or Percentage, declared in that order.
 */
package com.alrito.modules.basic.enums;

public enum PaymentType {
	FixedValue, Percentage
}
