package com.alrito.erp.gui.core.server.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * An order from the shopping app: the order id (namaId) and its items.
 */
public class MobileOrderDataReq implements Serializable {

	private String namaId;
	private List<MobileOrderDataLine> items;

	public String getNamaId() {
		return namaId;
	}

	public void setNamaId(String namaId) {
		this.namaId = namaId;
	}

	public List<MobileOrderDataLine> getItems() {
		return items;
	}

	public void setItems(List<MobileOrderDataLine> items) {
		this.items = items;
	}
}
