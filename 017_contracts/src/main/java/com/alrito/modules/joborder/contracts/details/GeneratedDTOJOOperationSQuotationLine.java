/*
 * Declares another abstract subtype of DTOAbsJOOperationLine with no extra state, bound to XML
 * through getter/setter pairs rather than fields.
 */
package com.alrito.modules.joborder.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJOOperationSQuotationLine extends DTOAbsJOOperationLine implements Serializable {
}
