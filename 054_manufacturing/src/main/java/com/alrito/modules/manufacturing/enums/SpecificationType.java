package com.alrito.modules.manufacturing.enums;

/**
 * Two specification kinds: carton and creases.
 */
public enum SpecificationType {
	Carton,
	Creases
}
