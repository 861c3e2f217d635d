/*
 * Holds one string constant, ROOT, whose value is its own name.
 */
package com.alrito.common.utils;

public class ProjectPathUtil {
    public static final String ROOT = "ROOT";
}
