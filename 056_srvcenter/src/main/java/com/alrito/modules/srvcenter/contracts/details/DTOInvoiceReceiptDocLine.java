/*
 * Invoice receipt line that, after the base class spreads the selected item data to matched lines,
 * also gives each matched line its receipt quantity and from and to times.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOInvoiceReceiptDocLine extends GeneratedDTOInvoiceReceiptDocLine implements Serializable {

	@Override
	public void copyImportantDataAfterSpreadSelectedItemDataTo(List<DTOBasicSCDocumentLine> matchedLines) {
		// The inherited copy runs first, so these three values overwrite anything the base class
		// set for the same properties.
		super.copyImportantDataAfterSpreadSelectedItemDataTo(matchedLines);
		for (DTOBasicSCDocumentLine matchedLine : matchedLines) {
			// Each matched line must really be a DTOInvoiceReceiptDocLine; any other line type in
			// the list throws ClassCastException here.
			DTOInvoiceReceiptDocLine l = ((DTOInvoiceReceiptDocLine) matchedLine);
			l.setReceiptQuantity(getReceiptQuantity());
			l.setFromTime(getFromTime());
			l.setToTime(getToTime());
		}
	}

}
