/*
 * Memberless subclass of GeneratedDTOContrExecutivBudgetTermLine, marked as an XML root with
 * property access and as Serializable.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContrExecutivBudgetTermLine extends GeneratedDTOContrExecutivBudgetTermLine implements Serializable {}
