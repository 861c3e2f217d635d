/*
 * Records one freezing period for a product as a start date, an end date and a product reference,
 * bound to XML through getter/setter pairs.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMFreezingLine extends DTODetailLineWithAdditional implements Serializable {

	public GeneratedDTOCRMFreezingLine() {
		super();
	}

	/**
	 * No check keeps endFreezingIn after startFreezingIn, and either may be null; callers that
	 * need an ordered range must enforce it themselves.
	 */
	private Date endFreezingIn;
	private Date startFreezingIn;
	private EntityReferenceData product;

	public Date getEndFreezingIn() {
		return endFreezingIn;
	}
	public Date getStartFreezingIn() {
		return startFreezingIn;
	}
	public EntityReferenceData getProduct() {
		return product;
	}
	public void setEndFreezingIn(Date endFreezingIn) {
		this.endFreezingIn = endFreezingIn;
	}
	public void setProduct(EntityReferenceData product) {
		this.product = product;
	}
	public void setStartFreezingIn(Date startFreezingIn) {
		this.startFreezingIn = startFreezingIn;
	}

}
