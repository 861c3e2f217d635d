/*
 * Issue line that reports its not-delivered quantity as its remaining quantity not yet received,
 * and is bound by JAXB as a serializable root element.
 */
package com.alrito.modules.joborder.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOJOOutSourceManufIssueLine extends GeneratedDTOJOOutSourceManufIssueLine implements Serializable {
	@Override
	public BigDecimal fetchNotDeliveredQuantity() {
		return getRemainingQtyNotReceipt();
	}
}
