/*
 * A serializable JAXB DTO that also acts as an IDTOInvoiceStockLine. Code written against that
 * interface can set the stock document and value date without knowing this concrete type.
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
public class DTOSISalesInvoiceIssue extends GeneratedDTOSISalesInvoiceIssue implements Serializable, IDTOInvoiceStockLine {

	/**
	 * Satisfies the interface by delegating to the generated setter, so the interface path and
	 * setStockDoc write the same property.
	 */
	@Override
	public void updateStockDoc(EntityReferenceData stockDoc) {
		setStockDoc(stockDoc);
	}

	/**
	 * Routes the interface call to the inherited setValueDate and keeps no separate copy of the
	 * date.
	 */
	@Override
	public void updateValueDate(Date valueDate) {
		setValueDate(valueDate);
	}

}
