/*
 * Receipt line whose not-delivered quantity is always zero, unlike the issue line that reads a
 * remaining amount; otherwise a serializable JAXB root element.
 */
package com.alrito.modules.joborder.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOJOOutSourceManufReceiptLine extends GeneratedDTOJOOutSourceManufReceiptLine implements Serializable {
	@Override
	public BigDecimal fetchNotDeliveredQuantity() {
		return BigDecimal.ZERO;
	}
}
