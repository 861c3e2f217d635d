/*
 * Plain mutable bean holding one policy rule's text in two languages.
 */
package com.alrito.erp.kitchen.dtos;

/** One rule of the refund policy, in Arabic and English. */
public class KitchenRefundPolicyLine {

	private String arContent;
	private String enContent;

	public KitchenRefundPolicyLine() {
	}

	/**
	 * Arabic comes first, English second; both are strings, so reversed arguments compile and swap
	 * the languages.
	 */
	public KitchenRefundPolicyLine(String arContent, String enContent) {
		this.arContent = arContent;
		this.enContent = enContent;
	}

	public String getArContent() {
		return arContent;
	}

	public void setArContent(String arContent) {
		this.arContent = arContent;
	}

	public String getEnContent() {
		return enContent;
	}

	public void setEnContent(String enContent) {
		this.enContent = enContent;
	}
}
