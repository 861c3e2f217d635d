/*
 * Abstract sales-order visit-schedule entry that adds a service reference and a separate service
 * name to DTOAbsContractVisitSchedule. The two values are set independently. The name is not
 * derived from the reference and can disagree with it unless callers keep them aligned.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvSalesOrderVisitSchedule extends DTOAbsContractVisitSchedule
		implements Serializable {

	// Service
	private EntityReferenceData service;
	// service name
	private String serviceName;

	/**
	 * Service
	 */
	public EntityReferenceData getService() {
		return this.service;
	}

	/**
	 * service name
	 */
	public String getServiceName() {
		return this.serviceName;
	}

	public void setService(EntityReferenceData service) {
		this.service = service;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

}
