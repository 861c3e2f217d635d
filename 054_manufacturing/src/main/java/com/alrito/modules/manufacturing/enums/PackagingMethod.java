package com.alrito.modules.manufacturing.enums;

/**
 * Packaging is done either manually or automatically, nothing else.
 */
public enum PackagingMethod {
	Manual,
	Automatic
}
