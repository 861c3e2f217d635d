/*
 * Three constants, Warehouse, LineSubsidiary and LetterOfCredit, with ordinals 0 to 2.
 */
package com.alrito.modules.commonbasic.enums;

public enum DimensionSourceEntityType {
	Warehouse, LineSubsidiary, LetterOfCredit
}
