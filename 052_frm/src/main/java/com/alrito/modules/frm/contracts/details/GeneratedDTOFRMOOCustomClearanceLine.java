/*
 * Declares nothing beyond DTOFRMAbsOperationLine, so its properties are exactly those of that
 * parent, bound by JAXB through property access.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMOOCustomClearanceLine extends DTOFRMAbsOperationLine implements Serializable {

}
