/*
 * Two freight payment constants, PrePaid and Collected; declaration order fixes their ordinals.
 */
package com.alrito.modules.frm.enums;

public enum FRMFreightType {
	PrePaid, Collected,
}
