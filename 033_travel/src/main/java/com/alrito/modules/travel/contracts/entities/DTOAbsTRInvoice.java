/*
 * Abstract base for travel invoice-style documents. It lets shared code reach a document's detail
 * lines, and a creator for new lines, without knowing the concrete type. It meets
 * DTOHasSubsidiaryAndMoney by handing back the document's own money value.
 */
package com.alrito.modules.travel.contracts.entities;

import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAndMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.travel.contracts.details.DTOAbsTRInvoiceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsTRInvoice extends GeneratedDTOAbsTRInvoice
		implements Serializable, DTOHasSubsidiaryAndMoney {

	@SuppressWarnings("unchecked")
	public abstract <T extends DTOAbsTRInvoiceLine> List<T> fetchDetails();

	public abstract <T extends DTOAbsTRInvoiceLine> ObjectCreator<T> fetchDetailLineCreator();

	@Override
	public DTOInvoiceMoney fetchMoney() {
		return getMoney();
	}
}
