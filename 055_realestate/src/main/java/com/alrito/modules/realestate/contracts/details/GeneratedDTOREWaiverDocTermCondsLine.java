/*
 * Memberless abstract subtype of DTOAbsTermsConditions, serializable and marked as a JAXB root
 * that binds through property accessors.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREWaiverDocTermCondsLine extends DTOAbsTermsConditions implements Serializable {

}
