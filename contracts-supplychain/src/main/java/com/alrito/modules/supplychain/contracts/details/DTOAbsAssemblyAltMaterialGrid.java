/*
 * Holds an inventory item reference and a quantity on top of the inherited detail line data. With
 * PROPERTY access, JAXB maps each getter and setter pair to an element, so renaming an accessor
 * renames that element.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbsAssemblyAltMaterialGrid extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData invItem;
	/**
	 * Null until set; no scale, sign or range is enforced here.
	 */
	private BigDecimal quantity;

	public EntityReferenceData getInvItem() {
		return invItem;
	}

	public void setInvItem(EntityReferenceData invItem) {
		this.invItem = invItem;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}
}
