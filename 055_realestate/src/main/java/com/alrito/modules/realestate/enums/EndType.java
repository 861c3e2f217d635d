/*
 * Marks whether something ends early or in the ordinary way.
 */
package com.alrito.modules.realestate.enums;

public enum EndType {

    Early, Ordinary;
}
