/*
 * Concrete payment-line DTO that declares no members. Its inherited generated members, or the
 * interface's default methods, must supply everything IDTOExternalPaymentLine requires.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.modules.commonbasic.contracts.invoicing.IDTOExternalPaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbsCRMExternalPaymentLine extends GeneratedDTOAbsCRMExternalPaymentLine implements Serializable, IDTOExternalPaymentLine {

}
