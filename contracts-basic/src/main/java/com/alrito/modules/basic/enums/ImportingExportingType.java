/*
 * Four import and export formats; JSON, EXCEL and XML are uppercase constant names.
 */
package com.alrito.modules.basic.enums;

public enum ImportingExportingType {
	JSON, EXCEL, XML, UserReport
}
