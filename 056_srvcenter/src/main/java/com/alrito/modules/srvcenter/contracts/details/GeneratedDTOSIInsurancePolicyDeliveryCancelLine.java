/*
 * Declares an abstract, JAXB-bound delivery cancel line that adds nothing to
 * DTOAbsSIInsurancePolicyDeliveryLine, whose properties it carries unchanged.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIInsurancePolicyDeliveryCancelLine extends DTOAbsSIInsurancePolicyDeliveryLine
		implements Serializable {

}
