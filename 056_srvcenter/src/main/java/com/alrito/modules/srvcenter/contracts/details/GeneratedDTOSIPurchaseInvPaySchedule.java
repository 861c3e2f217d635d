/*
 * Declares an empty abstract subtype of DTOPaymentScheduleLine, annotated as a JAXB root element
 * with property access and marked Serializable, so it holds only inherited data.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOPaymentScheduleLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
// Generated
public abstract class GeneratedDTOSIPurchaseInvPaySchedule extends DTOPaymentScheduleLine
        implements java.io.Serializable {}
