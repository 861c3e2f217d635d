package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOWarehouseLocatorFilterLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData showLocatorsRelatedToItemOnly;
	private EntityReferenceData showLocatorsWithAvailableQtyOnly;

	public EntityReferenceData getShowLocatorsRelatedToItemOnly() {
		return showLocatorsRelatedToItemOnly;
	}

	public void setShowLocatorsRelatedToItemOnly(EntityReferenceData showLocatorsRelatedToItemOnly) {
		this.showLocatorsRelatedToItemOnly = showLocatorsRelatedToItemOnly;
	}

	public EntityReferenceData getShowLocatorsWithAvailableQtyOnly() {
		return showLocatorsWithAvailableQtyOnly;
	}

	public void setShowLocatorsWithAvailableQtyOnly(EntityReferenceData showLocatorsWithAvailableQtyOnly) {
		this.showLocatorsWithAvailableQtyOnly = showLocatorsWithAvailableQtyOnly;
	}

	public Boolean forLocators() {
		return null;
	}
}
