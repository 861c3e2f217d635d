package com.alrito.modules.manufacturing.enums;

/**
 * Mold kinds: printing, crease, or any other kind.
 */
public enum MFGMoldType {
	PrintingMold, 
	CreaseMold,
	Other
}
