/*
 * Abstract receptacle document DTO for a transfer that adds car and driver references and a list
 * of transfer lines to the inherited document state, all bound by JAXB as properties.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.frm.contracts.details.DTOIPSTransferReceptaclesLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOIPSTransferReceptacles extends DTOAbstractIPSReceptaclesDocument
		implements Serializable {

	/**
	 * Kept as EntityReferenceData values. Both stay null until their setters are called.
	 */
	private EntityReferenceData car;
	private EntityReferenceData driver;
	/**
	 * Initialised empty, so getDetails never returns null unless null is passed to setDetails.
	 */
	private List<DTOIPSTransferReceptaclesLine> details = new ArrayList<DTOIPSTransferReceptaclesLine>();

	public EntityReferenceData getCar() {
		return this.car;
	}

	public EntityReferenceData getDriver() {
		return this.driver;
	}

	public void setCar(EntityReferenceData car) {
		this.car = car;
	}

	public void setDriver(EntityReferenceData driver) {
		this.driver = driver;
	}

	public List<DTOIPSTransferReceptaclesLine> getDetails() {
		return this.details;
	}

	public void setDetails(List<DTOIPSTransferReceptaclesLine> details) {
		this.details = details;
	}

}
