/*
 * JOJobOrder transfer object that meets IDTOHasBarcodeDoc by returning its detail list as barcode
 * lines.
 */
package com.alrito.modules.joborder.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOJOJobOrder extends GeneratedDTOJOJobOrder implements Serializable,IDTOHasBarcodeDoc {

	
	/**
	 * Compiles without a cast, so the element type of getDetails already implements or extends
	 * IDTOHasBarcodeLine.
	 */
	@Override
	public List<? extends IDTOHasBarcodeLine> fetchDetails() {
		return getDetails();
	}
}
