/*
 * Holds three Boolean flags, an EntityReferenceData for the service provider and a queue code.
 * Each is reachable only through its getter and setter, which JAXB uses as the bound properties.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOQueueServiceProviderLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * The flags are Boolean wrappers with three states: true, false, and null when never set. A
	 * caller testing one directly in an if statement throws NullPointerException when it is null.
	 */
	private Boolean canDelete;

	private Boolean canManuallyAssign;

	private Boolean canModify;

	/**
	 * The setter keeps the caller's reference itself, so later changes to that object show through
	 * this line.
	 */
	private EntityReferenceData serviceProvider;

	private String queueCode;

	public Boolean getCanDelete() {
		return this.canDelete;
	}

	public Boolean getCanManuallyAssign() {
		return this.canManuallyAssign;
	}

	public Boolean getCanModify() {
		return this.canModify;
	}

	public EntityReferenceData getServiceProvider() {
		return this.serviceProvider;
	}

	public String getQueueCode() {
		return this.queueCode;
	}

	public void setCanDelete(Boolean canDelete) {
		this.canDelete = canDelete;
	}

	public void setCanManuallyAssign(Boolean canManuallyAssign) {
		this.canManuallyAssign = canManuallyAssign;
	}

	public void setCanModify(Boolean canModify) {
		this.canModify = canModify;
	}

	public void setQueueCode(String queueCode) {
		this.queueCode = queueCode;
	}

	public void setServiceProvider(EntityReferenceData serviceProvider) {
		this.serviceProvider = serviceProvider;
	}

}
