/*
 * Holds one static method whose body is empty, so calling it does nothing.
 */
package com.alrito.common.utils;

public class TomcatLibLoader {

    public static void loadTomcatLibIfNeeded() {
    }
}
