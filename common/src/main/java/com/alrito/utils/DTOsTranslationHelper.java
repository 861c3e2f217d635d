package com.alrito.utils;

import com.alrito.common.constants.Language;

/**
 * Translates DTOs for a layer's TranslatorHelper. The framework's own texts are translated by
 * TranslationUtil, so this helper has no translation of its own to give (null): the caller's result
 * stands.
 */
public class DTOsTranslationHelper {

	public <T> T translate(Language lang, Object arg) {
		return null;
	}
}
