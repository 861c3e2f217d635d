/*
 * Concrete e-invoice sales return line DTO with no members of its own; all its state lives in the
 * generated base.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFRMEInvoiceSalesReturnLine extends GeneratedDTOFRMEInvoiceSalesReturnLine implements Serializable {

	

}
