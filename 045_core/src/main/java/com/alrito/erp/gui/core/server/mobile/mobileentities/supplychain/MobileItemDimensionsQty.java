/*
 * Flattens an item stock quantity DTO into locator, warehouse and item references plus two net
 * quantities for mobile use. The constructor is private, so instances come only from the two
 * static createFrom factories; the list form maps each element through the single form.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain;

import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemDimensionsQty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MobileItemDimensionsQty implements Serializable {
	private MobileFileOrDocReference locator;
	private MobileFileOrDocReference warehouse;
	private MobileFileOrDocReference item;
	private BigDecimal net;
	private BigDecimal netWithReservation;

	private MobileItemDimensionsQty() {
	}

	public static MobileItemDimensionsQty createFrom(DTOItemDimensionsQty itemDimensionsQty) {
		var qty = new MobileItemDimensionsQty();
		// Reads through getDimensions().getSpecificDimensions() with no null checks, so the DTO
		// must carry both levels; each reference is wrapped in a new MobileFileOrDocReference.
		qty.locator = new MobileFileOrDocReference(itemDimensionsQty.getDimensions().getSpecificDimensions().getLocator());
		qty.warehouse = new MobileFileOrDocReference(itemDimensionsQty.getDimensions().getSpecificDimensions().getWarehouse());
		qty.item = new MobileFileOrDocReference(itemDimensionsQty.getDimensions().getItem());
		// Both quantities are kept as the DTO gives them, with no rounding or replacement of null.
		qty.net = itemDimensionsQty.getData().getNet();
		qty.netWithReservation = itemDimensionsQty.getData().getNetWithReservation();
		return qty;
	}

	/**
	 * Returns a new mutable list in input order: three DTOs give three entries, and an empty input
	 * gives an empty list.
	 */
	public static List<MobileItemDimensionsQty> createFrom(List<DTOItemDimensionsQty> itemDimensionsQtyList) {
		List<MobileItemDimensionsQty> result = new ArrayList<>();
		itemDimensionsQtyList.stream().map(MobileItemDimensionsQty::createFrom).forEach(result::add);
		return result;
	}

	public MobileFileOrDocReference getLocator() {
		return locator;
	}

	public void setLocator(MobileFileOrDocReference locator) {
		this.locator = locator;
	}

	public MobileFileOrDocReference getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(MobileFileOrDocReference warehouse) {
		this.warehouse = warehouse;
	}

	public MobileFileOrDocReference getItem() {
		return item;
	}

	public void setItem(MobileFileOrDocReference item) {
		this.item = item;
	}

	public BigDecimal getNet() {
		return net;
	}

	public void setNet(BigDecimal net) {
		this.net = net;
	}

	public BigDecimal getNetWithReservation() {
		return netWithReservation;
	}

	public void setNetWithReservation(BigDecimal netWithReservation) {
		this.netWithReservation = netWithReservation;
	}

}
