package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Abstract sales-invoice line that adds no fields to DTOFRMAbsSalesInvoiceLine. Its no-argument
 * constructor only performs the implicit super() call.
 */
@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOFRMSalesInvoiceLine extends DTOFRMAbsSalesInvoiceLine implements Serializable{

	public GeneratedDTOFRMSalesInvoiceLine() {
	}

}
