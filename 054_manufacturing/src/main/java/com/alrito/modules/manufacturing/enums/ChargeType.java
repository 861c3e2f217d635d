package com.alrito.modules.manufacturing.enums;

/**
 * Whether a charge is applied automatically or entered manually.
 */
public enum ChargeType {
	Automatic,
	Manual
}
