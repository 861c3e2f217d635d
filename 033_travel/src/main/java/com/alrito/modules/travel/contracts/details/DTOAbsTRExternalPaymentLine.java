/*
 * Abstract external payment line that takes all state from its generated parent and declares the
 * shared external payment line contract, bound by JAXB through properties.
 */
package com.alrito.modules.travel.contracts.details;

import com.alrito.modules.commonbasic.contracts.invoicing.IDTOExternalPaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsTRExternalPaymentLine  extends GeneratedDTOAbsTRExternalPaymentLine implements Serializable, IDTOExternalPaymentLine {

}
