/*
 * Read-only theme choice: a user-only flag, false by default, plus an Object-typed code and
 * default theme, with no setters.
 */
package com.alrito.common.layout.metadata;

public class DTOVueGUITheme {
    private boolean onlyForUserId;
    private Object code;
    private Object defaultTheme;

    public boolean getOnlyForUserId() {
        return onlyForUserId;
    }

    public Object getCode() {
        return code;
    }

    public Object getDefaultTheme() {
        return defaultTheme;
    }
}
