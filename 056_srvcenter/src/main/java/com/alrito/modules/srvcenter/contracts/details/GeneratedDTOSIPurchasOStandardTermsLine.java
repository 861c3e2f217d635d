/*
 * Declares an abstract, serializable JAXB root type over DTOAbsSalesStandardTermsLine with no
 * members of its own, so it carries exactly the inherited properties.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOAbsSalesStandardTermsLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
// Generated
public abstract class GeneratedDTOSIPurchasOStandardTermsLine extends DTOAbsSalesStandardTermsLine
        implements java.io.Serializable {}
