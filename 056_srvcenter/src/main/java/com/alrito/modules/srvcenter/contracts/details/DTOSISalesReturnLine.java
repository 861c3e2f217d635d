/*
 * A JAXB-bindable return line that changes two hooks inherited through its generated base. It
 * prefers its source invoice as the document to spread item data from, and it pushes that invoice
 * onto matching return lines after the spread.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSISalesReturnLine extends GeneratedDTOSISalesReturnLine implements Serializable {
	
	/**
	 * Both arguments are evaluated before the call, so the superclass lookup always runs even when
	 * a source invoice is set. The source invoice is passed first and the inherited choice second.
	 */
	@Override
	public EntityReferenceData fetchDocToSpreadItemDataFrom() {
		return ObjectChecker.getFirstNotEmptyObj(getSourceInvoice(),super.fetchDocToSpreadItemDataFrom());
	}
	
	@Override
	public void copyImportantDataAfterSpreadSelectedItemDataTo(List<DTOBasicSCDocumentLine> matchedLines) {
		// The inherited copy runs first. The loop then sets each matched DTOSISalesReturnLine's
		// source invoice to this line's value, which may be null. Matched lines of other types
		// keep only what the superclass copied.
		super.copyImportantDataAfterSpreadSelectedItemDataTo(matchedLines);
		for (DTOBasicSCDocumentLine matchedLine : matchedLines) {
			if (matchedLine instanceof DTOSISalesReturnLine) {
				DTOSISalesReturnLine returnLine = (DTOSISalesReturnLine) matchedLine;
				returnLine.setSourceInvoice(getSourceInvoice());
			}
		}
	}

}
