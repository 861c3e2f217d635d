/*
 * JAXB-bound request that pairs a DTOCustomer with a configurationType string, built either empty
 * and filled through setters or in one step with both values.
 */
package com.alrito.modules.crm.contracts.common;

import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Root-element binding lets it be marshalled standalone, and PROPERTY access maps it through its
 * getter and setter pairs, so the configurationType field sitting below its accessors is still
 * bound.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class CustomerAppLoginOtpRequest implements Serializable{

	private DTOCustomer customer;

	public DTOCustomer getCustomer() {
		return customer;
	}

	public void setCustomer(DTOCustomer customer) {
		this.customer = customer;
	}

	public String getConfigurationType() {
		return configurationType;
	}

	public void setConfigurationType(String configurationType) {
		this.configurationType = configurationType;
	}

	private String configurationType;

	/**
	 * JAXB needs this no-argument constructor to create instances when unmarshalling.
	 */
	public CustomerAppLoginOtpRequest() {
		super();
	}

	public CustomerAppLoginOtpRequest(DTOCustomer customer, String configurationType) {
		super();
		this.customer = customer;
		this.configurationType = configurationType;
	}

}
