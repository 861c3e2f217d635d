/*
 * Two pricing choices for an operation group: per line or total.
 */
package com.alrito.modules.srvcenter.enums;

public enum OperationGroupPricing {
	PerLine, Total
}
