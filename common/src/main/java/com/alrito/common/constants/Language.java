/*
 * Lists two languages, Arabic first and then English, by ordinal.
 */
package com.alrito.common.constants;

public enum Language {
    Arabic, English;
}
