/*
 * Abstract production sample line that adds two references, order and productionExe, to
 * DTODetailLineWithAdditional. JAXB binds each one through its getter and setter under PROPERTY
 * access.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOProductionSampleLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Declared with the fully qualified EntityReferenceData name, which is the same class as the
	 * imported one used by productionExe.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData order;
	private EntityReferenceData productionExe;

	/**
	 * No-argument constructor; both references start null.
	 */
	public GeneratedDTOProductionSampleLine() {
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOrder() {
		return order;
	}

	public void setOrder(com.alrito.common.flatobjects.EntityReferenceData order) {
		this.order = order;
	}

	public EntityReferenceData getProductionExe() {
		return productionExe;
	}

	public void setProductionExe(EntityReferenceData productionExe) {
		this.productionExe = productionExe;
	}

}
