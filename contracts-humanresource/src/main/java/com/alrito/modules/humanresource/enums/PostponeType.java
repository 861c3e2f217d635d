/*
 * Two constants, PostponeInstallment and RescheduleInstallment, with ordinals zero and one.
 */
package com.alrito.modules.humanresource.enums;

public enum PostponeType {
	PostponeInstallment, RescheduleInstallment
}
