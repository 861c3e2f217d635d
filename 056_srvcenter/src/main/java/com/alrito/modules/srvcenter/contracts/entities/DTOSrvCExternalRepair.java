/*
 * Lets code written against DTOHasSubsidiaryAndMoney and IDTOHasInstallmentLines read this
 * record's subsidiary, invoice money and schedule lines through the fetch methods, each a direct
 * pass-through to the matching getter, and obtain new payment schedule lines of type
 * DTOSrvCExRepScheduledPayLine.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAndMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCExRepScheduledPayLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSrvCExternalRepair extends GeneratedDTOSrvCExternalRepair implements Serializable,DTOHasSubsidiaryAndMoney, IDTOHasInstallmentLines {
	
	@Override
	public EntityReferenceData fetchSubsidiary() {
    	return getSubsidiary();
	}

	@Override
	public DTOInvoiceMoney fetchMoney() {
    	return getMoney();
	}

	@Override
	public java.util.List<? extends IDTOInstallmentLine> fetchInstallmentLines() {
		return getScheduleLines();
	}

	@Override
	public IDTOInstallmentLine createPaymentScheduleLine() {
		// Each call returns a new line that is not added to getScheduleLines here; attaching it is
		// left to the caller.
		return new DTOSrvCExRepScheduledPayLine();
	}

}
