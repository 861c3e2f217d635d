/*
 * Marks the insurance policy cancellation line for XML root marshalling and serialization, with
 * every property inherited and bound through getter/setter pairs.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSIInsurancePolicyCancellationLine extends GeneratedDTOSIInsurancePolicyCancellationLine implements Serializable {

}
