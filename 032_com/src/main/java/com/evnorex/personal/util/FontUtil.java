/*
 * Turns an array of fonts into a list of their family names, each once and sorted; familyNames
 * only passes its array on to getFontNames.
 */
package com.evnorex.personal.util;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public final class FontUtil {
    private FontUtil() {
    }

    public static List familyNames(Font[] fonts) {
        return getFontNames(fonts);
    }

    /** The fonts' family names, each once, sorted. */
    public static List getFontNames(Font[] fonts) {
        // The TreeSet drops repeats and orders by String order, so Serif, Dialog, Serif gives
        // Dialog, Serif.
        TreeSet<String> names = new TreeSet<>();
        for (Font font : fonts) {
            names.add(font.getFamily());
        }
        return new ArrayList<>(names);
    }
}
