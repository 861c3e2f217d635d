/*
 * Five warranty constants: Covered, NotCovered, Initial, UnderWarranty and OutOfWarranty.
 */
package com.alrito.modules.crm.enums;

public enum WarrantyStatus {
	Covered, NotCovered, Initial, UnderWarranty, OutOfWarranty
}
