/*
 * Five grid fields; values() returns them in this declared order.
 */
package com.alrito.modules.namapos.enums;

public enum PosSalesGridField {
	Item, Quantity, UOM, UnitPrice, NetPrice
}
