/*
 * Concrete subclass that adds nothing to GeneratedDTOMCTenderValues; its public no-argument
 * constructor gives XML binding an instantiable type for the abstract base's data.
 */
package com.alrito.modules.mc.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMCTenderValues extends GeneratedDTOMCTenderValues implements Serializable {
   public DTOMCTenderValues() {
   }
}
