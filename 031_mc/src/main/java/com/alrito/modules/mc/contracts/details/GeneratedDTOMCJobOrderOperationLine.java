/*
 * Declares an abstract JAXB-bound type extending DTOAbsMCOperationLine with an empty body, so its
 * whole shape comes from that parent.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCJobOrderOperationLine extends DTOAbsMCOperationLine implements Serializable {

}
