/*
 * A concrete, JAXB-bound line type that adds nothing. Every property is inherited from
 * GeneratedDTOFRMSPLTruckingLine.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFRMSPLTruckingLine extends GeneratedDTOFRMSPLTruckingLine implements Serializable {

}
