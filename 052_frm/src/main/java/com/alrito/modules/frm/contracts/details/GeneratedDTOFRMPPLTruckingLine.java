/*
 * Abstract trucking purchase-list line with no extra fields over DTOFRMAbsPurchaseListLine. Its
 * no-argument constructor does nothing beyond the implicit super() call.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOFRMPPLTruckingLine extends DTOFRMAbsPurchaseListLine implements Serializable{

	public GeneratedDTOFRMPPLTruckingLine() {
	}

}
