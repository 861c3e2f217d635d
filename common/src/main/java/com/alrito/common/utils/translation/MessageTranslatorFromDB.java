package com.alrito.common.utils.translation;

import com.alrito.common.constants.Language;

/**
 * One translation from the database. Its key is its Arabic or English text. With replacements set it
 * also replaces its English text where it occurs inside other English texts (and its Arabic inside Arabic
 * ones).
 */
public class MessageTranslatorFromDB implements MessageTranslator {

	private final String arabic;
	private final String english;
	private final boolean replacements;
	private final long order;

	public MessageTranslatorFromDB(String arabic, String english, Boolean replacements, long order) {
		this.arabic = arabic;
		this.english = english;
		this.replacements = Boolean.TRUE.equals(replacements);
		this.order = order;
	}

	@Override
	public String translate(Language language, String key) {
		if (key == null || !(key.equalsIgnoreCase(english) || key.equals(arabic)))
			return null;
		return language == Language.English ? english : arabic;
	}

	@Override
	public String replaceIn(Language language, String text) {
		if (!replacements || text == null || english == null || arabic == null)
			return text;
		return language == Language.English ? text : text.replace(english, arabic);
	}

	@Override
	public long getOrder() {
		return order;
	}
}
