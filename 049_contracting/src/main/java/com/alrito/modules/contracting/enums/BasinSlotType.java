/*
 * Two basin slot kinds, WaterJet or InSite, spelled as declared.
 */
package com.alrito.modules.contracting.enums;

public enum BasinSlotType {
	WaterJet, InSite
}
