/*
 * Concrete, JAXB-mapped type that adds nothing to GeneratedDTOAbstractExpenseDoc, so it can be
 * created and bound directly.
 */
package com.alrito.modules.ecpa.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbstractExpenseDoc extends GeneratedDTOAbstractExpenseDoc implements Serializable {

}
