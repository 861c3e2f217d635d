/*
 * Holds a price list master record on top of MasterFileDTO state: a currency reference, an element
 * group reference, a validity window and a rate. Each is read and replaced through plain accessor
 * pairs, which JAXB binds.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMAbsPriceList extends MasterFileDTO implements Serializable {

	private EntityReferenceData currency;
	private EntityReferenceData elementMasterGroup;
	/**
	 * Neither date setter compares the two values, so this class accepts a window whose end
	 * precedes its start. Both getters return the stored Date instances themselves.
	 */
	private Date frmValidFrom;
	private Date frmValidTo;
	private BigDecimal rate;

	public EntityReferenceData getCurrency() {
		return currency;
	}

	public EntityReferenceData getElementMasterGroup() {
		return elementMasterGroup;
	}

	public Date getFrmValidFrom() {
		return frmValidFrom;
	}

	public Date getFrmValidTo() {
		return frmValidTo;
	}

	public BigDecimal getRate() {
		return rate;
	}

	public void setCurrency(EntityReferenceData currency) {
		this.currency = currency;
	}

	public void setElementMasterGroup(EntityReferenceData elementMasterGroup) {
		this.elementMasterGroup = elementMasterGroup;
	}

	public void setFrmValidFrom(Date frmValidFrom) {
		this.frmValidFrom = frmValidFrom;
	}

	public void setFrmValidTo(Date frmValidTo) {
		this.frmValidTo = frmValidTo;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

}
