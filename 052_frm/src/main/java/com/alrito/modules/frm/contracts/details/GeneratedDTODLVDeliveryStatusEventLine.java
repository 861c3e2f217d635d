/*
 * Abstract data carrier that pairs an event reference with a status string for one detail line.
 * Each setter stores its argument as given and each getter returns it, so both fields stay null
 * until set.
 */
package com.alrito.modules.frm.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Because of JAXB property access, each marshalled field needs a matching public getter and
 * setter.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTODLVDeliveryStatusEventLine extends DTODetailLineWithAdditional
		implements Serializable {

	private com.alrito.common.flatobjects.EntityReferenceData event;
	private java.lang.String status;

	public GeneratedDTODLVDeliveryStatusEventLine() {
		super();
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEvent() {
		return event;
	}

	public java.lang.String getStatus() {
		return status;
	}

	public void setEvent(com.alrito.common.flatobjects.EntityReferenceData event) {
		this.event = event;
	}

	public void setStatus(java.lang.String status) {
		this.status = status;
	}

}
