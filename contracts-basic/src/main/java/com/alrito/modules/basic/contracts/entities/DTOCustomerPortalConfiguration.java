/*
 * Master record that adds one boxed Boolean flag to the MasterFileDTO base, stored as given and
 * bound by JAXB through its accessor pair.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOCustomerPortalConfiguration extends MasterFileDTO implements Serializable {

	/**
	 * Null means unset and differs from false; unboxing a null throws NullPointerException.
	 */
	private Boolean allowMultiplePrimaryCustomers;

	public Boolean getAllowMultiplePrimaryCustomers() {
		return allowMultiplePrimaryCustomers;
	}

	public void setAllowMultiplePrimaryCustomers(Boolean allowMultiplePrimaryCustomers) {
		this.allowMultiplePrimaryCustomers = allowMultiplePrimaryCustomers;
	}
}
