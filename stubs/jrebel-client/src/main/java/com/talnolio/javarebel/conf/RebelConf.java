// Stand-in for the IDE plug-in client API (not served): only the members this project calls.
package com.talnolio.javarebel.conf;

/** The agent's configuration, read from system properties. */
public class RebelConf {
    public static boolean getBooleanOrDefault(String key, boolean defaultValue) {
        String value = System.getProperty(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }
}
