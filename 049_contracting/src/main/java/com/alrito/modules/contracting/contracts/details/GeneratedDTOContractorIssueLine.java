/*
 * Extends DTOAbsContractorMaterialLine with a remaining value as BigDecimal and a price as a
 * DTOInvoiceLineMoney object, each through a plain getter and setter pair.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.supplychain.contracts.details.DTOAbsContractorMaterialLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * DTO class for {@link ContractorIssueLine}
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractorIssueLine extends DTOAbsContractorMaterialLine implements Serializable {

	/**
	 * remainingValue is stored as given and is never computed from price or from inherited fields
	 * in this class.
	 */
	private BigDecimal remainingValue;
	private DTOInvoiceLineMoney price;

	public BigDecimal getRemainingValue() {
		return remainingValue;
	}

	public void setRemainingValue(BigDecimal remainingValue) {
		this.remainingValue = remainingValue;
	}

	/**
	 * Returns the stored DTOInvoiceLineMoney instance itself, so changes made through it, if that
	 * type is mutable, show up in this line.
	 */
	public DTOInvoiceLineMoney getPrice() {
		return price;
	}

	public void setPrice(DTOInvoiceLineMoney price) {
		this.price = price;
	}

}
