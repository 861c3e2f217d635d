/*
 * Declares an empty abstract subtype of DTOAbsSalesStandardTermsLine, marked as a serializable
 * JAXB root element with property access, so all of its data is inherited.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOAbsSalesStandardTermsLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
// Generated
public abstract class GeneratedDTOSIProformaSalesInvStandTermsLine extends DTOAbsSalesStandardTermsLine
        implements java.io.Serializable {}
