/*
 * Names which price field an updater sets: fixed or default price.
 */
package com.alrito.modules.supplychain.enums;

public enum PriceUpdaterField {
	FixedPrice, DefaultPrice
}
