/*
 * Adds one list of cancel lines to the sales-document header inherited from DTOSIAbsSalesDoc. JAXB
 * property access binds that list through the getDetails and setDetails pair.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.srvcenter.contracts.details.DTOSISalesOrderCancelLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSISalesOrderCancel extends DTOSIAbsSalesDoc implements Serializable {

	/**
	 * Starts as an empty ArrayList, so callers can add lines through getDetails without first
	 * calling setDetails.
	 */
	private List<DTOSISalesOrderCancelLine> details = new ArrayList<DTOSISalesOrderCancelLine>();

	public GeneratedDTOSISalesOrderCancel() {
		super();   
	}

	public List<DTOSISalesOrderCancelLine> getDetails(){
		return this.details;
	}

	public void setDetails(List<DTOSISalesOrderCancelLine> entities){
		this.details = entities;
	}



}
