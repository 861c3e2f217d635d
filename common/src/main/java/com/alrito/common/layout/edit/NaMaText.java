/*
 * A text is either a pair of Arabic and English strings or a resource key with arguments, and the
 * factories build one form or the other. Equality and hashing use the two strings and the key, but
 * not the arguments.
 */
package com.alrito.common.layout.edit;

import java.io.Serializable;
import java.util.Objects;

/**
 * A text for the user in Arabic and English, or the key of a translated resource (with arguments) that
 * the screen looks up.
 */
public class NaMaText implements Serializable {

	private static final long serialVersionUID = 1L;
	private String arabicText;
	private String englishText;
	private String resourceKey;
	private Object[] args;

	public NaMaText() {
	}

	public NaMaText(String arabicText, String englishText) {
		this.arabicText = arabicText;
		this.englishText = englishText;
	}

	public static NaMaText text(String arabicText, String englishText) {
		return new NaMaText(arabicText, englishText);
	}

	/** The same text in both languages. */
	public static NaMaText text(String text) {
		return new NaMaText(text, text);
	}

	public static NaMaText resource(String key, Object... args) {
		NaMaText text = new NaMaText();
		text.resourceKey = key;
		// The arguments array is stored as passed, not copied, so later changes to it show through
		// getArgs.
		text.args = args;
		return text;
	}

	/** The resource when a key is given, else the text. */
	public static NaMaText resOrText(String key, String arabicText, String englishText) {
		// An empty key counts as no key, so resOrText("", a, e) gives the text pair a, e.
		if (key != null && !key.isEmpty())
			return resource(key);
		return text(arabicText, englishText);
	}

	public static NaMaText pleaseSelectRows() {
		return resource("pleaseSelectRows");
	}

	public boolean isResource() {
		return resourceKey != null;
	}

	public String getArabicText() {
		return arabicText;
	}

	public void setArabicText(String arabicText) {
		this.arabicText = arabicText;
	}

	public String getEnglishText() {
		return englishText;
	}

	public void setEnglishText(String englishText) {
		this.englishText = englishText;
	}

	public String getResourceKey() {
		return resourceKey;
	}

	/**
	 * Returns the same value as getResourceKey under a second name.
	 */
	public String getResourceId() {
		return resourceKey;
	}

	public Object[] getArgs() {
		return args;
	}

	@Override
	public boolean equals(Object o) {
		// Arguments are left out of the comparison, so resource("k", 1) equals resource("k", 2).
		return o instanceof NaMaText t && Objects.equals(arabicText, t.arabicText) && Objects.equals(englishText, t.englishText)
				&& Objects.equals(resourceKey, t.resourceKey);
	}

	@Override
	public int hashCode() {
		return Objects.hash(arabicText, englishText, resourceKey);
	}

	@Override
	public String toString() {
		// Returns the key for a resource, else the English text, so a text with only Arabic set
		// returns null.
		return resourceKey != null ? resourceKey : englishText;
	}
}
