/*
 * Sales-quotation term line that shares the DTOAbsMnStandardTermsLine base with the sales-order
 * term line and adds no properties.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnSalesQuotationTermLine extends DTOAbsMnStandardTermsLine implements Serializable {

	/**
	 * No-argument constructor required for JAXB instantiation.
	 */
	public DTOMnSalesQuotationTermLine() {
	}

}
