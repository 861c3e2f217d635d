/*
 * Abstract insurance purchase invoice line, serializable and bound to XML through properties, that
 * declares no members of its own beyond its generated base.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsSIInsurancePurchaseInvoiceLine extends GeneratedDTOAbsSIInsurancePurchaseInvoiceLine implements Serializable {

}
