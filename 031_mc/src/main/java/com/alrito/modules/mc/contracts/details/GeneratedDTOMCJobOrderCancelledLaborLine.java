/*
 * Declares an abstract JAXB-bound subclass of DTOAbsMCTenderLaborLine with no members of its own,
 * so its data is entirely inherited.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCJobOrderCancelledLaborLine extends DTOAbsMCTenderLaborLine implements Serializable{

}
