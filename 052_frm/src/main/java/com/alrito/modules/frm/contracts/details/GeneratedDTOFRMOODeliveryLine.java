/*
 * Adds no members to DTOFRMAbsLocationLine; it only marks that parent's properties for JAXB root
 * binding and declares them Serializable.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMOODeliveryLine extends DTOFRMAbsLocationLine implements Serializable {

}
