/*
 * Declares three constants; ordinals run from CompanyEquipment at 0 to RentedEquipment at 2.
 */
package com.alrito.modules.mc.enums;

public enum MCEquipmentType {
	CompanyEquipment, OwnerEquipment, RentedEquipment;

}
