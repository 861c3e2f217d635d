/*
 * Adds no members to GeneratedDTOAUProcedureP4Line; its annotations let JAXB marshal an instance
 * as a root element through inherited getters and setters.
 */
package com.alrito.modules.auditing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAUProcedureP4Line extends GeneratedDTOAUProcedureP4Line implements Serializable {

}
