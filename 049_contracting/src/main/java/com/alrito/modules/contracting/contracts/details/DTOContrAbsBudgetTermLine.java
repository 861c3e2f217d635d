/*
 * Abstract and memberless over GeneratedDTOContrAbsBudgetTermLine, so it is never instantiated
 * itself; only concrete subclasses carry its inherited state to XML.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOContrAbsBudgetTermLine extends GeneratedDTOContrAbsBudgetTermLine implements Serializable {
    
}
