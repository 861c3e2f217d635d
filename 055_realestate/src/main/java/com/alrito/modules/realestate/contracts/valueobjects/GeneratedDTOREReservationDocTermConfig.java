/*
 * Extends DTOAbsRESalesTermConfig with a paid credit reference and a paid debit reference, both
 * exposed as JAXB properties through their getter and setter pairs.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOREReservationDocTermConfig extends DTOAbsRESalesTermConfig implements Serializable {
	private EntityReferenceData paidCredit;
	private EntityReferenceData paidDebit;
	public EntityReferenceData getPaidCredit() {
		return paidCredit;
	}
	public EntityReferenceData getPaidDebit() {
		return paidDebit;
	}
	/**
	 * Each side is set independently, so one may be null while the other is set.
	 */
	public void setPaidCredit(EntityReferenceData value) {
		paidCredit = value;
	}
	public void setPaidDebit(EntityReferenceData value) {
		paidDebit = value;
	}
}
