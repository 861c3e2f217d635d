/*
 * Declares an abstract JAXB-bound type extending DTOAbsMCOperationLine with no members of its own,
 * so its shape is fully inherited.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCJobOrderEditOperationLine extends DTOAbsMCOperationLine implements Serializable {

}
