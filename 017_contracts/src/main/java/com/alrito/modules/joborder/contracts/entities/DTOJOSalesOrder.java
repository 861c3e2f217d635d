/*
 * Gives a sales order two typed views of its generated details list: supply-chain document lines
 * through fetchLines and barcode lines through fetchDetails.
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
public class DTOJOSalesOrder extends GeneratedDTOJOSalesOrder implements Serializable, IDTOHasBarcodeDoc {
	
	/**
	 * Same list as getDetails().
	 */
	public List<? extends DTOBasicSCDocumentLine> fetchLines() {
		
		return getDetails();
	}
	/**
	 * Required by IDTOHasBarcodeDoc; it returns getDetails() unwrapped, exactly as fetchLines
	 * does.
	 */
	@Override
	public List<? extends IDTOHasBarcodeLine> fetchDetails() {
		return getDetails();
	}

}
