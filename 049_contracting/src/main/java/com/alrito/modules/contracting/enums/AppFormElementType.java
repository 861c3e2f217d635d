/*
 * Four element types, with ordinals following declaration order from Conter to Stairs.
 */
package com.alrito.modules.contracting.enums;

public enum AppFormElementType {
	Conter, Waterjet, Zone, Stairs;
}
