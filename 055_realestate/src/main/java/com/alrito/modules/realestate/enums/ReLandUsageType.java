/*
 * Lists land usage kinds: housing, commercial, both combined, or fourteen numbered Other slots.
 */
package com.alrito.modules.realestate.enums;

public enum ReLandUsageType {
	Housing, Commercial, HousingCommercial, Other1, Other2, Other3, Other4, Other5, Other6, Other7, Other8, Other9,
	Other10,

	Other11, Other12, Other13, Other14

}
