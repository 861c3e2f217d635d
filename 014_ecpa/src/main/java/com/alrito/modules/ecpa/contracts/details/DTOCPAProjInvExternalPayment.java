/*
 * External payment line for project invoices that also implements IDTOExternalPaymentLine; since
 * this class declares no members, the generated base must supply everything that interface
 * requires.
 */
package com.alrito.modules.ecpa.contracts.details;

import com.alrito.modules.commonbasic.contracts.invoicing.IDTOExternalPaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCPAProjInvExternalPayment extends GeneratedDTOCPAProjInvExternalPayment implements Serializable,
		IDTOExternalPaymentLine {

	
}
