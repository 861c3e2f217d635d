package com.alrito.modules.realestate.enums;

/**
 * 
 * <p>
 * عقد البيع: نوع العقد, Contract: عقد, Extension: ملحق
 */

public enum RESalesDocType {

	/**
	 * Extension here is a different constant from REUnitType.Extension despite the shared name.
	 */
	Contract, Extension

}
