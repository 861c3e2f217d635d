/*
 * Abstract, member-less type derived from DTOAbsTRStandardTermLine; instances come from concrete
 * subclasses, and JAXB binds its inherited properties.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRPurchaseReturnStandardTermsLine extends DTOAbsTRStandardTermLine implements Serializable {

}
