/*
 * Abstract serializable DTO, bound by JAXB property access, that adds no fields or methods to its
 * base.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOSIAbsPurchaseDoc extends GeneratedDTOSIAbsPurchaseDoc implements Serializable {

}
