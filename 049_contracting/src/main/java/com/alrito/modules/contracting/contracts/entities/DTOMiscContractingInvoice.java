/*
 * A JAXB-bound miscellaneous contracting invoice. It exposes its schedule lines, detail lines and
 * external payment lines through overridden fetch methods, each passed straight through from a
 * generated getter. New schedule lines use the common supply-chain payment schedule line type.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.modules.contracting.contracts.details.DTOAbsMiscContractingLine;
import com.alrito.modules.contracting.contracts.details.DTOAbsMiscExternalPaymentLine;
import com.alrito.modules.supplychain.contracts.details.DTOPaymentScheduleLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

/**
 * Represents Misc Contracting Invoice object.
 **/

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMiscContractingInvoice extends GeneratedDTOMiscContractingInvoice implements Serializable{

	public DTOMiscContractingInvoice() {
		super();
	}
	
	/**
	 * Installment code reads the schedule lines here; lines it adds should come from
	 * createPaymentScheduleLine so the types match.
	 */
	public List<? extends IDTOInstallmentLine> fetchInstallmentLines() {
		return getScheduleLines();
	}
	
	public IDTOInstallmentLine createPaymentScheduleLine() {
		return new DTOPaymentScheduleLine();
	}

	/**
	 * Passes the generated detail list straight through, typed as miscellaneous contracting lines.
	 */
	@Override
    public List<? extends DTOAbsMiscContractingLine> fetchDetails() {
	return getDetails();
    }

    @Override
    public List<? extends DTOAbsMiscExternalPaymentLine> fetchExternalPaymentLines() {
	return getExternalPaymentLines();
    }
}
