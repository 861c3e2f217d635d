/*
 * Single financial paper type, Cheque, at ordinal zero.
 */
package com.alrito.modules.basic.enums;

public enum FinancialPaperType {
	Cheque
}
