/*
 * Turns titles into upper-camel-case identifiers from their English translation, and flattens a
 * text into a single key.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.constants.Language;
import com.alrito.common.layout.Owner;
import com.alrito.common.layout.TitledID;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.translation.TranslationUtil;

public class IdFromTitle {

	public static String id(TitledID o, Owner owner) {
		return id(o, owner.getOwnerId());
	}

	public static String id(TitledID o, String prefix) {
		String translation = TranslationUtil.translateTitledId(o, prefix, Language.English);
		return id(translation);
	}

	public static String id(NaMaText title) {
		String translation = TranslationUtil.translate(title, Language.English);
		return id(translation);
	}

	/**
	 * ASCII letters, digits and backslash are kept; every other character, slash included, becomes
	 * '@'. Each run of '@' is dropped and the character after it is upper-cased, then the first
	 * character is upper-cased too, so "sales order/return" gives SalesOrderReturn. A trailing run
	 * leaves nothing behind.
	 */
	public static String id(String translation) {
		translation = translation.replaceAll("[^A-Za-z0-9\\\\\\/]", "@");
		translation = translation.replace('/', '@');
		StringBuilder result = new StringBuilder();
		for(int i = 0 ; i < translation.length() ; i++) {
			if(translation.charAt(i) == '@') {
				while(i < translation.length() && translation.charAt(i) == '@') {
					i++;
				}
				if(i < translation.length())
					result.append(Character.toUpperCase(translation.charAt(i)));
			} else {
				result.append(translation.charAt(i));
			}
		}
		if(result.length() > 0) {
			result.setCharAt(0, Character.toUpperCase(result.charAt(0)));
		}
		return result.toString();
	}

	/**
	 * Returns the resource id when there is one, otherwise the Arabic and English texts joined by
	 * '#', and "" for an empty or null title.
	 */
	public static String flatten(NaMaText title) {
		return ObjectChecker.isNotEmptyOrNull(title)
				? ObjectChecker.isNotEmptyOrNull(title.getResourceId()) ? title.getResourceId()
				: title.getArabicText() + "#" + title.getEnglishText()
				: "";
	}
}
