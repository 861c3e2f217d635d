/*
 * Empty, serializable subclass of GeneratedDTOAUProcedureP2CharacterizationDefLine, annotated as
 * an XML root with property-based binding.
 */
package com.alrito.modules.auditing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAUProcedureP2CharacterizationDefLine extends GeneratedDTOAUProcedureP2CharacterizationDefLine implements Serializable {
}
