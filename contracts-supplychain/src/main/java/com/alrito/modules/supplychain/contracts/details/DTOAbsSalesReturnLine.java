/*
 * Extends DTOSalesLine with one extra JAXB-bound property, a return reason reference, and is
 * otherwise identical to that base.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbsSalesReturnLine extends DTOSalesLine implements Serializable {

	/**
	 * Starts as null, and no code here requires a reason to be set before the line is used.
	 */
	private EntityReferenceData returnReason;

	public EntityReferenceData getReturnReason() {
		return returnReason;
	}

	public void setReturnReason(EntityReferenceData returnReason) {
		this.returnReason = returnReason;
	}
}
