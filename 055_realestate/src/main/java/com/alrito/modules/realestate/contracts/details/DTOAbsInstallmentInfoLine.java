/*
 * Concrete JAXB-bindable installment info line that adds nothing of its own; every property and
 * accessor is inherited from the generated superclass.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbsInstallmentInfoLine extends GeneratedDTOAbsInstallmentInfoLine implements Serializable {
}
