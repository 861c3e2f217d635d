/*
 * Eight condition kinds, from text and percent-based ones to extract-linked ones.
 */
package com.alrito.modules.contracting.enums;

public enum ConditionType {
	TextCondition, RelatedToCompletePercent, RelatedToPhase, ContractEnd, WithInitialExtract,
	WithEveryExtract, WithFinalExtract, Other
}
