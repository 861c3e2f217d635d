package com.alrito.modules.manufacturing.enums;

/**
 * Five aggregation period lengths, ordered from daily up to yearly.
 */
public enum MRPAggregationPeriodType {
	Daily,
	Weekly,
	Monthly,
	Quarter,
 	Yearly
}
