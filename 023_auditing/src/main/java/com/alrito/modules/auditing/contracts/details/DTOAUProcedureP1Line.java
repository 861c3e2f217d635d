/*
 * Declares no members; it inherits from GeneratedDTOAUProcedureP1Line every property that is bound
 * through its getters and setters.
 */
package com.alrito.modules.auditing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAUProcedureP1Line extends GeneratedDTOAUProcedureP1Line implements Serializable {
}
