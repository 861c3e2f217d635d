/*
 * Relates items either as accessories of an item or as substitutes.
 */
package com.alrito.modules.supplychain.enums;

public enum ItemRelationType {
	ItemAccessories, Substitute
}
