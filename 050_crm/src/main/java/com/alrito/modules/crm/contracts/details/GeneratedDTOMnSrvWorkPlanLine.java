/*
 * Abstract work-plan line that extends DTOMnSrvAbsLine with an expected date and a reference to an
 * order. Access is by property, so the capitalized SrvOrder field does not fix the XML name. JAXB
 * derives the name srvOrder from the getSrvOrder and setSrvOrder pair.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvWorkPlanLine extends DTOMnSrvAbsLine implements Serializable {

	// Expected Date
	private Date mnOrderExpectedDate;
	// Order
	private EntityReferenceData SrvOrder;

	/**
	 * Expected Date
	 */
	public Date getMnOrderExpectedDate() {
		return this.mnOrderExpectedDate;
	}

	/**
	 * Order
	 */
	public EntityReferenceData getSrvOrder() {
		return this.SrvOrder;
	}

	public void setMnOrderExpectedDate(Date mnOrderExpectedDate) {
		this.mnOrderExpectedDate = mnOrderExpectedDate;
	}

	public void setSrvOrder(EntityReferenceData SrvOrder) {
		this.SrvOrder = SrvOrder;
	}

}
