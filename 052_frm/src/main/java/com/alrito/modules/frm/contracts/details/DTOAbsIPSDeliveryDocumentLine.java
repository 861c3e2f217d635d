/*
 * Abstract, serializable delivery-document line DTO that adds no members; all its data and
 * behaviour come from the generated base.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsIPSDeliveryDocumentLine extends GeneratedDTOAbsIPSDeliveryDocumentLine implements Serializable  {
	
	

}
