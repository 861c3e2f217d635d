/*
 * Abstract rental line type annotated for JAXB and serializable; everything it holds is declared
 * in GeneratedDTOAbsRARentalLine, not here.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsRARentalLine extends GeneratedDTOAbsRARentalLine implements Serializable {

}
