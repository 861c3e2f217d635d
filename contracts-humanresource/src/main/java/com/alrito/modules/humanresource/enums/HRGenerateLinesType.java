/*
 * Two modes, one generating the selected lines only and one generating all lines except the
 * selected ones.
 */
package com.alrito.modules.humanresource.enums;

public enum HRGenerateLinesType {
	GenerateSelectedLinesOnly, GenerateAllLinesExceptSelected
}
