/*
 * Makes the insurance policy delivery cancel line serializable and marshallable as an XML root
 * element; its fields all come from the generated superclass.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSIInsurancePolicyDeliveryCancelLine extends GeneratedDTOSIInsurancePolicyDeliveryCancelLine implements Serializable {

}
