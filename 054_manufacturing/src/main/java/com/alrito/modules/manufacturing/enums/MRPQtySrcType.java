package com.alrito.modules.manufacturing.enums;

/**
 * Two sources for quantities: total available or predicted purchase.
 */
public enum MRPQtySrcType {
	TotalAvailable,
	PredictedPurchase
}
