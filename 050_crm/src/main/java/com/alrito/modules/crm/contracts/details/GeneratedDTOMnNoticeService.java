/*
 * Abstract service line over DTOMnAbsServiceLine adding two quantity properties, remainingQuantity
 * and soldQuantity, which JAXB binds through getter/setter pairs that store values unchanged.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnNoticeService extends DTOMnAbsServiceLine 
implements Serializable{

	
	/**
	 * remainingQuantity is not computed from soldQuantity or any inherited quantity here; each is
	 * set separately and may be null.
	 */
	private BigDecimal remainingQuantity;

	private BigDecimal soldQuantity;

	
	
	public GeneratedDTOMnNoticeService() {
		super();
	}
	
	
	
	
	public BigDecimal getRemainingQuantity() {
		return remainingQuantity;
	}
	
	public BigDecimal getSoldQuantity() {
		return soldQuantity;
	}
	
	
	
	
	
	
	public void setRemainingQuantity(BigDecimal remainingQuantity) {
		this.remainingQuantity = remainingQuantity;
	}
	
	public void setSoldQuantity(BigDecimal soldQuantity) {
		this.soldQuantity = soldQuantity;
	}
	
	
	

}
