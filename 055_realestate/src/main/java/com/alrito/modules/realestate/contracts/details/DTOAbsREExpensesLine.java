/*
 * Abstract JAXB-bindable base for expenses lines, contributing no members beyond its generated
 * superclass; only subclasses can be instantiated.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsREExpensesLine extends GeneratedDTOAbsREExpensesLine implements Serializable {
}
