/*
 * A serializable JAXB DTO that implements IDTOInvoiceStockLine. Shared code can fill in its stock
 * document and value date through the interface instead of the concrete class.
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
public class DTOSISalesReturnReceipt extends GeneratedDTOSISalesReturnReceipt implements Serializable, IDTOInvoiceStockLine {

	/**
	 * Delegates to the inherited setStockDoc, so the interface method and the plain setter stay
	 * one property.
	 */
	@Override
	public void updateStockDoc(EntityReferenceData stockDoc) {
		setStockDoc(stockDoc);
	}

	/**
	 * Forwards to setValueDate from the generated base. No validation or copying happens here.
	 */
	@Override
	public void updateValueDate(Date valueDate) {
		setValueDate(valueDate);
	}

}
