/*
 * Quotation request line whose not-delivered quantity is fixed at zero, overriding the inherited
 * accessor; it is bound by JAXB as a serializable root element.
 */
package com.alrito.modules.joborder.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOJOSalesQuotationReqLine extends GeneratedDTOJOSalesQuotationReqLine implements Serializable {
	@Override
	public BigDecimal fetchNotDeliveredQuantity() {
		return BigDecimal.ZERO;
	}
}
