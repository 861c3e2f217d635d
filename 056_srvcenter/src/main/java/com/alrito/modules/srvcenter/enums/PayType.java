/*
 * Five payment kinds, of which Other1 to Other3 are separate named constants.
 */
package com.alrito.modules.srvcenter.enums;

public enum PayType {
	Cash, Installment, Other1, Other2, Other3;
}
