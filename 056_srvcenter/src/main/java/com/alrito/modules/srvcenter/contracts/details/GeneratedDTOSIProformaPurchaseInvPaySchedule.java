/*
 * Extends DTOPaymentScheduleLine without adding members, giving it a separate abstract,
 * serializable JAXB root type whose properties JAXB reads through inherited getters and setters.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOPaymentScheduleLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
// Generated
public abstract class GeneratedDTOSIProformaPurchaseInvPaySchedule extends DTOPaymentScheduleLine
        implements java.io.Serializable {}
