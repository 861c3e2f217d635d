/*
 * Mobile-side copy of a WMS unfinished-orders result. The sort order is kept as text and each
 * order is converted to MobileWMSUnfinishedOrder.
 */
package com.alrito.erp.gui.core.server.mobile;

import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOWMSUnfinishedOrders;

import java.util.List;
import java.util.Objects;

public class MobileWMSUnfinishedOrders {

	public MobileWMSUnfinishedOrders(DTOWMSUnfinishedOrders unfinishedOrders) {
		// A null sort order becomes the empty string through Objects.toString's default.
		sortOrder = Objects.toString(unfinishedOrders.getSortOrder(), "");
		// Each order becomes one MobileWMSUnfinishedOrder, in the same order.
		orders = CollectionsUtility.convert(unfinishedOrders.getOrders(), MobileWMSUnfinishedOrder::new);
	}

	private String sortOrder;

	public String getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	private List<MobileWMSUnfinishedOrder> orders;

	public List<MobileWMSUnfinishedOrder> getOrders() {
		return orders;
	}

	public void setOrders(List<MobileWMSUnfinishedOrder> orders) {
		this.orders = orders;
	}

}
