/*
 * Presents sales invoice details both as supply-chain document lines and, for IDTOHasBarcodeDoc,
 * as barcode lines.
 */
package com.alrito.modules.joborder.contracts.entities;

import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOJOSalesInvoice extends GeneratedDTOJOSalesInvoice implements Serializable, IDTOHasBarcodeDoc {

	/**
	 * Supply-chain line view of the details. It is the same list object.
	 */
	public List<? extends DTOBasicSCDocumentLine> fetchLines() {

		return getDetails();
	}
	/**
	 * This works because the detail element type is also an IDTOHasBarcodeLine, so getDetails()
	 * serves both views.
	 */
	@Override
	public List<? extends IDTOHasBarcodeLine> fetchDetails() {
		return getDetails();
	}

}
