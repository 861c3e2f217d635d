/*
 * Six answer kinds: text, average, multiple choices, date, number, percentage.
 */
package com.alrito.modules.supplychain.enums;

public enum AnswerType {
	Text, Average, MultipleChoices, Date, Number, Percentage
}
