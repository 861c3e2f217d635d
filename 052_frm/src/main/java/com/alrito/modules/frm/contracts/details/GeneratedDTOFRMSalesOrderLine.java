package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Abstract sales-order line that reuses DTOFRMAbsSalesInvoiceLine unchanged. Its empty public
 * constructor only calls the superclass constructor.
 */
@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOFRMSalesOrderLine extends DTOFRMAbsSalesInvoiceLine implements Serializable{

	public GeneratedDTOFRMSalesOrderLine() {
	}

}
