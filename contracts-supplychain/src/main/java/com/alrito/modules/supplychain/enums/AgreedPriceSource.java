/*
 * Picks the maximum or the minimum suggested price as the source.
 */
package com.alrito.modules.supplychain.enums;

public enum AgreedPriceSource {
	MaxSuggestedPrice, MinSuggestedPrice
}
