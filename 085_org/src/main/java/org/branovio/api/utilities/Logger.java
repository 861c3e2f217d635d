package org.branovio.api.utilities;

import org.branovio.api.methods.MethodProvider;
import org.branovio.api.methods.MethodProvider.LogType;

/**
 * The client's own log: each line goes to the log window through {@link MethodProvider#log(LogType, String)}.
 */
public class Logger {
    /** A flag the obfuscator added, flipped by {@link Timer}. */
    public static boolean _1_2;

    public static void log(LogType type, String message) {
        MethodProvider.log(type, message);
    }

    public static void error(String message, Throwable cause) {
        MethodProvider.log(LogType.ERROR, message + cause);
    }
}
