/*
 * Two constants, VariablePayments then EqualsPayments; valueOf needs these exact names.
 */
package com.alrito.modules.basic.enums;

public enum PaymentsType {
	VariablePayments, EqualsPayments
}
