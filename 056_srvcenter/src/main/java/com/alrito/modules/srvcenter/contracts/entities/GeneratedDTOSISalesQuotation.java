/*
 * Carries the quotation lines of a sales document whose header fields come from DTOSIAbsSalesDoc.
 * The list is read and replaced only through getDetails and setDetails.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.srvcenter.contracts.details.DTOSISalesQuotationLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSISalesQuotation extends DTOSIAbsSalesDoc implements Serializable {

	private List<DTOSISalesQuotationLine> details = new ArrayList<DTOSISalesQuotationLine>();

	public GeneratedDTOSISalesQuotation() {
		super();   
	}

	public List<DTOSISalesQuotationLine> getDetails(){
		return this.details;
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so passing null here makes getDetails
	 * return null.
	 */
	public void setDetails(List<DTOSISalesQuotationLine> entities){
		this.details = entities;
	}



}
