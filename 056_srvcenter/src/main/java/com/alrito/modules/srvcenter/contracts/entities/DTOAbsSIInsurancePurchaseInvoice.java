/*
 * Empty abstract subclass that marks its base as Serializable and JAXB-bound; JAXB reads and
 * writes its state through getter/setter pairs.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsSIInsurancePurchaseInvoice extends GeneratedDTOAbsSIInsurancePurchaseInvoice
		implements Serializable {

}
