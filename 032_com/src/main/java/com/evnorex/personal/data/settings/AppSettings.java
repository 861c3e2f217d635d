/*
 * Loads, copies and saves the preferences by reflection. The non-static, non-transient fields that
 * kept() finds are the entries, each written under its field name with String.valueOf and read
 * back through parse by the field's type. The constructor fills them from the file, restore and
 * copy move them between instances, and save writes them. The transient proxy fields take part in
 * none of this: setProxy notes them and commitProxy hands them on.
 */
package com.evnorex.personal.data.settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import com.evnorex.personal.core.AppContext;
import com.evnorex.personal.view.MainWindow;

/**
 * The program's preferences, kept in a properties file (one entry per field, by its name). The
 * preferences dialog changes them and restores a copy on cancel. The proxy is set apart and only
 * taken on by commitProxy.
 */
public class AppSettings {
    /**
     * Static, so every instance shares it and kept() leaves it out of the file; it lasts only as
     * long as the JVM.
     */
    private static boolean cacheEnabled = true;

    /**
     * Transient so kept() skips it: the path is never written as a preference nor overwritten by
     * restore.
     */
    private final transient File file;
    public boolean showIcons = true;
    public boolean showLabels = true;
    public boolean showTooltips = true;
    public boolean showTypes;
    public boolean showTags = true;
    public boolean showShadows;
    public boolean showCounts;
    public boolean showDates;
    public boolean showAttributes;
    public boolean reverseOrder;
    public boolean autoExpand;
    public boolean autoCollapse;
    public boolean useNativeDialogs;
    public boolean confirmDelete = true;
    public boolean searchEnabled = true;
    public boolean notesEnabled = true;
    public boolean historyEnabled = true;
    public boolean bookmarksEnabled = true;
    public boolean loggingEnabled;
    public boolean invertScroll;
    public boolean openAtStartup;
    public boolean highQuality = true;
    public boolean useServer;
    public boolean allowNoteSaving = true;
    public boolean useStartupFile;
    public boolean useProxy;
    public boolean proxyAuth;
    public String startupFile = "";
    public String editorPath = "";
    public String profileName = "";
    public double minScale = 0.5;
    public double maxScale = 2.0;
    public double spacing = 1.0;
    public double lineWidth = 0.1;
    public int maxDepth = 10;
    public int minDepth = 3;
    private String renderer = "";
    private int layoutMode;
    private boolean showLinks = true;
    private boolean animationEnabled = true;
    private boolean trayIconEnabled;
    private int indentSize = 4;
    /**
     * The proxy fields are transient, so they are never loaded, saved or carried over by restore
     * or copy; a copy starts them empty until setProxy.
     */
    private transient String proxyHost = "";
    private transient String proxyPort = "";
    private transient String proxyUser = "";
    private transient String proxyPassword = "";
    private transient String proxyDomain = "";

    /** The preferences of the file; a missing file leaves the defaults. */
    public AppSettings(File file) {
        this.file = file;
        Properties values = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            values.load(in);
        } catch (IOException e) {
            // A file that cannot be opened or read ends the constructor here, with every field
            // still at its declared default.
            return;
        }
        // Only names present in the file change a field, and entries with unknown names are
        // ignored; a malformed int or double makes parse throw NumberFormatException out of the
        // constructor.
        for (Field field : kept()) {
            String value = values.getProperty(field.getName());
            if (value != null) {
                set(field, this, parse(field.getType(), value));
            }
        }
    }

    public static boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public static void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    public AppSettings copy() {
        // The new instance reads the file again, then restore overwrites its kept fields with this
        // instance's values, so unsaved changes carry over.
        AppSettings copy = new AppSettings(file);
        copy.restore(this);
        return copy;
    }

    /** Takes every kept value of the other preferences. */
    public void restore(AppSettings other) {
        for (Field field : kept()) {
            set(field, this, get(field, other));
        }
    }

    /** Writes the preferences to their file. */
    public void save() {
        Properties values = new Properties();
        for (Field field : kept()) {
            // Each value is stored as its String.valueOf text, so maxDepth 10 becomes maxDepth=10
            // and minScale 0.5 becomes minScale=0.5, and parse reads these back by the field's
            // type.
            values.setProperty(field.getName(), String.valueOf(get(field, this)));
        }
        // The absolute form gives a non-null parent even for a bare file name, so the folder
        // exists before the stream opens the file.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Notes the proxy to take on: host, port, and the user, password and domain it asks for. */
    public void setProxy(String host, String port, String user, String password, String domain) {
        proxyHost = host;
        proxyPort = port;
        proxyUser = user;
        proxyPassword = password;
        proxyDomain = domain;
    }

    /** Takes the noted proxy on: into the window's settings and, when used, the JVM's http proxy. */
    public void commitProxy() {
        // Copies this instance's proxy switches and noted values into the window's settings, which
        // keep their old proxy until this call.
        MainWindow.settings.useProxy = useProxy;
        MainWindow.settings.proxyAuth = proxyAuth;
        MainWindow.settings.proxyHost = proxyHost;
        MainWindow.settings.proxyPort = proxyPort;
        MainWindow.settings.proxyUser = proxyUser;
        MainWindow.settings.setProxyPassword(proxyPassword);
        MainWindow.settings.proxyDomain = proxyDomain;
        // The JVM-wide properties are set only while the proxy is used and cleared otherwise, so
        // turning it off removes a proxy set earlier; the user, password and domain never reach
        // these properties.
        if (useProxy) {
            System.setProperty("http.proxyHost", proxyHost);
            System.setProperty("http.proxyPort", proxyPort);
        } else {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        MainWindow.UiFlags.customConnection = useProxy;
    }

    public String getInstallPath() {
        return AppContext.getInstallPath();
    }

    public String getRenderer() {
        return renderer;
    }

    public void setRenderer(String renderer) {
        this.renderer = renderer;
    }

    /** How the tree is laid out: 0 or 1. */
    public int getLayoutMode() {
        return layoutMode;
    }

    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    public boolean isShowLinks() {
        return showLinks;
    }

    public void setShowLinks(boolean showLinks) {
        this.showLinks = showLinks;
    }

    public boolean isAnimationEnabled() {
        return animationEnabled;
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    public boolean isTrayIconEnabled() {
        return trayIconEnabled;
    }

    public void setTrayIconEnabled(boolean trayIconEnabled) {
        this.trayIconEnabled = trayIconEnabled;
    }

    /** How many spaces an indent of the notes takes. */
    public void setIndentSize(int indentSize) {
        this.indentSize = indentSize;
    }

    /**
     * The declared fields are read afresh on every call. A new field marked transient or static
     * stays out of the file, and any other field is saved and restored without further code.
     */
    private static List<Field> kept() {
        List<Field> fields = new ArrayList<>();
        for (Field field : AppSettings.class.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * A boolean takes any text other than true, in any case, as false; a String field takes the
     * text as it is.
     */
    private static Object parse(Class<?> type, String value) {
        if (type == boolean.class) {
            return Boolean.parseBoolean(value);
        } else if (type == int.class) {
            return Integer.parseInt(value);
        } else if (type == double.class) {
            return Double.parseDouble(value);
        }
        return value;
    }

    private static Object get(Field field, AppSettings from) {
        try {
            return field.get(from);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, AppSettings to, Object value) {
        try {
            field.set(to, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
