/*
 * Request that names an inventory item, a locator and a warehouse by plain string ids rather than
 * by entity references. JAXB maps it through its getters and setters, and each id stays null until
 * it is set; nothing here checks or defaults them.
 */
package com.alrito.modules.supplychain.contracts.dtos;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOFindInvItemQtyAndPlacesRequest implements Serializable {

	private String invItemId;
	private String locatorId;
	private String warehouseId;

	public String getInvItemId() {
		return invItemId;
	}

	public void setInvItemId(String invItemId) {
		this.invItemId = invItemId;
	}

	public String getLocatorId() {
		return locatorId;
	}

	public void setLocatorId(String locatorId) {
		this.locatorId = locatorId;
	}

	public String getWarehouseId() {
		return warehouseId;
	}

	public void setWarehouseId(String warehouseId) {
		this.warehouseId = warehouseId;
	}
}
