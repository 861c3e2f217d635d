/*
 * A base layout whose type method returns null unless a subclass overrides it.
 */
package com.alrito.common.layout;

public class ScreenLayout {

    public Object type() {
        return null;
    }
}
