/*
 * Two sub-item conditions, New or Used, with no fields.
 */
package com.alrito.modules.srvcenter.enums;

public enum SubItemCondition {
	New, Used
}
