/*
 * Abstract customs-clearance purchase-list line with no fields of its own beyond
 * DTOFRMAbsPurchaseListLine. The empty constructor just calls the superclass constructor.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOFRMPPLCustomClearanceLine extends DTOFRMAbsPurchaseListLine implements Serializable{

	public GeneratedDTOFRMPPLCustomClearanceLine() {
	}

}
