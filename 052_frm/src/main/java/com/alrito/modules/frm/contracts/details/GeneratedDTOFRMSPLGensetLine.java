/*
 * Abstract genset sales-list line carrying only DTOFRMAbsSalesListLine state. The no-argument
 * constructor does nothing beyond the implicit super() call.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOFRMSPLGensetLine extends DTOFRMAbsSalesListLine implements Serializable{

	public GeneratedDTOFRMSPLGensetLine() {
	}

}
