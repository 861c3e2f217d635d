/*
 * Binds the product delivery line as a property-mapped JAXB root element and lets
 * IDTOProdReturnDelivery callers set its product type.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOProductDeliveryLine extends GeneratedDTOProductDeliveryLine
		implements Serializable, IDTOProdReturnDelivery {

	/**
	 * Forwards to setProductType, so setProdType and setProductType store the same value.
	 */
	@Override
	public void setProdType(String prodType) {
		setProductType(prodType);
	}
}
