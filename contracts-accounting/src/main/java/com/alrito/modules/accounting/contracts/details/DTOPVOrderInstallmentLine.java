package com.alrito.modules.accounting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOPVOrderInstallmentLine extends com.alrito.modules.accounting.contracts.details.DTOAbsFinancialInstallmentLine implements java.io.Serializable, com.alrito.common.flatobjects.IDTOInstallmentLine {
}
