package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

/**
 * Root JAXB element bound through getter/setter pairs.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOScrapReceipt extends GeneratedDTOScrapReceipt implements Serializable {

	/**
	 * The fetch prefix keeps this out of the XML mapping. It returns the details list itself.
	 */
	public List<? extends DTOBasicSCDocumentLine> fetchLines() {
		return getDetails();
	}

}
