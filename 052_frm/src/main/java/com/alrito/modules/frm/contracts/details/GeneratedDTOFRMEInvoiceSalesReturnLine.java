/*
 * Declares no members, so it carries exactly the properties of DTOFRMAbsSalesInvoiceLine, the same
 * parent as the e-invoice sales invoice line.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMEInvoiceSalesReturnLine extends DTOFRMAbsSalesInvoiceLine implements Serializable {

}
