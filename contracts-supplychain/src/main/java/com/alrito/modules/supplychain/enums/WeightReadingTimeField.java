/*
 * Names three text fields, Text1, Text2, and Text3, for weight reading time.
 */
package com.alrito.modules.supplychain.enums;

public enum WeightReadingTimeField {
	Text1, Text2, Text3
}
