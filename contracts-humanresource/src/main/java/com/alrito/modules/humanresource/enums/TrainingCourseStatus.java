/*
 * Declares one constant, NotStarted, so values() has length one.
 */
package com.alrito.modules.humanresource.enums;

public enum TrainingCourseStatus {
	NotStarted
}
