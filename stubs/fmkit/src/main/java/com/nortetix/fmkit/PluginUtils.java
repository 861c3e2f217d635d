// Stand-in for the database editor's plug-in host kit (not served): only the members this project calls.
package com.nortetix.fmkit;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Locale;
import java.util.Properties;

import com.nortetix.fmkit.types.FMData;
import com.nortetix.fmkit.types.InputStreamInfo;
import com.nortetix.shared.CaseInsensitiveMap;

public class PluginUtils {

    /**
     * "key=value" parameters become entries; a parameter without '=' becomes a key with an empty
     * value, in the order given. With trim set, keys and values are trimmed.
     */
    public static CaseInsensitiveMap<String> convertKeyValuesToCaseInsensitiveMap(String[] params, boolean trim) {
        CaseInsensitiveMap<String> map = new CaseInsensitiveMap<>();
        if (params == null) return map;
        for (String param : params) {
            if (param == null) continue;
            int eq = param.indexOf('=');
            String key = eq < 0 ? param : param.substring(0, eq);
            String value = eq < 0 ? "" : param.substring(eq + 1);
            map.put(trim ? key.trim() : key, trim ? value.trim() : value);
        }
        return map;
    }

    /** Only "key=value" parameters become properties. */
    public static Properties convertKeyValuesToMap(String[] params) {
        Properties properties = new Properties();
        if (params == null) return properties;
        for (String param : params) {
            int eq = param == null ? -1 : param.indexOf('=');
            if (eq > 0) properties.setProperty(param.substring(0, eq).trim(), param.substring(eq + 1).trim());
        }
        return properties;
    }

    /**
     * The named property, or else the parameter at the given position when it is a bare value
     * (the older calling form), or else null.
     */
    public static String backwardsCompatibleProperty(Properties properties, String[] params, String name, int position) {
        String value = properties.getProperty(name);
        if (value == null && params != null && params.length > position && params[position] != null
                && params[position].indexOf('=') < 0) {
            value = params[position].trim();
        }
        return value;
    }

    /** true for "true", "yes" and "1" in any case. */
    public static boolean booleanForString(String value) {
        if (value == null) return false;
        String v = value.trim().toLowerCase(Locale.ROOT);
        return v.equals("true") || v.equals("yes") || v.equals("1");
    }

    /** The host ends lines with carriage returns. */
    public static String convertLineBreaksToFileMaker(String text) {
        return text.replace("\r\n", "\r").replace('\n', '\r');
    }

    public static void clearZeroLengthStrings(Properties properties) {
        properties.entrySet().removeIf(e -> e.getValue().toString().length() == 0);
    }

    /** Opens the file a container refers to. */
    public static InputStreamInfo getInputStreamInfo(FMData data, PluginContext context) throws IOException {
        File file = new File(data.getStringData(context));
        if (file.isDirectory()) throw new DirectoryInsteadOfFileException(file);
        return new InputStreamInfo(new FileInputStream(file), file.getName(), URLConnection.guessContentTypeFromName(file.getName()));
    }
}
