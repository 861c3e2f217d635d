/*
 * Declares two constants; valueOf needs the lowercase spelling "discount" for the second.
 */
package com.alrito.modules.mc.enums;

public enum MCTenderUpdateType {
	
	Increase, discount;

}
