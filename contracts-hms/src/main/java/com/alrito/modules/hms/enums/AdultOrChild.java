/*
 * Two constants, Adult and Child, with no fields or behavior.
 */
package com.alrito.modules.hms.enums;

public enum AdultOrChild {
	Adult, Child
}
