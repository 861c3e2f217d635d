/*
 * Adds no state or behaviour to DTOExternalPaymentLine and only gives it a distinct abstract,
 * serializable JAXB root type, which must be subclassed before use.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOExternalPaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
// Generated
public abstract class GeneratedDTOSIPurchaseOrderExternalPayLine
        extends DTOExternalPaymentLine
        implements java.io.Serializable {}
