/*
 * Three stock taking states, with EndedAndActive declared before Started and Ended.
 */
package com.alrito.modules.supplychain.enums;

public enum StockTakingStatus {
	EndedAndActive, Started, Ended
}
