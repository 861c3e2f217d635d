/*
 * Marks the insurance policy delivery payment line as a serializable XML root element; every
 * member comes from the generated superclass and is bound by property.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSIInsurancePolicyDeliveryPaymentLine extends GeneratedDTOSIInsurancePolicyDeliveryPaymentLine implements Serializable {

}
