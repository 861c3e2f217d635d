/*
 * Abstract courier purchase-list line that adds no fields to DTOFRMAbsPurchaseListLine. Its empty
 * public constructor only chains to the superclass constructor.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOFRMPPLCourierLine extends DTOFRMAbsPurchaseListLine implements Serializable{

	public GeneratedDTOFRMPPLCourierLine() {
	}

}
