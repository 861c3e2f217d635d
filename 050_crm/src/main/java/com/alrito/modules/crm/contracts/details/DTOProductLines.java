/*
 * Inherits everything from GeneratedDTOProductLines and adds property-based JAXB root-element
 * binding and the Serializable marker interface.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOProductLines extends GeneratedDTOProductLines implements Serializable {

}
