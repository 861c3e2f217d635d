/*
 * Concrete form of GeneratedDTOAUProcedureReportsLine that adds only root-element binding,
 * property-based JAXB access and the Serializable marker.
 */
package com.alrito.modules.auditing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAUProcedureReportsLine extends GeneratedDTOAUProcedureReportsLine implements Serializable {

}
