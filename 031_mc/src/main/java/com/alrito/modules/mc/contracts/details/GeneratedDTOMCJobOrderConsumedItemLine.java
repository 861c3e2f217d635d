/*
 * Declares an abstract JAXB-bound subclass of DTOAbsMCConsumedItemLine with an empty body, so all
 * its properties are inherited from that parent.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCJobOrderConsumedItemLine extends DTOAbsMCConsumedItemLine implements Serializable{

}
