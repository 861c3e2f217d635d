/*
 * Holds four BigDecimal amounts of a maintenance price in a serializable bean that a concrete
 * subclass instantiates. Each getter returns its field as stored and each setter replaces it. No
 * method derives one amount from another, so keeping net in step with total, discount and cost is
 * up to callers.
 */
package com.alrito.modules.housing.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * PROPERTY access makes XML binding go through the getter and setter pairs rather than reading the
 * private fields directly.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
@SuppressWarnings("unused")
public abstract class GeneratedDTOHOMaintenancePrice implements Serializable {	
	
	private java.math.BigDecimal total;	
	private java.math.BigDecimal discount;	
	private java.math.BigDecimal net;	
	private java.math.BigDecimal cost;
		

	

	public java.math.BigDecimal getCost() {
		return cost;
	}
	public java.math.BigDecimal getDiscount() {
		return discount;
	}
	
	public java.math.BigDecimal getNet() {
		return net;
	}
	
	public java.math.BigDecimal getTotal() {
		return total;
	}



	public void setCost(java.math.BigDecimal cost) {
		this.cost = cost;
	}

	public void setDiscount(java.math.BigDecimal discount) {
		this.discount = discount;
	}

	public void setNet(java.math.BigDecimal net) {
		this.net = net;
	}

	public void setTotal(java.math.BigDecimal total) {
		this.total = total;
	}





	
}
