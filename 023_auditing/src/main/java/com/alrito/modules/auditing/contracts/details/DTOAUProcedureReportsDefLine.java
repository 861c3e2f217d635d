/*
 * Concrete, JAXB-bindable form of the abstract-or-generated GeneratedDTOAUProcedureReportsDefLine,
 * adding nothing but root-element binding, property access and Serializable.
 */
package com.alrito.modules.auditing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAUProcedureReportsDefLine extends GeneratedDTOAUProcedureReportsDefLine implements Serializable {

}
