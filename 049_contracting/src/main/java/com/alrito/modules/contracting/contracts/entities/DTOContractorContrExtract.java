/*
 * Contractor contract extract DTO read through three views. IDTOContractingExtract gives its
 * contract and detail lines. DTOHasSubsidiaryAndMoney gives its contractor as the subsidiary plus
 * its invoice money. IDTOHasInstallmentLines gives its schedule lines. Each fetch method forwards
 * to a single getter, so the values returned are the DTO's own.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAndMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrExtractLine;
import com.alrito.modules.contracting.contracts.details.DTOContrExtractSchedulPayLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractorContrExtract extends GeneratedDTOContractorContrExtract implements Serializable, IDTOContractingExtract, DTOHasSubsidiaryAndMoney, IDTOHasInstallmentLines {
	public DTOContractorContrExtract() {
		super();

	}

	@Override
	public EntityReferenceData fetchContract() {
		return getContract();
	}

	@Override
	public List<? extends DTOAbsContrExtractLine> fetchDetails() {
		return getDetails();
	}

	/**
	 * For subsidiary and money handling, the contractor stands as the subsidiary account holder of
	 * this extract.
	 */
	public EntityReferenceData fetchSubsidiary() {
		return getContractor();
	}

	public DTOInvoiceMoney fetchMoney() {
		return getMoney();
	}

	/**
	 * The schedule lines double as the installment lines, so installment code works on the same
	 * list.
	 */
	public List<? extends IDTOInstallmentLine> fetchInstallmentLines() {
		return getScheduleLines();
	}

	/**
	 * Returns a fresh DTOContrExtractSchedulPayLine without adding it to getScheduleLines(). The
	 * caller must attach it before it counts as an installment.
	 */
	public IDTOInstallmentLine createPaymentScheduleLine() {
		return new DTOContrExtractSchedulPayLine();
	}
	
	
	

}
