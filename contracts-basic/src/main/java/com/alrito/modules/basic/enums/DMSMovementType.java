/*
 * Three movement kinds, DMSOut, DMSTransfer and DMSIn, with ordinals zero to two.
 */
package com.alrito.modules.basic.enums;

public enum DMSMovementType {
	DMSOut, DMSTransfer, DMSIn
}
