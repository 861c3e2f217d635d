package com.alrito.modules.auditing.enums;

public enum MainOrSubType {

    /**
     * Main has ordinal 0 and Sub ordinal 1; swapping lines swaps them.
     */
    Main, //رئيسي
    Sub//فرعي
}
