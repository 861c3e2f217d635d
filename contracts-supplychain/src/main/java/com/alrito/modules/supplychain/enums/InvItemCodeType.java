/*
 * Nine code kinds, from UOM and Revision to manufacturer and customer codes.
 */
package com.alrito.modules.supplychain.enums;

public enum InvItemCodeType {
	UOM, AltCode, Code, Revision, SizeAndColor, ManfCode, ManfGroupCode, CustomerCode, CustomerGroupCode
}
