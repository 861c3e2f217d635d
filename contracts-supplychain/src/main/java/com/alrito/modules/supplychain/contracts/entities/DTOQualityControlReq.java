/*
 * Holds a quality control request master-file record whose one own field is a reference to a
 * production order, bound to XML through its getter and setter.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOQualityControlReq extends MasterFileDTO implements Serializable {

	/**
	 * Null until set, and stored as given without lookup or check.
	 */
	private EntityReferenceData productionOrder;

	public EntityReferenceData getProductionOrder() {
		return productionOrder;
	}

	public void setProductionOrder(EntityReferenceData productionOrder) {
		this.productionOrder = productionOrder;
	}
}
