/*
 * Declares an abstract, serializable JAXB root type over DTOExternalPaymentLine that contributes
 * no members, so it holds only the properties it inherits.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOExternalPaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
// Generated
public abstract class GeneratedDTOSIProformaSalesInvExternalPayLine extends DTOExternalPaymentLine
        implements java.io.Serializable {}
