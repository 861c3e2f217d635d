/*
 * Six price list categories, ending with Other after the five named kinds.
 */
package com.alrito.modules.frm.enums;

public enum FRMPriceListType {
	OceanFreight, CustomClearance, Trucking, Genset, Courier, Other
}
