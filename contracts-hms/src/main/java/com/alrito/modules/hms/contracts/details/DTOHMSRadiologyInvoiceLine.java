package com.alrito.modules.hms.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHMSRadiologyInvoiceLine extends com.alrito.modules.hms.contracts.details.DTOHMSAbsInvoiceLine implements java.io.Serializable, com.alrito.modules.hms.contracts.details.IDTOHMSInvoiceLine {
	public void fillSpecificDataInRequest(com.alrito.modules.hms.contracts.valueobjects.DTOHMSPriceRequest request) {
		request.setRadiologyType(fetchType());
	}
}
