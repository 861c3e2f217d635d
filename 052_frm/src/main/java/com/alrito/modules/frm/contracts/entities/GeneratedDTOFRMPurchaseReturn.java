/*
 * Adds one list of return lines to the purchase invoice base. The list starts empty, so getDetails
 * returns a usable list until setDetails replaces it.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.modules.frm.contracts.details.DTOFRMPurchaseReturnLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMPurchaseReturn extends DTOFRMAbsPurchaseInvoice implements Serializable {

	private List<DTOFRMPurchaseReturnLine> details = new ArrayList<DTOFRMPurchaseReturnLine>();

	public List<DTOFRMPurchaseReturnLine> getDetails() {
		return this.details;
	}

	/**
	 * Shares the given list rather than copying it, and stores null as given.
	 */
	public void setDetails(List<DTOFRMPurchaseReturnLine> details) {
		this.details = details;
	}

}
