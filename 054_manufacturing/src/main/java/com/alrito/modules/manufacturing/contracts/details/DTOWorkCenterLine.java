/*
 * Concrete class that can serve as an XML root element and adds nothing to
 * GeneratedDTOWorkCenterLine, so every property it has comes from that parent.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOWorkCenterLine extends GeneratedDTOWorkCenterLine implements Serializable {

}
