/*
 * Exposes GeneratedDTOAbstractHostingDocument as a concrete, Serializable JAXB root element whose
 * inherited getter/setter pairs are bound as XML properties.
 */
package com.alrito.modules.housing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbstractHostingDocument extends GeneratedDTOAbstractHostingDocument implements Serializable {

}
