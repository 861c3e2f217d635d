/*
 * Concrete employee and equipment invoice. It satisfies the installment and miscellaneous
 * contracting views by returning its own generated lists.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.modules.contracting.contracts.details.DTOAbsMiscContractingLine;
import com.alrito.modules.contracting.contracts.details.DTOAbsMiscExternalPaymentLine;
import com.alrito.modules.contracting.contracts.details.DTOContEmpEquipSchedulePayLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

/**
* A workforce invoice that is related to a internal employees or internal companies in one site 
**/
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOContrEmployeeEquipInvoice extends GeneratedDTOContrEmployeeEquipInvoice implements Serializable {

	/**
	 * Schedule lines double as the installment lines seen through IDTOInstallmentLine.
	 */
	@Override
	public List<? extends IDTOInstallmentLine> fetchInstallmentLines() {
		return getScheduleLines();
	}

	/**
	 * Each call builds a fresh, empty schedule line. Nothing here adds it to the schedule list, so
	 * the caller has to.
	 */
	@Override
	public IDTOInstallmentLine createPaymentScheduleLine() {
		return new DTOContEmpEquipSchedulePayLine();
	}

	/**
	 * Detail and external payment lines come straight from the generated getters.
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
