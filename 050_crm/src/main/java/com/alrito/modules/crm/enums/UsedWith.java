/*
 * Three usage scopes: CallsOnly, QuestionairOnly or Both.
 */
package com.alrito.modules.crm.enums;

public enum UsedWith {
	CallsOnly, QuestionairOnly, Both
}
