/*
 * Empty concrete subclass of GeneratedDTOAUProcedureP1DefLine, marked so JAXB treats it as a root
 * element.
 */
package com.alrito.modules.auditing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAUProcedureP1DefLine extends GeneratedDTOAUProcedureP1DefLine implements Serializable {
}
