/*
 * Adds no members to GeneratedDTOContrEstimatedBudgetContractorLine; the annotations let JAXB
 * marshal the inherited properties as a root element, and it is serializable.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContrEstimatedBudgetContractorLine extends GeneratedDTOContrEstimatedBudgetContractorLine
        implements Serializable {}
