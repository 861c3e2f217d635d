/*
 * Exposes a sales quotation's machine list through the shared machines-or-services hook. It
 * supplies no service reference, since fetchSrvService returns null. Everything else comes from
 * GeneratedDTOMnSalesQuotation.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbstractLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnSalesQuotation extends GeneratedDTOMnSalesQuotation implements Serializable {
	@Override
	public List<? extends DTOMnSrvAbstractLine> fetchMachinesOrServices() {
		return getMachines();
	}

	@Override
	public EntityReferenceData fetchSrvService() {
		return null;
	}

}
