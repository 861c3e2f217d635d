/*
 * Abstract sales-order service line that extends DTOMnSrvAbsLine with a service group reference, a
 * service name and a dimensions value, each kept in a plain field. Because access is by property,
 * JAXB reads and writes these values only through the public getter and setter pairs, not the
 * private fields directly.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvSalesOrderLine extends DTOMnSrvAbsLine implements Serializable {

	// Service Group
	private EntityReferenceData serviceGroup;
	// Service Name
	private String serviceName;
	// Dimensions
	private DTOGenericDimensions dimensions;

	/**
	 * Service Group
	 */
	public EntityReferenceData getServiceGroup() {
		return this.serviceGroup;
	}

	/**
	 * Service Name
	 */
	public String getServiceName() {
		return this.serviceName;
	}

	/**
	 * Dimensions
	 */
	@Override
	public DTOGenericDimensions getDimensions() {
		// Both getDimensions and setDimensions override versions declared higher in the hierarchy.
		// They read and write only this class's dimensions field, which stays null until set.
		return this.dimensions;
	}

	public void setServiceGroup(EntityReferenceData serviceGroup) {
		this.serviceGroup = serviceGroup;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	@Override
	public void setDimensions(DTOGenericDimensions dimensions) {
		this.dimensions = dimensions;
	}

}
