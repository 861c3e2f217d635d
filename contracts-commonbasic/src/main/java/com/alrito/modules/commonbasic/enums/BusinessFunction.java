/*
 * One lower-case constant, changeLocale; valueOf needs exactly that spelling.
 */
package com.alrito.modules.commonbasic.enums;

public enum BusinessFunction {
	changeLocale
}
