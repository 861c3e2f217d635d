/*
 * Groups three plain string identifiers for an order, a service provider and a currency as
 * properties of a local entity DTO, with no validation, so any of them may be null or empty.
 */
package com.alrito.modules.frm.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMOpUnInvoicedLine extends DTOLocalEntity implements java.io.Serializable {

	/**
	 * These ids are bare Strings, unlike the EntityReferenceData fields used by the other DTOs in
	 * this package.
	 */
	private String currencyId;
	private String orderId;
	private String serviceProviderId;

	public String getCurrencyId() {
		return currencyId;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getServiceProviderId() {
		return serviceProviderId;
	}

	public void setCurrencyId(String currencyId) {
		this.currencyId = currencyId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setServiceProviderId(String serviceProviderId) {
		this.serviceProviderId = serviceProviderId;
	}

}
