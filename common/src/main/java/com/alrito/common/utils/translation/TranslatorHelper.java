package com.alrito.common.utils.translation;

import com.alrito.common.constants.Language;

/** The running layer's part in translation: the current user's language and translating its objects. */
public interface TranslatorHelper {

	Object translate(Language lang, Object arg);

	Language getCurrentLanguage();
}
