/*
 * Three fill states for a location; valueOf needs these exact capitalized names.
 */
package com.alrito.modules.frm.enums;

public enum FRMLocationStatus {
	Free, Full, Partial
}
