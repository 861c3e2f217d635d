/*
 * Request pairing an item number, held as plain text, with a job order reference.
 */
package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPartialDeliveryRequest implements Serializable {

	/**
	 * A String, not an EntityReferenceData like jobOrder, so callers pass the number itself rather
	 * than a reference; null until set.
	 */
	private String itemNumber;
	private EntityReferenceData jobOrder;

	public String getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
	}

	public EntityReferenceData getJobOrder() {
		return jobOrder;
	}

	public void setJobOrder(EntityReferenceData jobOrder) {
		this.jobOrder = jobOrder;
	}
}
