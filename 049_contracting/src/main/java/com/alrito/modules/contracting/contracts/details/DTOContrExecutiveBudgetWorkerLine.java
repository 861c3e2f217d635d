/*
 * Contributes no code beyond GeneratedDTOContrExecutiveBudgetWorkerLine; the annotations expose
 * the inherited properties to JAXB as a root element and to serialization.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContrExecutiveBudgetWorkerLine extends GeneratedDTOContrExecutiveBudgetWorkerLine
        implements Serializable {}
