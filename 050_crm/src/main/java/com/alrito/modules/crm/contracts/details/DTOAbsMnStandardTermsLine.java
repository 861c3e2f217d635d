/*
 * Abstract DTO bound to XML through its properties, with no members of its own. All of its fields
 * come from GeneratedDTOAbsMnStandardTermsLine.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public abstract class DTOAbsMnStandardTermsLine extends GeneratedDTOAbsMnStandardTermsLine implements Serializable {
}
