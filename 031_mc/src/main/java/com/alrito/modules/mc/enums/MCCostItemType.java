/*
 * Declares two constants, Service and RawMaterial, with ordinals 0 and 1.
 */
package com.alrito.modules.mc.enums;

public enum MCCostItemType {

	Service,RawMaterial 
	
}
