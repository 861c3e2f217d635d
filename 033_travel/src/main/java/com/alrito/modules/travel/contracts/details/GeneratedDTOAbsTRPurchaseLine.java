/*
 * Abstract purchase line DTO extending DTOAbsTRPurchaseDetailLine with a currency reference and a
 * BigDecimal rate. The two are set independently: nothing here requires a rate when a currency is
 * set, and no amount is converted with the rate.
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

public abstract class GeneratedDTOAbsTRPurchaseLine extends DTOAbsTRPurchaseDetailLine implements Serializable { 	
		

		
	private BigDecimal rate;
	public BigDecimal getRate() {
		return this.rate;
	}
	
	private EntityReferenceData currency;
	public EntityReferenceData getCurrency() {
		return this.currency;
	}
	
	
				

	public void setCurrency(EntityReferenceData currency) {
		this.currency =currency;
	}

	public void setRate(BigDecimal rate) {
		this.rate =rate;
	}


}
