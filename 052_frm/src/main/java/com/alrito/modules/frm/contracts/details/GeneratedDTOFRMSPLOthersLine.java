/*
 * Abstract sales-list line for other charges that adds nothing to DTOFRMAbsSalesListLine. The
 * empty constructor only chains to the superclass.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOFRMSPLOthersLine extends DTOFRMAbsSalesListLine implements Serializable{

	public GeneratedDTOFRMSPLOthersLine() {
	}

}
