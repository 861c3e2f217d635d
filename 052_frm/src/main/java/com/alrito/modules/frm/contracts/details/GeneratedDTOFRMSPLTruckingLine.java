/*
 * Abstract trucking sales-list line with no fields beyond DTOFRMAbsSalesListLine. Its public
 * no-argument constructor only performs the implicit super() call.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOFRMSPLTruckingLine extends DTOFRMAbsSalesListLine implements Serializable{

	public GeneratedDTOFRMSPLTruckingLine() {
	}

}
