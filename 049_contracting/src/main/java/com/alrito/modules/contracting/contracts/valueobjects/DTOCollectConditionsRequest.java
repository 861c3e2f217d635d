/*
 * JAXB root element with property access that declares no members, so all of its data comes from
 * the inherited base; it is Serializable.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCollectConditionsRequest extends GeneratedDTOCollectConditionsRequest implements Serializable {

}
