/*
 * Attaches a list of quotation-request lines to the DTOSIAbsSalesDoc header, exposed as one JAXB
 * property by its getter and setter pair.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.srvcenter.contracts.details.DTOSISalesQuotationReqLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSISalesQuotationReq extends DTOSIAbsSalesDoc implements Serializable {

	private List<DTOSISalesQuotationReqLine> details = new ArrayList<DTOSISalesQuotationReqLine>();

	public GeneratedDTOSISalesQuotationReq() {
		super();   
	}

	/**
	 * Returns the live list, not a copy, so adding or removing lines through the result changes
	 * this object directly.
	 */
	public List<DTOSISalesQuotationReqLine> getDetails(){
		return this.details;
	}

	public void setDetails(List<DTOSISalesQuotationReqLine> entities){
		this.details = entities;
	}



}
