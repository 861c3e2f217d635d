/*
 * An abstract JAXB-bound bean that adds two line lists to the fields it inherits from
 * DTOAbsJOSalesQuotation: one for operation lines and one for receipt detail lines. Both lists
 * start empty, and each is read or replaced only as a whole reference.
 */
package com.alrito.modules.joborder.contracts.entities;

import com.alrito.modules.joborder.contracts.details.DTOJOOutSourceManufRecOpLine;
import com.alrito.modules.joborder.contracts.details.DTOJOOutSourceManufReceiptLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJOOutSourcManufacturReceipt extends DTOAbsJOSalesQuotation
		implements Serializable {

	private List<DTOJOOutSourceManufRecOpLine> joOperations = new ArrayList<>();
	private List<DTOJOOutSourceManufReceiptLine> details = new ArrayList<>();

	public GeneratedDTOJOOutSourcManufacturReceipt() {
	}

	/**
	 * Returns the live list, so callers change this object's operation lines through it.
	 */
	public List<DTOJOOutSourceManufRecOpLine> getJoOperations() {
		return this.joOperations;
	}

	public List<DTOJOOutSourceManufReceiptLine> getDetails() {
		return this.details;
	}

	public void setDetails(List<DTOJOOutSourceManufReceiptLine> details) {
		this.details = details;
	}

	public void setJoOperations(List<DTOJOOutSourceManufRecOpLine> joOperations) {
		this.joOperations = joOperations;
	}

}
