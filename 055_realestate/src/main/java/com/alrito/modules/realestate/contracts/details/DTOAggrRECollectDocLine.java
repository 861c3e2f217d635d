/*
 * Concrete JAXB-bindable collect document line that adds no members; its properties come entirely
 * from the generated superclass.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAggrRECollectDocLine extends GeneratedDTOAggrRECollectDocLine implements Serializable {
}
