/*
 * Empty subclass of GeneratedDTOContrExecutiveBudgetContractorLine; JAXB binds its inherited
 * getters and setters and may marshal it as a root element.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContrExecutiveBudgetContractorLine extends GeneratedDTOContrExecutiveBudgetContractorLine
        implements Serializable {}
