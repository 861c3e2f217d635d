package com.evnorex.personal.view;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The user interface's texts, from the messages bundle of the default locale; a key that the
 * bundle lacks stands for itself.
 */
public final class Messages {
    private static final Messages INSTANCE = new Messages();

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

    public String getString(String key) {
        try {
            return ResourceBundle.getBundle("com.evnorex.personal.view.messages").getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }
}
