/*
 * Extends DTOFRMAbsInvoice with a single service provider reference, which is stored and returned
 * unchanged by its accessor pair and bound to XML through them.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMAbsPurchaseInvoice extends DTOFRMAbsInvoice implements Serializable {

	/**
	 * Starts null, so a purchase invoice built without setServiceProvider reports no provider.
	 */
	private EntityReferenceData serviceProvider;

	public EntityReferenceData getServiceProvider() {
		return serviceProvider;
	}

	public void setServiceProvider(EntityReferenceData serviceProvider) {
		this.serviceProvider = serviceProvider;
	}

}
