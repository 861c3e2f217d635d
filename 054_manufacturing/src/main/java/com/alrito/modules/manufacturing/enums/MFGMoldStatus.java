package com.alrito.modules.manufacturing.enums;

/**
 * Mold life states, in order Initial, Running, then Disposed.
 */
public enum MFGMoldStatus {
	Initial,
	Running,
	Disposed
}
