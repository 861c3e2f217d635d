/*
 * Despite its own name, this class inherits every property from GeneratedDTOAUProcedureP1Line and
 * adds only JAXB root-element binding and Serializable.
 */
package com.alrito.modules.auditing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEDMarksBalanceLine extends GeneratedDTOAUProcedureP1Line implements Serializable {

}
