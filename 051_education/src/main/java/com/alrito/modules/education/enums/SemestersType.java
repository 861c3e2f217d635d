/*
 * Enum of five constants: First through Fourth, then Annual with ordinal four.
 */
package com.alrito.modules.education.enums;

public enum SemestersType {
    First,
    Second,
    Third,
    Fourth,
    Annual
}
