/*
 * Request carrying three references: a customer, an operation and an order. It is exchanged as XML
 * through JAXB property access and is also Java-serializable.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOOrderOperationsDetailsRequest implements Serializable {

	/**
	 * All three fields are EntityReferenceData references rather than full objects and default to
	 * null, so a receiver must be ready for any subset of them to be missing.
	 */
	private EntityReferenceData customer;
	private EntityReferenceData operation;
	private EntityReferenceData order;

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public EntityReferenceData getOperation() {
		return operation;
	}

	public void setOperation(EntityReferenceData operation) {
		this.operation = operation;
	}

	public EntityReferenceData getOrder() {
		return order;
	}

	public void setOrder(EntityReferenceData order) {
		this.order = order;
	}
}
