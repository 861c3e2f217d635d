/*
 * Three operation states; InProgress is declared first, so its ordinal is zero.
 */
package com.alrito.modules.frm.enums;

public enum FRMOperationStatus {
	InProgress, Canceled, Closed
}
