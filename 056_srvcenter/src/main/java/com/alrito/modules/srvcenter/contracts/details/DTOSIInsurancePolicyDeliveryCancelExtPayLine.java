/*
 * Gives the external payment line of an insurance policy delivery cancellation an XML root
 * binding, with JAXB using the property accessors from its generated base.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSIInsurancePolicyDeliveryCancelExtPayLine extends GeneratedDTOSIInsurancePolicyDeliveryCancelExtPayLine implements Serializable {

}
