/*
 * Lists flat usage kinds; valueOf needs exact, case-sensitive constant names.
 */
package com.alrito.modules.housing.enums;

public enum FlatUsage {

	Store,

	ResidenceUnit,

	Exhibition,

	Other1,

	Other2,

	Other3;

}
