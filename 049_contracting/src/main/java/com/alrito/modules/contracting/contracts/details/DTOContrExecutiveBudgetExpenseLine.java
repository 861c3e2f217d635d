/*
 * Adds no members to GeneratedDTOContrExecutiveBudgetExpenseLine; its inherited properties are
 * mapped to XML through accessors, and it is serializable.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContrExecutiveBudgetExpenseLine extends GeneratedDTOContrExecutiveBudgetExpenseLine
        implements Serializable {}
