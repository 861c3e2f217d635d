/*
 * Declares another abstract subtype of DTOAbsJOMeasuresLine that adds no fields, marked as an XML
 * root element using JAXB property access.
 */
package com.alrito.modules.joborder.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJOSalesQuotationMeasureLine extends DTOAbsJOMeasuresLine
		implements Serializable {
}
