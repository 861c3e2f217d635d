/*
 * Adds fetchLines to the generated warehouse-to-warehouse transport DTO, exposing its details as
 * supply-chain document lines.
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
public class DTOJOTransportBetwenWarehouse  extends GeneratedDTOJOTransportBetwenWarehouse implements Serializable{

	/**
	 * Supply-chain line view of getDetails(). It is the same list.
	 */
	public List<? extends DTOBasicSCDocumentLine> fetchLines() {
		
		// The wildcard return lets callers treat any detail subtype uniformly as
		// DTOBasicSCDocumentLine.
		return getDetails();
	}
	

}
