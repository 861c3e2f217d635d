/*
 * Declares an abstract JAXB-bound subclass of DTOAbsMCOperationLine with no members of its own, so
 * its whole shape is inherited.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCMainContractOperationLine extends DTOAbsMCOperationLine implements Serializable{

}
