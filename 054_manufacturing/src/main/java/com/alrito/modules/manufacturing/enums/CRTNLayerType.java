/*
 * Closed set of carton layer positions, ordinal fixed by declaration order.
 */
package com.alrito.modules.manufacturing.enums;

public enum CRTNLayerType {
	Front,
	Stuffing,
	Back,
	Other
}
