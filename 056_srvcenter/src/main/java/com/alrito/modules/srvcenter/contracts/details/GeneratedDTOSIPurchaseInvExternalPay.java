/*
 * Extends DTOExternalPaymentLine without adding fields or methods, giving it a separate abstract,
 * serializable JAXB root type that JAXB binds through inherited getter and setter pairs.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOExternalPaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
// Generated
public abstract class GeneratedDTOSIPurchaseInvExternalPay
        extends DTOExternalPaymentLine
        implements java.io.Serializable {}
