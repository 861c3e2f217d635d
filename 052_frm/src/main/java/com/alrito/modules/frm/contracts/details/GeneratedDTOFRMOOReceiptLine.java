/*
 * Adds nothing to DTOFRMAbsLocationLine and shares its properties with the delivery line, which
 * has the same parent and no members.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMOOReceiptLine extends DTOFRMAbsLocationLine implements Serializable {

}
