/*
 * Pairs a String id with an EntityReferenceData production-order reference in a JAXB root element
 * that is bound through its getters and setters. The no-argument constructor lets JAXB create an
 * empty instance before filling it.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import com.alrito.common.NaMaDTO;
import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORMCalcRemainingQty extends NaMaDTO {
	/**
	 * Both fields stay null until their setters run, and nothing here checks or links them.
	 */
	private String id;
	private EntityReferenceData productionOrder;

	public DTORMCalcRemainingQty() {
		super();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public EntityReferenceData getProductionOrder() {
		return productionOrder;
	}

	public void setProductionOrder(EntityReferenceData productionOrder) {
		this.productionOrder = productionOrder;
	}

}
