/*
 * Serializable XML root wrapper for a package item classification line; JAXB uses the property
 * accessors from the generated superclass, since this class declares none of its own.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOPackageItemClassificationLine extends GeneratedDTOPackageItemClassificationLine implements Serializable {

}
