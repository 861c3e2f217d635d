/*
 * Declares an abstract JAXB-bound subclass of DTOAbsMCOperationLine that adds no members, so every
 * bound property comes from the parent.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCJobOrderCancelledOperation extends DTOAbsMCOperationLine implements Serializable{

}
