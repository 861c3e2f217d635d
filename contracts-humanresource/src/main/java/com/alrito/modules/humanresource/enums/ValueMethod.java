/*
 * Two constants, ConstantValue then VariableValue, with ordinals zero and one.
 */
package com.alrito.modules.humanresource.enums;

public enum ValueMethod {
	ConstantValue, VariableValue
}
