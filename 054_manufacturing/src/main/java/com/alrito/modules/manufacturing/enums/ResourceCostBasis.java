package com.alrito.modules.manufacturing.enums;

/**
 * Resource cost is counted per item or per lot.
 */
public enum ResourceCostBasis {
	Item,
	Lot
}
