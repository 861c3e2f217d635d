/*
 * Holds final-delivery-cancel detail lines on top of DTOSIAbsSalesDoc, exposed as one JAXB
 * property through its getter and setter.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.srvcenter.contracts.details.DTOSIFinalDeliveryCancelLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIFinalDeliveryCancel extends DTOSIAbsSalesDoc implements Serializable {

	private List<DTOSIFinalDeliveryCancelLine> details;

	public GeneratedDTOSIFinalDeliveryCancel() {
		super();
		// getDetails cannot return null unless setDetails is later called with null.
		details = new ArrayList<>();

	}

	/**
	 * Hands out the stored list, not a copy, so appending to the result adds lines to this
	 * document.
	 */
	public List<DTOSIFinalDeliveryCancelLine> getDetails() {
		return this.details;
	}

	public void setDetails(List<DTOSIFinalDeliveryCancelLine> details) {
		this.details = details;
	}

}
