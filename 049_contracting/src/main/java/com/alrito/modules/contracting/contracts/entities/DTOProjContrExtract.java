/*
 * Wraps the generated project contract extract so shared installment and subsidiary-money code can
 * read it: installment lines come from its schedule lines, new lines are
 * DTOProjExtractScheduledPayLine instances, the subsidiary is the customer reference, and the
 * money is the stored money returned as is.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAndMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.contracting.contracts.details.DTOProjExtractScheduledPayLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOProjContrExtract extends GeneratedDTOProjContrExtract implements Serializable, IDTOHasInstallmentLines, DTOHasSubsidiaryAndMoney {

	public List<? extends IDTOInstallmentLine> fetchInstallmentLines() {
		return getScheduleLines();
	}

	/**
	 * Each call returns a new, unfilled line; it is not added to the schedule lines here, so the
	 * caller must attach it.
	 */
	public IDTOInstallmentLine createPaymentScheduleLine() {
		return new DTOProjExtractScheduledPayLine();
	}

	public EntityReferenceData fetchSubsidiary() {
		return getCustomer();
	}

	public DTOInvoiceMoney fetchMoney() {
		return getMoney();
	}

}
