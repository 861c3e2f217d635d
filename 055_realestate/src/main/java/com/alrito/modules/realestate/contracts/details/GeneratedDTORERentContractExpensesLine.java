/*
 * Extends DTOAbsREExpensesLine without adding fields or methods; it marks the type abstract,
 * serializable and a JAXB root element with property access.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORERentContractExpensesLine extends DTOAbsREExpensesLine implements Serializable { 

}
