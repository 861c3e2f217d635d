/*
 * Four sales kinds, with ordinals 0 to 3 in declaration order.
 */
package com.alrito.modules.joborder.enums;

public enum JOSalesType {
	Single, Double, DoubleOverLab, MultipleSingle;
}
