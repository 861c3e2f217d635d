/*
 * Like the dimensions line, it extends DTOFRMAbsDimensionsLine without adding anything, so both
 * carry the same properties.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMOOReceiptDimensionsLine extends DTOFRMAbsDimensionsLine implements Serializable {

}
