package com.alrito.modules.manufacturing.enums;

/**
 * Required quantity comes from actual or forecasted figures.
 */
public enum ReqQtyMethodType {
	Actual,
    Forecasted,
}
