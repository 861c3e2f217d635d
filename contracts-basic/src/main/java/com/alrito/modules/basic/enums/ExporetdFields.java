/*
 * Two export field choices: only the visible fields, or all fields.
 */
package com.alrito.modules.basic.enums;

public enum ExporetdFields {
	ExportOnlyVisibleFields, ExportAllFields
}
