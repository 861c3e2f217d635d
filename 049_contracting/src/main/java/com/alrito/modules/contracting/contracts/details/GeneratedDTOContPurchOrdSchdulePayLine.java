/*
 * Holds five quantity figures in addition to what DTOPaymentScheduleLine carries. With PROPERTY
 * access, JAXB reads and writes them through the public getter and setter pairs, and the class is
 * abstract and Java-serializable.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOPaymentScheduleLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContPurchOrdSchdulePayLine extends DTOPaymentScheduleLine implements java.io.Serializable{
	
	/**
	 * All five fields start null, not zero. Each setter stores the BigDecimal it is given as is,
	 * null included, with no scale or range check.
	 */
	private BigDecimal inStock;
	private BigDecimal inTrans;
	private BigDecimal ordered;
	private BigDecimal remain;
	private BigDecimal requested;
	
	public BigDecimal getInStock() {
		return inStock;
	}
	
	public BigDecimal getInTrans() {
		return inTrans;
	}
	
	public BigDecimal getOrdered() {
		return ordered;
	}
	
	public BigDecimal getRemain() {
		return remain;
	}
	
	public BigDecimal getRequested() {
		return requested;
	}
		

	public void setInStock(BigDecimal inStock) {
		this.inStock = inStock;
	}
	
	public void setInTrans(BigDecimal inTrans) {
		this.inTrans = inTrans;
	}
	
	public void setOrdered(BigDecimal ordered) {
		this.ordered = ordered;
	}
	
	public void setRemain(BigDecimal remain) {
		this.remain = remain;
	}
	
	public void setRequested(BigDecimal requested) {
		this.requested = requested;
	}
	
}
