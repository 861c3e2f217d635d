/*
 * Empty abstract, serializable base for the travel configuration transfer object, annotated for
 * JAXB root element binding through getters and setters.
 */
package com.alrito.modules.travel.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTravelConfiguration  implements Serializable {

}
