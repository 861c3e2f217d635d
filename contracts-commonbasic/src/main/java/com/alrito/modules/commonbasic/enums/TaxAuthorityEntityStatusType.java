/*
 * One constant, NotSent, so values() has length one.
 */
package com.alrito.modules.commonbasic.enums;

public enum TaxAuthorityEntityStatusType {
	NotSent
}
