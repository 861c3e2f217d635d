package com.alrito.modules.manufacturing.enums;

/**
 * Three forecasting periods; declaration order is not by length.
 */
public enum MRPForcastingPeriod {
	Weekly,
	Quarterly,
	Monthly,
}
