/*
 * Serializable JAXB root element that fulfils the stock-line contract by routing its two update
 * calls to inherited setters.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.details.IDTOInvoiceStockLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOSIPurchaseInvoiceReceipt extends GeneratedDTOSIPurchaseInvoiceReceipt implements Serializable,IDTOInvoiceStockLine{

	/**
	 * Stores the given stock document through the inherited setter, so both paths write the same
	 * property.
	 */
	@Override
	public void updateStockDoc(EntityReferenceData stockDoc) {
		setStockDoc(stockDoc);
		
	}

	/**
	 * Stores the value date the same way.
	 */
	@Override
	public void updateValueDate(Date valueDate) {
		setValueDate(valueDate);
	}
	
}
