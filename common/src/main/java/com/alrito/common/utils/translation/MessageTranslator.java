package com.alrito.common.utils.translation;

import com.alrito.common.constants.Language;

/** Translates message keys; translators are asked in their order, lowest first. */
public interface MessageTranslator {

	/** The text of the key in the language, or null when this translator does not know the key. */
	String translate(Language language, String key);

	long getOrder();

	/** The text with this translator's replacements made in it. */
	default String replaceIn(Language language, String text) {
		return text;
	}
}
