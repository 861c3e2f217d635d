/*
 * Abstract Srv tool line. Like the machine tool line, it holds a tool reference, a quantity and an
 * originDoc reference, but ties them to a service reference instead of a machine. No relation
 * among the fields is checked here, and each starts null.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvAbsToolLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData tool;
	/**
	 * BigDecimal stored as given; null, zero and negative values are not rejected.
	 */
	private BigDecimal quantity;
	private EntityReferenceData service;
	private EntityReferenceData originDoc;

	public GeneratedDTOMnSrvAbsToolLine() {
	}

	public EntityReferenceData getTool() {
		return tool;
	}

	public void setTool(EntityReferenceData tool) {
		this.tool = tool;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public EntityReferenceData getService() {
		return service;
	}

	public void setService(EntityReferenceData service) {
		this.service = service;
	}

	public EntityReferenceData getOriginDoc() {
		return originDoc;
	}

	public void setOriginDoc(EntityReferenceData originDoc) {
		this.originDoc = originDoc;
	}

}
