package com.evnorex.personal.view;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeSet;

/**
 * The user interface's texts, from the messages bundle of the default locale; a key that the
 * bundle lacks stands for itself.
 */
public final class Messages {
    private static final Messages INSTANCE = new Messages();
    /** The key of the profile's label. */
    public static final String profileLabel = "profile";

    private Messages() {
    }

    public static Messages getInstance() {
        return INSTANCE;
    }

    public String get(String key) {
        return getString(key);
    }

    /** The pattern with each token replaced by the value. */
    public String format(String pattern, String token, String value) {
        return pattern.replace(token, value);
    }

    public String replace(String pattern, String token, String value) {
        return format(pattern, token, value);
    }

    public String text(String key) {
        return getString(key);
    }

    /** The languages that can be chosen, by their names in the default locale. */
    public Set<String> getLanguages() {
        Set<String> names = new TreeSet<>();
        for (Locale locale : Locale.getAvailableLocales()) {
            if (!locale.getLanguage().isEmpty()) {
                names.add(locale.getDisplayLanguage());
            }
        }
        return names;
    }

    /** The name of the language the settings choose. */
    public String getLanguage() {
        return Locale.forLanguageTag(MainWindow.settings.localeCode).getDisplayLanguage();
    }

    public String getDefaultLanguage() {
        return Locale.getDefault().getDisplayLanguage();
    }

    /** The code of the language of that name, or null. */
    public String getLanguageCode(String name) {
        for (Locale locale : Locale.getAvailableLocales()) {
            if (locale.getDisplayLanguage().equals(name)) {
                return locale.getLanguage();
            }
        }
        return null;
    }

    public String getText(String key) {
        return getString(key);
    }

    public String getString(String key) {
        try {
            return ResourceBundle.getBundle("com.evnorex.personal.view.messages").getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }
}
