/*
 * One constant, FromItemCodeTemplate; any other valueOf input throws IllegalArgumentException.
 */
package com.alrito.modules.commonbasic.enums;

public enum TaxItemTypeCodeFromType {
	FromItemCodeTemplate
}
