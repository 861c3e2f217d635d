/*
 * Extends DTOPaymentScheduleLine with no added members, giving it its own abstract, serializable
 * JAXB root type that has to be subclassed before an instance can exist.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOPaymentScheduleLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
// Generated
public abstract class GeneratedDTOSIProformaSalesInvScheduledPayLine extends DTOPaymentScheduleLine
        implements java.io.Serializable {}
