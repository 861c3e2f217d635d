/*
 * Purchase invoice DTO that exposes a subsidiary reference and money through
 * DTOHasSubsidiaryAndMoney, so shared code can read both without knowing the concrete type.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAndMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOFRMPurchaseInvoice extends GeneratedDTOFRMPurchaseInvoice
		implements Serializable, DTOHasSubsidiaryAndMoney {

	/**
	 * Returns the first non-empty of service provider and subsidiary, so the provider wins
	 * whenever it is set.
	 */
	public EntityReferenceData fetchSubsidiary() {
		return ObjectChecker.getFirstNotEmptyObj(getServiceProvider(), getSubsidiary());
	}

	/**
	 * Returns the generated money object unchanged.
	 */
	public DTOInvoiceMoney fetchMoney() {
		return getMoney();
	}
}
