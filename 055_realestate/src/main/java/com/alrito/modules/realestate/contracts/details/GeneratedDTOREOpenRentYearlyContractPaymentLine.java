/*
 * Adds no members to DTOAbsREYearlyContractPaymentLine; it gives open rent yearly payment lines
 * their own abstract, JAXB-bound, serializable type.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOREOpenRentYearlyContractPaymentLine
    extends DTOAbsREYearlyContractPaymentLine implements Serializable {}
