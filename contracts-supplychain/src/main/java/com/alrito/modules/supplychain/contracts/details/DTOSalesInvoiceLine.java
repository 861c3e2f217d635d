/*
 * Extends DTOAbsSalesInvoiceLine with date1, a status string delivStatus, two entity references
 * and a remaining amount, each exposed as a getter/setter pair bound to XML.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOSalesInvoiceLine extends DTOAbsSalesInvoiceLine implements Serializable {

	private Date date1;
	/**
	 * Free text, so the set of allowed values is up to callers and is not checked here.
	 */
	private String delivStatus;
	private EntityReferenceData driver;
	/**
	 * Stored as given rather than computed from other amounts on the line; zero and negative
	 * values are accepted.
	 */
	private BigDecimal remaining;
	private EntityReferenceData technician;

	public Date getDate1() {
		return date1;
	}

	public void setDate1(Date date1) {
		this.date1 = date1;
	}

	public String getDelivStatus() {
		return delivStatus;
	}

	public void setDelivStatus(String delivStatus) {
		this.delivStatus = delivStatus;
	}

	public EntityReferenceData getDriver() {
		return driver;
	}

	public void setDriver(EntityReferenceData driver) {
		this.driver = driver;
	}

	public BigDecimal getRemaining() {
		return remaining;
	}

	public void setRemaining(BigDecimal remaining) {
		this.remaining = remaining;
	}

	public EntityReferenceData getTechnician() {
		return technician;
	}

	public void setTechnician(EntityReferenceData technician) {
		this.technician = technician;
	}
}
