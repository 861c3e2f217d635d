package com.alrito.erp.gui.core.server.bus;

/**
 * What the GUI tier's translator helper gives for an object: its translated form.
 */
public class TranslationHelperResult {

	private Object value;

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
