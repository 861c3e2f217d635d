package com.evnorex.personal.options.dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The search settings in words: a summary of their texts, and details that add which options are on.
 */
final class SettingsText {
    private final Settings settings;

    SettingsText(Settings settings) {
        this.settings = settings;
    }

    /** The texts that are given, joined by commas. */
    String getSummary() {
        List<String> texts = new ArrayList<>();
        for (String text : new String[] {settings.getField0Value(), settings.getField1Value(),
                settings.getField2Value(), settings.getField3Value(), settings.getField4Value(),
                settings.getField5Value()}) {
            if (!text.trim().isEmpty()) {
                texts.add(text.trim());
            }
        }
        return String.join(", ", texts);
    }

    /** The summary, then the numbers of the options that are on. */
    String getDetails() {
        boolean[] on = {settings.isOption0Enabled(), settings.isOption1Enabled(), settings.isOption2Enabled(),
            settings.isOption3Enabled(), settings.isOption4Enabled(), settings.isOption5Enabled()};
        StringBuilder details = new StringBuilder(getSummary()).append('\n');
        for (int i = 0; i < on.length; i++) {
            if (on[i]) {
                details.append(i).append(' ');
            }
        }
        return details.toString().trim();
    }
}
