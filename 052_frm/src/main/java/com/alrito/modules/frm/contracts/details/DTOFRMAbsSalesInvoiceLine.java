/*
 * Abstract sales invoice line DTO with no members of its own; concrete subclasses supply instances
 * of the generated base.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOFRMAbsSalesInvoiceLine  extends GeneratedDTOFRMAbsSalesInvoiceLine implements Serializable {
 
 
}
