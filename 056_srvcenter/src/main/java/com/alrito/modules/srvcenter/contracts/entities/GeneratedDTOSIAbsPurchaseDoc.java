/*
 * Adds no fields or methods to DTOPurchaseDocument. It inherits all state and accessors and only
 * carries the JAXB root element and PROPERTY access annotations.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.supplychain.contracts.entities.DTOPurchaseDocument;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIAbsPurchaseDoc extends DTOPurchaseDocument implements Serializable {

}
