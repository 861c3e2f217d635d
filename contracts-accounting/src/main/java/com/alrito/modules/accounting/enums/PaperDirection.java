package com.alrito.modules.accounting.enums;

/**
 * Two constants, Received then Issued; FPStatus has constants with the same names but of a
 * different type.
 */
public enum PaperDirection {
	Received, Issued
}
