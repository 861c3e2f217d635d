/*
 * Extends DTOAbsJOSalesQuotationLine with two BigDecimal quantities that have Lombok-generated
 * accessors, which JAXB property access binds to XML.
 */
package com.alrito.modules.joborder.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;

@Getter
@Setter
@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJOOutSourceManufIssueLine extends DTOAbsJOSalesQuotationLine
		implements Serializable {

	private BigDecimal receiptQty;

	/**
	 * Set on its own, because no code here derives it from receiptQty.
	 */
	private BigDecimal remainingQtyNotReceipt;

}
