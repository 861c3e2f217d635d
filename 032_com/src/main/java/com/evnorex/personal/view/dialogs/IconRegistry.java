package com.evnorex.personal.view.dialogs;

import java.io.File;
import java.util.Hashtable;
import java.util.Map;

/** The icons of file types by extension, as the system's file associations name them. */
public final class IconRegistry {
    public static final Map<String, File> fileIcons = new Hashtable<>();
    public static final Map<String, File> alternateIcons = new Hashtable<>();
    public static final Map<String, String> iconPaths = new Hashtable<>();
    public static final Map<String, String> iconLabels = new Hashtable<>();
    public static final Map<String, String> iconSources = new Hashtable<>();

    private IconRegistry() {
    }
}
