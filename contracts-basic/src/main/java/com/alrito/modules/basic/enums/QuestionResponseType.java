/*
 * Four response kinds for a question: free text, choice, number or date.
 */
package com.alrito.modules.basic.enums;

public enum QuestionResponseType {
	FreeText, Choice, Number, Date
}
