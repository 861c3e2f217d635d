/*
 * Term cost distribution basis: quantity, total price, or total cost.
 */
package com.alrito.modules.contracting.enums;

public enum TermCostDistributeType {
	Quantity, TotalPrice, TotalCost
}
