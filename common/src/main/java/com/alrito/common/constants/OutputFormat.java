/*
 * Declares a single output format constant, TXT.
 */
package com.alrito.common.constants;

public enum OutputFormat {
    TXT;
}
