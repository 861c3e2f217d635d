/*
 * Abstract spare part line DTO that exposes its spare part, price, quantity, unit of measure and
 * service through the fetch methods of IDTOMnPriceLine and IDTOMnStockIssueLine. Code working
 * against those interfaces can then read any spare part line without knowing its concrete class.
 * Each method only reads a generated getter.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOMnSrvAbstractSparePartsLine extends GeneratedDTOMnSrvAbstractSparePartsLine
		implements Serializable, IDTOMnPriceLine, IDTOMnStockIssueLine {

	@Override
	public String fetchItemId() {
		// A line with no spare part has no id, so null is returned instead of throwing on the
		// missing reference.
		if (getSparePart() == null) {
			return null;
		}
		return getSparePart().getId();
	}

	@Override
	public DTOInvoiceLineMoney fetchPrice() {
		return getPrice();
	}

	@Override
	public EntityReferenceData fetchItem() {
		return getSparePart();
	}

	@Override
	public BigDecimal fetchQuantity() {
		return getQuantity();
	}

	/**
	 * Interface callers receive this line's service reference as its machine.
	 */
	@Override
	public EntityReferenceData fetchMachine() {
		return getService();
	}

	@Override
	public EntityReferenceData fetchUom() {
		return getUom();
	}

}
