/*
 * Counter kinds Water and Electricity; ordinal follows declaration order.
 */
package com.alrito.modules.housing.enums;

public enum HOCounterType {

	Water,

	Electricity;

}
