/*
 * Adapts the inherited subsidiary and money getters to the DTOHasSubsidiaryAndMoney fetch methods,
 * so shared code can read an invoice line through that interface alone.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAndMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOChargeItemInvoice extends GeneratedDTOChargeItemInvoice implements Serializable, DTOHasSubsidiaryAndMoney{

	/**
	 * Both fetch methods only delegate to the inherited getters, so changing what the interface
	 * sees means changing those getters.
	 */
	@Override
	public EntityReferenceData fetchSubsidiary() {
		return getSubsidiary();
	}

	@Override
	public DTOInvoiceMoney fetchMoney() {
		return getMoney();
	}
	
}
