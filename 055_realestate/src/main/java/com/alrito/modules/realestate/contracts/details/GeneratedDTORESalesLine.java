/*
 * Abstract, serializable JAXB root that declares no members of its own, so every bound property
 * comes from the DTOREPaymentLine hierarchy.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORESalesLine extends DTOREPaymentLine implements Serializable {

}
