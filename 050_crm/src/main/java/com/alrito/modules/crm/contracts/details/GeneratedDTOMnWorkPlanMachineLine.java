/*
 * Adds an order reference and that order's expected date to the inherited machine line data. JAXB
 * reads and writes both through their getter and setter pairs because access is by property.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnWorkPlanMachineLine extends DTOMnAbsMachineLine implements java.io.Serializable {
	
	/**
	 * A java.util.Date instant, so the setter keeps the caller's object, and later changes to that
	 * object show up here.
	 */
	private java.util.Date mnOrderExpectedDate;
	private EntityReferenceData mnOrder;

	public java.util.Date getMnOrderExpectedDate() {
		return mnOrderExpectedDate;
	}
	public EntityReferenceData getMnOrder() {
		return mnOrder;
	}
	public void setMnOrder(EntityReferenceData mnOrder) {
		this.mnOrder = mnOrder;
	}
	public void setMnOrderExpectedDate(java.util.Date mnOrderExpectedDate) {
		this.mnOrderExpectedDate = mnOrderExpectedDate;
	}

}
