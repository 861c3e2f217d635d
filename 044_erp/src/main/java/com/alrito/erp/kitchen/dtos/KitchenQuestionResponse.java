/*
 * Pairs a question reference with a free-text answer through plain getters and setters; both start
 * null and neither is checked.
 */
package com.alrito.erp.kitchen.dtos;

/** A design question and its text answer. */
public class KitchenQuestionResponse {

	private KitchenFileOrDocReference question;
	private String textResponse;

	public KitchenFileOrDocReference getQuestion() {
		return question;
	}

	public void setQuestion(KitchenFileOrDocReference question) {
		this.question = question;
	}

	public String getTextResponse() {
		return textResponse;
	}

	public void setTextResponse(String textResponse) {
		this.textResponse = textResponse;
	}
}
