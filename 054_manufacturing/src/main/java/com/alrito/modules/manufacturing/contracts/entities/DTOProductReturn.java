/*
 * Gives the inherited details list a view as supply-chain document lines, and marks the class a
 * Serializable XML root bound through properties.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOProductReturn extends GeneratedDTOProductReturn implements Serializable {

	/**
	 * Casts getDetails through a raw List without a copy, and the wildcard type lets callers read
	 * elements but not add any.
	 */
	public List<? extends DTOBasicSCDocumentLine> fetchLines() {
		return (List<DTOBasicSCDocumentLine>) (List) getDetails();
	}

}
