package com.alrito.modules.manufacturing.enums;

/**
 * Two planning states; Initial has ordinal 0 and Planning ordinal 1.
 */
public enum CRTNPlanningStatus {
	Initial,
	Planning
}
