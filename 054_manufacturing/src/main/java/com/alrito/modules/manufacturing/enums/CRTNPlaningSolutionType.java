package com.alrito.modules.manufacturing.enums;

/**
 * Two solution kinds for planning results, Optimal before Feasible.
 */
public enum CRTNPlaningSolutionType {
	Optimal,
	Feasible
}
