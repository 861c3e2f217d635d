/*
 * Abstract detail-line DTO that adds a single srvOrder reference to DTODetailLineWithAdditional;
 * JAXB binds it as the srvOrder property through its accessor pair.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsMnSrvOrdersLine extends DTODetailLineWithAdditional
		implements Serializable {
	/**
	 * srvOrder
	 */

	private EntityReferenceData srvOrder;

	/**
	 * Returns the held reference, or null if setSrvOrder was never called or was given null.
	 */
	public EntityReferenceData getSrvOrder() {
		return this.srvOrder;
	}

	public void setSrvOrder(EntityReferenceData srvOrder) {
		this.srvOrder = srvOrder;
	}

}
