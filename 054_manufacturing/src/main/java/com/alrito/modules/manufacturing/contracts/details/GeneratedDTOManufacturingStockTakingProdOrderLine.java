/*
 * Adds a production-order reference and a value date to the inherited detail-line data for stock
 * taking, through plain accessors that JAXB binds by property.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOManufacturingStockTakingProdOrderLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * The getter returns the stored Date instance, so caller changes to it alter this line.
	 */
	private Date valueDate;
	private EntityReferenceData productionOrder;

	public Date getValueDate() {
		return valueDate;
	}

	public EntityReferenceData getProductionOrder() {
		return productionOrder;
	}

	public void setProductionOrder(EntityReferenceData productionOrder) {
		this.productionOrder = productionOrder;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}
}
