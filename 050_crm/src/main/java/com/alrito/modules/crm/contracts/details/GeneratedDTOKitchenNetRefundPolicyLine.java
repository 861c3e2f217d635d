/*
 * Holds the two content strings of a refund policy line, each read and written directly with no
 * checks.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOKitchenNetRefundPolicyLine extends DTODetailLineWithAdditional implements Serializable {



	/**
	 * The two strings are independent: setting one does not copy, clear or fall back to the other.
	 */
	private String arContent;
	private String enContent;



    public String getArContent() {
		return this.arContent;
	}

    public String getEnContent() {
		return this.enContent;
	}



    public void setArContent(String arContent) {
		this.arContent = arContent;
	}
    public void setEnContent(String enContent) {
		this.enContent = enContent;
	}
    
}
