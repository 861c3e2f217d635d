/*
 * One schedule type, Action; values() returns a single-element array.
 */
package com.alrito.modules.basic.enums;

public enum ScheduleType {
	Action
}
