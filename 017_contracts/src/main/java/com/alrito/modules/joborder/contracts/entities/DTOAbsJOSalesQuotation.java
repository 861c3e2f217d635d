/*
 * Abstract XML root type with property access that declares no members;
 * GeneratedDTOAbsJODeliveryWarehouse extends it, so whatever it inherits passes down to the
 * delivery-warehouse types.
 */
package com.alrito.modules.joborder.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsJOSalesQuotation extends GeneratedDTOAbsJOSalesQuotation implements Serializable {

}
