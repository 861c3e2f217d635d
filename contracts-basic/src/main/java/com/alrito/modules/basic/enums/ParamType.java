/*
 * Four parameter kinds: a reference, or a time, date or date-and-time value.
 */
package com.alrito.modules.basic.enums;

public enum ParamType {
	Reference, Time, Date, DateAndTime
}
