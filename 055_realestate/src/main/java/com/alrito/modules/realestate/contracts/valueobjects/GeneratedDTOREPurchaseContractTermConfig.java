/*
 * Adds one string, estateValueField, to the sales term settings inherited from
 * DTOAbsRESalesTermConfig, bound to XML through its getter and setter.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOREPurchaseContractTermConfig extends DTOAbsRESalesTermConfig implements Serializable {
	private String estateValueField;
	public String getEstateValueField() {
		return estateValueField;
	}
	/**
	 * Stored as given; null means unset.
	 */
	public void setEstateValueField(String value) {
		estateValueField = value;
	}
}
