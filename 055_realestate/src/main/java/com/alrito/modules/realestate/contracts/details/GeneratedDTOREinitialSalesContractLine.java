/*
 * Abstract JAXB root over DTOREPaymentLine that adds nothing, so instances come only from concrete
 * subclasses and bind through accessors.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREinitialSalesContractLine extends DTOREPaymentLine implements Serializable {

}
