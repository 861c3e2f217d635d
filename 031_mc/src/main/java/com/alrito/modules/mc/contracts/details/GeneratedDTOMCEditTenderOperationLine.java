/*
 * Declares an abstract JAXB-bound line type that extends DTOAbsMCOperationLine without adding
 * fields or methods, so its whole shape is inherited.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCEditTenderOperationLine extends DTOAbsMCOperationLine implements Serializable{

}
