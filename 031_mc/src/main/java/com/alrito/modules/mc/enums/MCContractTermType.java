/*
 * Declares two constants, Parent and Leaf; valueOf needs exact case.
 */
package com.alrito.modules.mc.enums;

public enum MCContractTermType {

	Parent , Leaf
	
}
