package com.alrito.modules.accounting.enums;

/**
 * Two constants, Exported then Imported; ordinal order follows this declaration order.
 */
public enum LGTType {
	Exported, Imported
}
