package com.alrito.modules.auditing.enums;

/**
 * Only two directions; valueOf throws IllegalArgumentException for any other name.
 */
public enum AUChangeType {
    Up, // طلعت
    Down  //نزلت
}
