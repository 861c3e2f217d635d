package com.alrito.modules.realestate.enums;

/**
 * 
 * <p>
 * Avaliable: متاح, Reserved: محجوز, Sold: مباع, UnAvaliable: غير متاح
 */
public enum RElandStatus {

	/**
	 * valueOf() matches these exact spellings, such as Avaliable and UnAvaliable.
	 */
	Avaliable, Reserved, Sold, UnAvaliable

}
