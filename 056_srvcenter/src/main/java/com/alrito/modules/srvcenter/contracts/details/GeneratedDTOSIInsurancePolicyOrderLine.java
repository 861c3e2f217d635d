/*
 * Extends the inherited insurance policy line with a policy delivery date, a sales order date and
 * a reference to the policy delivery document, each a JAXB property set and read without checks.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIInsurancePolicyOrderLine extends DTOAbsSIInsurancePolicyLine
		implements Serializable {

	private Date policyDeliveryDate;
	private Date salesOrderDate;
	private EntityReferenceData policyDeliveryDoc;

	/**
	 * Both Date getters return the stored mutable instance, so a caller that changes it alters
	 * this line, and the setters likewise keep the caller's own object.
	 */
	public Date getPolicyDeliveryDate() {
		return policyDeliveryDate;
	}

	public Date getSalesOrderDate() {
		return salesOrderDate;
	}

	public EntityReferenceData getPolicyDeliveryDoc() {
		return policyDeliveryDoc;
	}

	public void setPolicyDeliveryDate(Date policyDeliveryDate) {
		this.policyDeliveryDate = policyDeliveryDate;
	}

	public void setPolicyDeliveryDoc(EntityReferenceData policyDeliveryDoc) {
		this.policyDeliveryDoc = policyDeliveryDoc;
	}

	public void setSalesOrderDate(Date salesOrderDate) {
		this.salesOrderDate = salesOrderDate;
	}
}
