/*
 * Declares no members, so it is DTOFRMAbsOperationLine under its own class name for JAXB binding
 * and Serializable use.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMOOOtherLine extends DTOFRMAbsOperationLine implements Serializable {

}
