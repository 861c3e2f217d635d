/*
 * Abstract, memberless subclass of DTOExternalPaymentLine from the supplychain module that adds
 * only JAXB root-element binding through properties and the Serializable marker, overriding
 * nothing it inherits.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOExternalPaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContrExtractExternalPayLine extends DTOExternalPaymentLine implements Serializable {

}
