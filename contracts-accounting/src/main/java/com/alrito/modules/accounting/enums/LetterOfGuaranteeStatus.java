package com.alrito.modules.accounting.enums;

/**
 * Four constants from Initial to Received, with ordinals 0 to 3 in declared order.
 */
public enum LetterOfGuaranteeStatus {
	Initial, Issued, Delivered, Received
}
