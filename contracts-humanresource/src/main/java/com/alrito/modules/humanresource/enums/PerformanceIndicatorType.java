/*
 * Five indicator kinds; valueOf needs each name exactly as written here, or it throws.
 */
package com.alrito.modules.humanresource.enums;

public enum PerformanceIndicatorType {
	System, Manual, FromScript, FromSQLStatment, GroovyScript
}
