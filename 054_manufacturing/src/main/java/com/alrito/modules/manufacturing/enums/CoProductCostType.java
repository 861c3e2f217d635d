package com.alrito.modules.manufacturing.enums;

/**
 * Co-product costing either by fixed amount or by cost percentage.
 */
public enum CoProductCostType {
	FixedCost,
	CostPercentage
}
