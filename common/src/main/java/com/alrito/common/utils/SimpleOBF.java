/*
 * Holds one static method that returns null for any text given.
 */
package com.alrito.common.utils;

public class SimpleOBF {

    public static Object obfuscate(String arg0) {
        return null;
    }
}
