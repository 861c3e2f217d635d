/*
 * Declares an abstract, Serializable, JAXB-annotated type over DTOAbsCRMExternalPaymentLine
 * without adding fields or methods, so all its data comes from that parent.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnContractExternalPaymentLine extends DTOAbsCRMExternalPaymentLine
		implements Serializable {

}
