/*
 * Exposes a damage document's details through two typed views: supply-chain lines via fetchLines
 * and barcode lines via the IDTOHasBarcodeDoc override.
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
public class DTOJODamageDoc extends GeneratedDTOJODamageDoc implements Serializable, IDTOHasBarcodeDoc {
	
	/**
	 * Returns the same list as getDetails(), and null passes through.
	 */
	public List<? extends DTOBasicSCDocumentLine> fetchLines() {
		
		return getDetails();
	}
	/**
	 * Both views simply return what getDetails() returns, with no filtering or wrapping.
	 */
	@Override
	public List<? extends IDTOHasBarcodeLine> fetchDetails() {
		return getDetails();
	}
}
