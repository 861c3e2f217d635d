package com.alrito.modules.crm.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/** The customer and the new e-mail address. */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class KitNetUpdateCustomerEmailRequest implements Serializable {

	private String customerId;
	private String email;

	public KitNetUpdateCustomerEmailRequest() {
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

}
