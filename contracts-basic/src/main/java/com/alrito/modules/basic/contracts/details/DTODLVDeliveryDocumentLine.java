/*
 * Records one delivered document with its driver, mail item id, status, paid amount, and
 * non-delivery reason and measure references. The setters do no cross-checks, so any combination
 * of status, reason and amount can be stored together.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTODLVDeliveryDocumentLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData deliveredDocument;
	private EntityReferenceData driver;
	private String mailItemId;
	private EntityReferenceData nonDeliveryMeasure;
	private EntityReferenceData nonDeliveryReason;
	/**
	 * paidAmount is a BigDecimal, so null differs from zero. BigDecimal.equals treats 5.0 and 5.00
	 * as different, while compareTo treats them as equal.
	 */
	private BigDecimal paidAmount;
	/**
	 * status is a plain String, and no enumeration restricts its values here.
	 */
	private String status;

	public EntityReferenceData getDeliveredDocument() {
		return deliveredDocument;
	}

	public void setDeliveredDocument(EntityReferenceData deliveredDocument) {
		this.deliveredDocument = deliveredDocument;
	}

	public EntityReferenceData getDriver() {
		return driver;
	}

	public void setDriver(EntityReferenceData driver) {
		this.driver = driver;
	}

	public String getMailItemId() {
		return mailItemId;
	}

	public void setMailItemId(String mailItemId) {
		this.mailItemId = mailItemId;
	}

	/**
	 * The non-delivery measure and reason are separate references; setting one does not require or
	 * clear the other.
	 */
	public EntityReferenceData getNonDeliveryMeasure() {
		return nonDeliveryMeasure;
	}

	public void setNonDeliveryMeasure(EntityReferenceData nonDeliveryMeasure) {
		this.nonDeliveryMeasure = nonDeliveryMeasure;
	}

	public EntityReferenceData getNonDeliveryReason() {
		return nonDeliveryReason;
	}

	public void setNonDeliveryReason(EntityReferenceData nonDeliveryReason) {
		this.nonDeliveryReason = nonDeliveryReason;
	}

	public BigDecimal getPaidAmount() {
		return paidAmount;
	}

	public void setPaidAmount(BigDecimal paidAmount) {
		this.paidAmount = paidAmount;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
