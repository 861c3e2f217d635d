/*
 * Holds the result of a customer login as a JAXB root element with property access: a token
 * string, a validity flag and a customer id. Each is read and written only through its own plain
 * getter and setter.
 */
package com.alrito.modules.crm.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class KitNetCustomerLoginResult implements Serializable {

	private String customerToken;
	/**
	 * A Boolean object rather than a primitive, so it stays null until set, and null is distinct
	 * from false.
	 */
	private Boolean valid;
	private String customerId;

	public KitNetCustomerLoginResult() {
	}

	public String getCustomerToken() {
		return customerToken;
	}

	public void setCustomerToken(String customerToken) {
		this.customerToken = customerToken;
	}

	public Boolean getValid() {
		return valid;
	}

	public void setValid(Boolean valid) {
		this.valid = valid;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

}
