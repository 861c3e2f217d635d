/*
 * Four constants whose ordinals follow declaration order, so reordering them changes ordinal().
 */
package com.alrito.modules.humanresource.enums;

public enum ClassificationType {
	HousingAllowance, TransportationAllowance, Installment, BasicSalary
}
