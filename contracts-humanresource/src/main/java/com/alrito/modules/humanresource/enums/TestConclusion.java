/*
 * Two outcomes, Passed and Failed, so Passed has ordinal zero.
 */
package com.alrito.modules.humanresource.enums;

public enum TestConclusion {
	Passed, Failed
}
