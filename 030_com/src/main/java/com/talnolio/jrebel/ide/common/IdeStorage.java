/*
 * Provides a string key-value store where subclasses implement only getString and setString. Bulk
 * writes, the format version and the typed boolean, int and long properties are all built on those
 * two by converting values to and from text. Typed getters fall back to the caller's default only
 * when the key is absent (null).
 */
package com.talnolio.jrebel.ide.common;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.zeroturnaround.common.Version;

public abstract class IdeStorage {

    public static final String KEY_FORMAT_VERSION = "com.talnolio.jrebel.FormatVersion";
    public static final String KEY_SYNC_ON_BUILD_TO_REMOTE_SERVERS = "com.talnolio.jrebel.remoting.SyncOnBuild";
    public static final String KEY_DELETE_UNINDEXED_FILES = "com.talnolio.jrebel.remoting.DeleteUnindexedFiles";

    public abstract String getString(String key);

    public abstract void setString(String key, String value);

    /**
     * Put many strings in the storage.
     * 
     * @param values to put inside the storage
     */
    public void setStrings(@NotNull Map<String, String> values) {
        // Each entry is a separate setString call in the map's iteration order, so an exception
        // partway through leaves the earlier entries already written.
        for (Map.Entry<String, String> entry : values.entrySet()) {
            setString(entry.getKey(), entry.getValue());
        }
    }

    @NotNull
    public Version getFormatVersion() {
        String currentVersionString = getString(KEY_FORMAT_VERSION);
        // A store that never had a version written reports "0.0.0" instead of null.
        if (currentVersionString != null) {
            return new Version(currentVersionString);
        }
        return new Version("0.0.0");
    }

    public void setFormatVersion(@NotNull Version version) {
        setString(KEY_FORMAT_VERSION, version.toString());
    }

    public boolean getProperty(@NotNull String key, boolean defaultValue) {
        String value = getString(key);
        if (value == null) {
            return defaultValue;
        } else {
            // Never throws: "TRUE" parses to true, and "yes" or "1" parse to false, not to the
            // default.
            return Boolean.parseBoolean(value);
        }
    }

    public String getProperty(@NotNull String key, String defaultValue) {
        String value = getString(key);
        if (value == null) {
            return defaultValue;
        } else {
            // Stored text is returned as is, so an empty string is returned rather than the
            // default.
            return value;
        }
    }

    public int getProperty(@NotNull String key, int defaultValue) {
        String value = getString(key);
        if (value == null) {
            return defaultValue;
        } else {
            // Integer.parseInt throws NumberFormatException for text such as "abc" or "3000000000"
            // (beyond int range); the default is used only for a missing key.
            return Integer.parseInt(value);
        }
    }

    public long getProperty(@NotNull String key, long defaultValue) {
        String value = getString(key);
        if (value == null) {
            return defaultValue;
        } else {
            // Same rule as the int overload, but with long range.
            return Long.parseLong(value);
        }
    }

    public void setProperty(@NotNull String key, boolean value) {
        // The setters write the same text forms that the getters parse, so values round-trip.
        setString(key, Boolean.toString(value));
    }

    public void setProperty(@NotNull String key, int value) {
        setString(key, Integer.toString(value));
    }

    public void setProperty(@NotNull String key, long value) {
        setString(key, Long.toString(value));
    }

}
