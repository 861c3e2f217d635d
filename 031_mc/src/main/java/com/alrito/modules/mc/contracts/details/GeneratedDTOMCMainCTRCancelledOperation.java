/*
 * Declares an abstract JAXB-bound subclass of DTOAbsMCOperationLine with an empty body, so every
 * property it carries comes from that parent.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCMainCTRCancelledOperation extends DTOAbsMCOperationLine implements Serializable{

}
