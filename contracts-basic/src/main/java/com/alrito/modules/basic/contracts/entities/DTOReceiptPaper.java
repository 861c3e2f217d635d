/*
 * Carries a receipt-paper master record that adds one field, its receipt book, to the inherited
 * master-file data.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOReceiptPaper extends MasterFileDTO implements Serializable {

	/**
	 * Null until set; the getter returns this same object, so edits made through it change this
	 * DTO.
	 */
	private EntityReferenceData receiptBook;

	public EntityReferenceData getReceiptBook() {
		return receiptBook;
	}

	public void setReceiptBook(EntityReferenceData receiptBook) {
		this.receiptBook = receiptBook;
	}
}
