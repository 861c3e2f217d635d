/*
 * Sets whether the yearly added value is fixed, variable, or not applied.
 */
package com.alrito.modules.realestate.enums;

public enum YearlyAddedValueType {

	Fixed, Variable, Without

}
