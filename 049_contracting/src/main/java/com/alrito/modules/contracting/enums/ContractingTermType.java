/*
 * Two contracting term kinds: Parent with ordinal 0 and Leaf with ordinal 1.
 */
package com.alrito.modules.contracting.enums;

public enum ContractingTermType {
	Parent, Leaf
}
