/*
 * Describes one GoPay request line: the entity type, an expiry date, a reference to the GoPay
 * configuration, and invoice and payment notification ids. Its accessors, which hold no logic,
 * serve JAXB and Java serialization.
 */
package com.alrito.modules.commonbasic.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOGoPayRequestLine implements Serializable {

	private String entityType;
	/**
	 * The setter stores the caller's Date object itself, so changing that Date afterwards changes
	 * this line too.
	 */
	private Date expiryDate;
	private EntityReferenceData goPayConfiguration;
	/**
	 * Holds a single id next to the invoicesIds list; nothing here keeps the two consistent or
	 * fills one from the other.
	 */
	private String invoiceId;
	/**
	 * Both lists start empty, so a new line can be added to without a null check, until a setter
	 * replaces one of them with null.
	 */
	private List<String> invoicesIds = new ArrayList<>();
	private List<String> paymentNotificationIDs = new ArrayList<>();

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public EntityReferenceData getGoPayConfiguration() {
		return goPayConfiguration;
	}

	public void setGoPayConfiguration(EntityReferenceData goPayConfiguration) {
		this.goPayConfiguration = goPayConfiguration;
	}

	public String getInvoiceId() {
		return invoiceId;
	}

	public void setInvoiceId(String invoiceId) {
		this.invoiceId = invoiceId;
	}

	public List<String> getInvoicesIds() {
		return invoicesIds;
	}

	public void setInvoicesIds(List<String> invoicesIds) {
		this.invoicesIds = invoicesIds;
	}

	public List<String> getPaymentNotificationIDs() {
		return paymentNotificationIDs;
	}

	public void setPaymentNotificationIDs(List<String> paymentNotificationIDs) {
		this.paymentNotificationIDs = paymentNotificationIDs;
	}
}
