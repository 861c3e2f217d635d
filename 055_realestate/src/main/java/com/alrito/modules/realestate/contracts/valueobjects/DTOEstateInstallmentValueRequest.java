/*
 * Request value object pairing an estate reference with the date a value is asked for, bound by
 * JAXB as a root element through its properties.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

import com.alrito.common.flatobjects.EntityReferenceData;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEstateInstallmentValueRequest implements Serializable {

	public DTOEstateInstallmentValueRequest() {
	}

	private EntityReferenceData estate;
	/**
	 * java.util.Date is mutable and is stored and returned as the same instance, so changing it
	 * afterwards alters this request.
	 */
	private Date valueDate;

	public EntityReferenceData getEstate() {
		return estate;
	}

	public void setEstate(EntityReferenceData estate) {
		this.estate = estate;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}

}
