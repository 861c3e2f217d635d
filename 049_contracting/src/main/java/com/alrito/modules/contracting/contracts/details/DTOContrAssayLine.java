/*
 * Empty serializable subclass of GeneratedDTOContrAssayLine, bound to XML as a root element
 * through inherited getter/setter pairs.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContrAssayLine extends GeneratedDTOContrAssayLine implements Serializable {

    


}
