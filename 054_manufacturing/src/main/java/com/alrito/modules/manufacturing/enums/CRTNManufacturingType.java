package com.alrito.modules.manufacturing.enums;

/**
 * Carton and separator build kinds; reordering constants changes their ordinals.
 */
public enum CRTNManufacturingType {
	NormalCarton,
	AssembledCarton,
	NormalSeparator,
	AssembledSeparator,
	SmallSeparator
}
