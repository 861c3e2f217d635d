/*
 * Two constants, Fixed and Changed, in declaration order.
 */
package com.alrito.modules.humanresource.enums;

public enum SalaryDistributionType {
	Fixed, Changed
}
