/*
 * Tells a first serial from a second serial.
 */
package com.alrito.modules.supplychain.enums;

public enum SerialType {
	First, Second
}
