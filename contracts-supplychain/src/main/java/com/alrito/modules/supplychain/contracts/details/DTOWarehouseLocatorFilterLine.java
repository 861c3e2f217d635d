package com.alrito.modules.supplychain.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOWarehouseLocatorFilterLine extends DTODetailLineWithAdditional implements Serializable {

	private Boolean showLocatorsRelatedToItemOnly;
	private Boolean showLocatorsWithAvailableQtyOnly;

	public Boolean getShowLocatorsRelatedToItemOnly() {
		return showLocatorsRelatedToItemOnly;
	}

	public void setShowLocatorsRelatedToItemOnly(Boolean showLocatorsRelatedToItemOnly) {
		this.showLocatorsRelatedToItemOnly = showLocatorsRelatedToItemOnly;
	}

	public Boolean getShowLocatorsWithAvailableQtyOnly() {
		return showLocatorsWithAvailableQtyOnly;
	}

	public void setShowLocatorsWithAvailableQtyOnly(Boolean showLocatorsWithAvailableQtyOnly) {
		this.showLocatorsWithAvailableQtyOnly = showLocatorsWithAvailableQtyOnly;
	}

	public Boolean forLocators() {
		// The line filters locators when it asks for either kind of locator.
		return Boolean.TRUE.equals(getShowLocatorsRelatedToItemOnly()) || Boolean.TRUE.equals(getShowLocatorsWithAvailableQtyOnly());
	}
}
