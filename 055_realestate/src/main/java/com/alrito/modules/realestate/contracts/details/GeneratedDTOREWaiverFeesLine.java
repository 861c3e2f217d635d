/*
 * Abstract, serializable JAXB root that declares nothing beyond DTOAbsREFeesLine; XML binding uses
 * its getter/setter pairs.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREWaiverFeesLine extends DTOAbsREFeesLine implements Serializable {

}
