/*
 * Investment contract DTO that serves its detail lines as installment lines and creates new
 * payment schedule lines as investment contract lines, both through IDTOHasInstallmentLines.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.modules.realestate.contracts.details.DTOAgrInvestmentContractLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAgrInvestmentContract extends GeneratedDTOAgrInvestmentContract implements Serializable, IDTOHasInstallmentLines {

	/**
	 * Installment lines are the contract's detail lines.
	 */
	public List<? extends IDTOInstallmentLine> fetchInstallmentLines() {
		return getDetails();
	}

	/**
	 * Factory for schedule lines, so code that builds a payment schedule through the interface
	 * gets DTOAgrInvestmentContractLine instances.
	 */
	@Override
	public IDTOInstallmentLine createPaymentScheduleLine() {
		return new DTOAgrInvestmentContractLine();
	}

}
