/*
 * Abstract commission detail line holding two entity references, a recipient name string and a
 * BigDecimal value on top of DTODetailLineWithAdditional, each carried through a getter and setter
 * pair that JAXB binds by property name.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsRECommissionLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData commissionType;
	/**
	 * Kept beside commissionRecipientName; the setters do not link the two, so a name set here is
	 * neither derived from nor checked against this reference.
	 */
	private EntityReferenceData commissionRecipient;
	private String commissionRecipientName;
	/**
	 * Stored exactly as given, with no scale, sign or rounding rule applied; null until a setter
	 * call.
	 */
	private BigDecimal value;

	public GeneratedDTOAbsRECommissionLine() {
	}

	public EntityReferenceData getCommissionType() {
		return commissionType;
	}

	public void setCommissionType(EntityReferenceData commissionType) {
		this.commissionType = commissionType;
	}

	public EntityReferenceData getCommissionRecipient() {
		return commissionRecipient;
	}

	public void setCommissionRecipient(EntityReferenceData commissionRecipient) {
		this.commissionRecipient = commissionRecipient;
	}

	public String getCommissionRecipientName() {
		return commissionRecipientName;
	}

	public void setCommissionRecipientName(String commissionRecipientName) {
		this.commissionRecipientName = commissionRecipientName;
	}

	public BigDecimal getValue() {
		return value;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}

}
