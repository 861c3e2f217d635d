package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Abstract sales-return line built on DTOFRMAbsSalesInvoiceLine, with no fields of its own. Its
 * empty constructor only calls the superclass constructor.
 */
@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOFRMSalesReturnLine extends DTOFRMAbsSalesInvoiceLine implements Serializable{

	public GeneratedDTOFRMSalesReturnLine() {
	}

}
