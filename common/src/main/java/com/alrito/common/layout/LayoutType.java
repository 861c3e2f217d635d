/*
 * Holds layout type names as string constants; EDIT is the only one.
 */
package com.alrito.common.layout;

public class LayoutType {
    public static final String EDIT = "EDIT";
}
