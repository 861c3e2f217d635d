/*
 * Three constants; REFERENCE and SPECIFIC reuse names from AccountDimensionSourceType, but the two
 * types differ.
 */
package com.alrito.modules.commonbasic.enums;

public enum DimensionSourceType {
	REFERENCE, SPECIFIC, DIRECT
}
