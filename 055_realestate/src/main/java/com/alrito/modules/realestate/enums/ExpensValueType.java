/*
 * Chooses whether an expense amount is read as a percentage or as a value.
 */
package com.alrito.modules.realestate.enums;

public enum ExpensValueType {
    Percentage, Value

}
