/*
 * Abstract detail line on DTODetailLineWithAdditional that carries one service value, bound by
 * JAXB through its getter and setter pair.
 */
package com.alrito.modules.mc.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCServicesLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Plain text rather than an EntityReferenceData reference; null until set, and stored as
	 * given.
	 */
	private java.lang.String service;

	public GeneratedDTOMCServicesLine() {
	}

	public java.lang.String getService() {
		return service;
	}

	public void setService(java.lang.String service) {
		this.service = service;
	}

}
