/*
 * Declares two constants, Tool and Equipment, with ordinals in declaration order.
 */
package com.alrito.modules.mc.enums;

public enum MCEquipmentCategory {
	Tool, Equipment;
}
