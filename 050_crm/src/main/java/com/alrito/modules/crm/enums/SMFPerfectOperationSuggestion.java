/*
 * Three answer constants: Yes, No and YesAfterEditing.
 */
package com.alrito.modules.crm.enums;

public enum SMFPerfectOperationSuggestion {
	Yes,No,YesAfterEditing
}
