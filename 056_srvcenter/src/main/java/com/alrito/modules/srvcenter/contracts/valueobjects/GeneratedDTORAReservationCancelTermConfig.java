/*
 * Holds two entity references, cancelDiscValueCredit and cancelDiscValueDebit, on top of
 * DTOTermConfig, exposed through plain getters and setters for JAXB property binding.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORAReservationCancelTermConfig extends DTOTermConfig
		implements Serializable {

    /**
     * The credit and debit references are set independently: either may be null, and nothing here
     * requires both to be present or to differ.
     */
    private EntityReferenceData cancelDiscValueCredit;
    private EntityReferenceData cancelDiscValueDebit;
	public GeneratedDTORAReservationCancelTermConfig() {
	}

 	public EntityReferenceData getCancelDiscValueCredit() {
		return this.cancelDiscValueCredit;
	}

 	public EntityReferenceData getCancelDiscValueDebit() {
		return this.cancelDiscValueDebit;
	}

	public void setCancelDiscValueCredit(EntityReferenceData cancelDiscValueCredit) {
		 this.cancelDiscValueCredit = cancelDiscValueCredit;
	}

	public void setCancelDiscValueDebit(EntityReferenceData cancelDiscValueDebit) {
		 this.cancelDiscValueDebit = cancelDiscValueDebit;
	}

}
