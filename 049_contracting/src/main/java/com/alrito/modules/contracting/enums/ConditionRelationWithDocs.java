/*
 * Which payment or fine document a condition requires, or None.
 */
package com.alrito.modules.contracting.enums;

public enum ConditionRelationWithDocs {
	RequiresAdvancePaymentDocument, RequiresOtherPaymentDocument, RequiresFineDocument, None
}
