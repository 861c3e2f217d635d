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

    public String getString(String key) {
        try {
            return ResourceBundle.getBundle("com.evnorex.personal.view.messages").getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }
}
