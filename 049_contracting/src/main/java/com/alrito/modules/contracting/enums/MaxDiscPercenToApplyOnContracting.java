/*
 * Eight choices, each selecting one of the discount percentages numbered one through eight.
 */
package com.alrito.modules.contracting.enums;

public enum MaxDiscPercenToApplyOnContracting {
	MaxDisc1Percentage, MaxDisc2Percentage, MaxDisc3Percentage, MaxDisc4Percentage,
	MaxDisc5Percentage, MaxDisc6Percentage, MaxDisc7Percentage, MaxDisc8Percentage;

}
