/*
 * Declares no members; QuestionField extends it and inherits nothing from it.
 */
package com.alrito.common.layout.list;

public class FilterField {
}
