/*
 * XML root binding by property for an insurance policy delivery cancel payment line; the body is
 * empty, so the generated base defines its whole shape.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSIInsurancePolicyDeliveryCancelPaymentLine extends GeneratedDTOSIInsurancePolicyDeliveryCancelPaymentLine implements Serializable {

}
