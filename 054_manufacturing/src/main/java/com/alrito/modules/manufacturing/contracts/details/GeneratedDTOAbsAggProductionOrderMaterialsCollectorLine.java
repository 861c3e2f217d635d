/*
 * Mutable data holder for a line with an item reference, its specific dimensions and a required
 * quantity, each exposed through an unchecked getter/setter pair that JAXB binds by property
 * access. Members stay null until a setter runs, and the setters accept null.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsAggProductionOrderMaterialsCollectorLine extends DTODetailLineWithAdditional
		implements Serializable {
	/**
	 * Nothing ties item, specificDimensions and requiredQty together, and each setter changes only
	 * its own field, so a line can hold a quantity with no item until callers fill in both.
	 */
	private DTOInvItemRef item;
	private DTOItemSpecificDimensions specificDimensions;
	private DTORawQuantity requiredQty;

	public GeneratedDTOAbsAggProductionOrderMaterialsCollectorLine() {
	}

	public DTOInvItemRef getItem() {
		return this.item;
	}

	public DTOItemSpecificDimensions getSpecificDimensions() {
		return this.specificDimensions;
	}

	public DTORawQuantity getRequiredQty() {
		return this.requiredQty;
	}

	public void setItem(final DTOInvItemRef item) {
		this.item = item;
	}

	public void setRequiredQty(final DTORawQuantity requiredQty) {
		this.requiredQty = requiredQty;
	}

	public void setSpecificDimensions(final DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}
}
