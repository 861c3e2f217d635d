/*
 * Concrete JAXB-bindable bank payment detail line adding no members; all of its properties come
 * from the generated superclass.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOBankPayDetailLine extends GeneratedDTOBankPayDetailLine implements Serializable {
}
