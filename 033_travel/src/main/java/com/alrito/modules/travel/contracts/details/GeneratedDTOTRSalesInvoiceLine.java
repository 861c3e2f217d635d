/*
 * Extends DTOAbsTRInvoiceLine with a BigDecimal rate and a currency reference, each exposed as a
 * getter and setter pair so JAXB property access maps them to XML.
 */
package com.alrito.modules.travel.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRSalesInvoiceLine extends DTOAbsTRInvoiceLine implements Serializable {

    /**
     * Starts null and stays null until setRate runs or unmarshalled XML supplies a rate; nothing
     * here defaults or validates it.
     */
    private BigDecimal rate;

    public BigDecimal getRate() {
		return rate;
	}
    
    private EntityReferenceData currency;
    
	public EntityReferenceData getCurrency() {
		return currency;
	}
	public void setCurrency(EntityReferenceData currency) {
		this.currency = currency;
	}
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}
}
