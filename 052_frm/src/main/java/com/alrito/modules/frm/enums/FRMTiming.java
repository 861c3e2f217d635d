/*
 * Two constants splitting a day into AM and PM halves, AM first.
 */
package com.alrito.modules.frm.enums;

public enum FRMTiming {
	AM, PM
}
