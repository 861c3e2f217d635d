/*
 * Adds one nullable Integer, projectAdvanceNumber, to the advance-payment document data of
 * DTOAbsAdvancePaymentDoc, with a plain getter and setter that JAXB maps as an XML property; the
 * value stays null until set.
 */
package com.alrito.modules.contracting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOProjectAdvancePayment extends DTOAbsAdvancePaymentDoc implements Serializable {

	private Integer projectAdvanceNumber;

	public GeneratedDTOProjectAdvancePayment() {
		super();
	}

	public Integer getProjectAdvanceNumber() {
		return this.projectAdvanceNumber;
	}

	public void setProjectAdvanceNumber(Integer projectAdvanceNumber) {
		this.projectAdvanceNumber = projectAdvanceNumber;
	}

}
