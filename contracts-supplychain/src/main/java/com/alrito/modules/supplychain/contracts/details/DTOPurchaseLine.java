/*
 * Extends DTOInvoiceLine with one BigDecimal reference price, ref1Price, bound by JAXB through its
 * accessor pair. Apart from that field, the class inherits everything from DTOInvoiceLine.
 */
package com.alrito.modules.supplychain.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPurchaseLine extends DTOInvoiceLine implements Serializable {

	private BigDecimal ref1Price;

	public BigDecimal getRef1Price() {
		return ref1Price;
	}

	public void setRef1Price(BigDecimal ref1Price) {
		this.ref1Price = ref1Price;
	}
}
